/*
 * Base for pooled objects, which pools create through instantiate.
 */
package chart.geometry;

public abstract class ObjectPoolable {
    public int index = -1;

    public abstract ObjectPoolable instantiate();
}
