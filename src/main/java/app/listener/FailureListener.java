/*
 * Declares the callback that receives the exception a failed Task ends with.
 */
package app.listener;

// Told when a Task fails, with the cause.
public interface FailureListener {
    void onFailure(Exception e);
}
