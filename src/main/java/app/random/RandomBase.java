/*
 * Turns any Random into a RandomBits source. Each nextBits call draws one int from getRandom(),
 * over the full int range.
 */
package app.random;

import java.util.Random;

/**
 * RandomBits taken from a java.util.Random that each subclass supplies.
 */
public abstract class RandomBase extends RandomBits {

    public abstract Random getRandom();

    @Override
    public int nextBits() {
        return getRandom().nextInt();
    }
}
