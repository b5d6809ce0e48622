package stubs.libvlc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native part of LibVLC (libvlc.so, libvlcjni.so), which can't load on the JVM:
 * LibVLC's own loader ends the process (System.exit) when System.loadLibrary fails. A Robolectric
 * shadow, set in robolectric.properties; the package org.videolan.libvlc is instrumented there, so
 * the library's other native methods answer their default values and the real Java LibVLC,
 * MediaPlayer and Media objects are made as on a phone. The player's part is ShadowMediaPlayer.
 */
@Implements(className = "org.videolan.libvlc.LibVLC", isInAndroidSdk = false)
public class ShadowLibVLC {
    /** Nothing to load: the native side is these shadows. */
    @Implementation
    protected static void loadLibraries() {}
}
