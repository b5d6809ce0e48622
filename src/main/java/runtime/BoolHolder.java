package runtime;

/** A mutable boolean shared with a lambda (Kotlin's Ref.BooleanRef under another name); callers write and read value. */
public final class BoolHolder {
    public boolean value;
}
