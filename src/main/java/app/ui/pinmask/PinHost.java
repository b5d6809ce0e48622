package app.ui.pinmask;

/** A screen whose PIN pad keys are routed to it; the pad adapter keeps it as its host. */
public interface PinHost {
}
