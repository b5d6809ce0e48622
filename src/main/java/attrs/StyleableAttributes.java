/*
 * Keeps a fixed table of attribute ids in one public static array that callers reference directly.
 */
package attrs;

public abstract class StyleableAttributes{
    public static final int[] attributeIds = new int[]{
        16842948, 16842987, 16842993, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969311,
        2130969645, 2130969723, 2130969734
    };
}
