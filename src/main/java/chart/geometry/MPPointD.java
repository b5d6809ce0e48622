/*
 * Mutable pair of doubles reused through a shared pool created with 64 entries; instantiate lets
 * the pool build new instances, recycle returns one, and class loading sets the replenish
 * percentage to 0.5.
 */
package chart.geometry;

/**
 * Point containing 2 double values.
 */
public final class MPPointD
extends ObjectPoolable {
    public static final ObjectPool POOL = ObjectPool.create(64, new MPPointD());
    public double x = 0.0;
    public double y = 0.0;

    @Override
    public final ObjectPoolable instantiate() {
        return new MPPointD();
    }

    @Override
    public final String toString() {
        return "MPPointD, x: " + this.x + ", y: " + this.y;
    }

    public static void recycle(MPPointD mPPointD) {
        POOL.recycle(mPPointD);
    }

    static {
        POOL.replenishPercentage = 0.5f;
    }
}
