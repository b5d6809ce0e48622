/*
 * Mutable pair of float coordinates with value equality.
 */
package app.ui.helpers;

public final class Point {
    /**
     * The fields are mutable, so changing a point used as a hash key or set element changes its
     * hash.
     */
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point)) {
            return false;
        }
        Point point = (Point) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches the floatToIntBits hash below.
        if (Float.compare(this.x, point.x) != 0) {
            return false;
        }
        return Float.compare(this.y, point.y) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(this.x) * 31;
        return Float.floatToIntBits(this.y) + result;
    }

    @Override
    public final String toString() {
        return "Point(x=" + this.x + ", y=" + this.y + ")";
    }
}
