/*
 * Callback that receives the PendingTask which finished; the tests pass null here.
 */
package tasks;

// Told when a PendingTask completes.
public interface CompletionListener {
    void onTaskComplete(PendingTask task);
}
