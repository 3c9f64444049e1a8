/*
 * Runnable whose only work is Initializer.initialize, so SharedHolder.instance must be set before
 * it runs.
 */
package tasks;

import holder.Initializer;

/** Start-up work that MainActivity queues on TaskCore's background executor. */
public final class BackgroundTask implements Runnable {
  @Override
  public void run() {
    Initializer.initialize();
  }
}
