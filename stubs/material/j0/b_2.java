// Stand-in for a library class R8 renamed j0.b_2 (not identified in the build's libraries); only ViewDispatcher's merged runnable (kind 2) uses it.
package j0;

/** The library class R8 named j0.b_2, reduced to the one member the merged runnable calls: h takes the posted int value. */
public interface b_2 {
    void h(int value);
}
