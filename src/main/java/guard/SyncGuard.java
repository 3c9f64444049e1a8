/*
 * Declares the callback type for an action that runs under the guard and hands back its result.
 */
package guard;

public final class SyncGuard {

    // An operation run under the guard; returns its result or null.
    public interface GuardedAction {
        Object runGuarded();
    }
}
