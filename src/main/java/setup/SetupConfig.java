/*
 * Constructing a SetupConfig replaces the shared holder instance, which drops any helper set on
 * the previous one.
 */
package setup;

import holder.SharedHolder;

/** Each new configuration gives SharedHolder a fresh instance for the caller to fill. */
public final class SetupConfig {
  public SetupConfig() {
    SharedHolder.instance = new SharedHolder();
  }
}
