/*
 * Process-wide singleton holding screen states in a SparseArray keyed by int. The instance is
 * created eagerly when the class loads.
 */
package registry;

import android.util.SparseArray;

import model.ScreenState;

/** Holds the screen states by key; states.get(key) is null when nothing is stored. */
public final class StateRegistry {
  private static final StateRegistry INSTANCE = new StateRegistry();

  public final SparseArray<ScreenState> states = new SparseArray<>();

  public static StateRegistry getInstance() {
    return INSTANCE;
  }
}
