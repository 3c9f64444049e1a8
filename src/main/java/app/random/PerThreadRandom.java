/*
 * Supplies RandomBase with whatever Random its RandomStorage returns on each call; each instance
 * creates its own storage once.
 */
package app.random;

import java.util.Random;

public final class PerThreadRandom extends RandomBase {
  public final RandomStorage storage;

  public PerThreadRandom() {
    this.storage = new RandomStorage();
  }

  @Override
  public final Random getRandom() {
    return storage.get();
  }
}
