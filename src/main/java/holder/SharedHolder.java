/*
 * Holds one shared instance, which SetupConfig replaces, and the helper assigned to that instance.
 */
package holder;

import base.ContextHolder;

/** The current shared holder and the helper set on it. */
public final class SharedHolder {
  public static volatile SharedHolder instance;

  public volatile ContextHolder helper;
}
