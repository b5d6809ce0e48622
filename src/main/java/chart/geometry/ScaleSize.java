/*
 * Pooled mutable pair of floats with value equality: equals and hashCode use only x and y, so two
 * separate instances holding the same numbers match. toString joins the two values with an "x", so
 * x 2 and y 3 print as 2.0x3.0.
 */
package chart.geometry;

public final class ScaleSize
extends ObjectPoolable {
    public static final ObjectPool POOL = ObjectPool.create(256, new ScaleSize());
    public float x = 0.0f;
    public float y = 0.0f;

    @Override
    public final ObjectPoolable instantiate() {
        return new ScaleSize();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (object instanceof ScaleSize) {
            ScaleSize scaleSize = (ScaleSize)object;
            return this.x == scaleSize.x && this.y == scaleSize.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of the raw bits gives (2, 3) and (3, 2) the same hash; equals still tells them
        // apart.
        return Float.floatToIntBits(this.x) ^ Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        return this.x + "x" + this.y;
    }

    static {
        POOL.replenishPercentage = 0.5f;
    }
}
