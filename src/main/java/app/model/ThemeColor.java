/*
 * Immutable pair of integer color values for light and dark modes, compared and hashed by both.
 */
package app.model;

import strings.StringBuilderUtils;

public final class ThemeColor {

    public final int light;
    public final int dark;

    public ThemeColor(int light, int dark) {
        this.light = light;
        this.dark = dark;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeColor)) {
            return false;
        }
        ThemeColor other = (ThemeColor) o;
        if (light != other.light) {
            return false;
        }
        return dark == other.dark;
    }

    @Override
    public final int hashCode() {
        // Example: light 2 and dark 3 hash to 2*31 + 3 = 65; swapping them gives 3*31 + 2 = 95, so
        // the order matters.
        return light * 31 + dark;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("ThemeColor(light=").append(light).append(", dark="),
                dark, ')');
    }
}
