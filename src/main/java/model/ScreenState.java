/*
 * Mutable holder of a single int stage, stored by key in StateRegistry.
 */
package model;

/** A stored screen stage that ViewerActivity.onPause reads and moves on. */
public final class ScreenState {
  public int stage;

  public ScreenState(int stage) {
    this.stage = stage;
  }
}
