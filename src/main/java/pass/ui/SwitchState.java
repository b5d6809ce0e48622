package pass.ui;

/** The input state a transport input view starts with; the view only creates it. */
public final class SwitchState {
}
