package na;

/**
 * The event store's one-argument step (a database or cursor in, a result out) under the name R8
 * gave it; the build's transport runtime keeps its own Function package-private.
 */
public interface f_2<T, U> {
    U apply(T input);
}
