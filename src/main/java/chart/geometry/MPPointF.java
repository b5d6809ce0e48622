package chart.geometry;

/**
 * 2D Point value with x and y coordinates, which can be stored and returned to a pool
 */
public final class MPPointF
        extends ObjectPoolable {
    public static final ObjectPool POOL = ObjectPool.create(32, new MPPointF());
    public float x;
    public float y;

    public MPPointF() {
        this.x = 0.0f;
        this.y = 0.0f;
    }

    /**
     * Leaves x and y at their default of 0.0f, the same values the no-argument constructor sets.
     */
    public MPPointF(int n) {
    }

    /**
     * Both coordinates are overwritten because a pooled instance can still hold values from its
     * last use.
     */
    public static MPPointF obtain(float f, float f2) {
        MPPointF mPPointF = (MPPointF) POOL.get();
        mPPointF.x = f;
        mPPointF.y = f2;
        return mPPointF;
    }

    /**
     * After recycling, the point may be handed out again by obtain, so the caller must drop it.
     */
    public static void recycle(MPPointF mPPointF) {
        POOL.recycle(mPPointF);
    }

    @Override
    public final ObjectPoolable instantiate() {
        return new MPPointF();
    }

    static {
        POOL.replenishPercentage = 0.5f;
    }
}
