/*
 * Keeps a single shared instance whose defaultRandom hands out a fresh PerThreadRandom on every
 * call.
 */
package app.platform;

import app.random.PerThreadRandom;
import app.random.RandomBits;

/**
 * Platform choices made once; RandomBits.IMPLEMENTATION comes from here.
 */
public final class PlatformSupport {
    public static final PlatformSupport instance = new PlatformSupport();

    // A new per-thread source on every call.
    public final RandomBits defaultRandom() {
        return new PerThreadRandom();
    }
}
