/*
 * Gives each thread its own Random, so no two threads draw from the same instance.
 */
package app.random;

import java.util.Random;

/**
 * Holds one Random per thread, created on the thread's first get().
 */
public final class RandomStorage extends ThreadLocal<Random> {

    @Override
    protected final Random initialValue() {
        return new Random();
    }
}
