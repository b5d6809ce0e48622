/*
 * Two decode pixel preferences, with ARGB_8888 chosen as the default.
 */
package app.image.decode;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;
    
    public static final DecodeFormat DEFAULT_FORMAT = PREFER_ARGB_8888;
}
