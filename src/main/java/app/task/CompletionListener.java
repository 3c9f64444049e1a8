/*
 * Declares the callback that is handed the finished Task.
 */
package app.task;

// Told when a Task completes, whether it succeeded or failed.
public interface CompletionListener {
    void onComplete(Task task);
}
