/*
 * Gives RandomBase the calling thread's ThreadLocalRandom, so each thread draws from its own
 * generator.
 */
package app.random2;

import checks.NullChecks;

import app.random.RandomBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class SharedRandom extends RandomBase {

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        NullChecks.checkValue(current, "current()");
        return current;
    }
}
