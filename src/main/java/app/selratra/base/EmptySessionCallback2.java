/*
 * Exposes one shared INSTANCE of a final subclass that adds no members.
 */
package app.selratra.base;

public final class EmptySessionCallback2 extends android.support.v4.media.session.a_2 {
    public static final EmptySessionCallback2 INSTANCE = new EmptySessionCallback2();
}
