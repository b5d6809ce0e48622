/*
 * Callback feeding an option's key bytes and value into a digest.
 */
package app.image.decode;

import java.security.MessageDigest;

public interface DigestUpdater {
    void update(byte[] bArr, Object obj, MessageDigest messageDigest);
}
