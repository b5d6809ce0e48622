package textdirection;

/** androidx core's text-direction algorithm (first strong character) that a text-direction heuristic (MultiCallback kind 6) holds. */
public interface CacheKey {
}
