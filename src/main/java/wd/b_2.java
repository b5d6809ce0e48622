package wd;

/** A listener R8 merged by kind, made for target (a MultiTypeHandler); MultiTypeHandler kind 29 registers it with its source. */
public final class b_2 {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
