/*
 * Copies the helper from SharedHolder's current instance into a static field that other code
 * reads; SharedHolder.instance must already be set, or initialize throws.
 */
package holder;

import base.ContextHolder;

/** Takes the helper of the current SharedHolder as the one in use. */
public final class Initializer {
  public static volatile ContextHolder helper;

  public static synchronized void initialize() {
    helper = SharedHolder.instance.helper;
  }
}
