/*
 * Abstract source of random int bits. IMPLEMENTATION is fetched once from PlatformSupport during
 * class initialization. DEFAULT is a serializable instance that reads IMPLEMENTATION only when
 * nextBits is called, so it is not affected by being created first.
 */
package app.random;

import java.io.Serializable;

import app.platform.PlatformSupport;

public abstract class RandomBits {
   public static final RandomBits.Default DEFAULT = new RandomBits.Default();
   public static final RandomBits IMPLEMENTATION = PlatformSupport.instance.defaultRandom();

   public abstract int nextBits();

   // Delegates to the platform implementation
   public static final class Default extends RandomBits implements Serializable {
      @Override
      public final int nextBits() {
         return RandomBits.IMPLEMENTATION.nextBits();
      }
   }
}
