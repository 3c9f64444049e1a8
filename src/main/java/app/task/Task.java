/*
 * Contract for registering a completion listener run on a supplied Executor, and a failure
 * listener with no executor argument.
 */
package app.task;

import java.util.concurrent.Executor;

import app.listener.FailureListener;

@SuppressWarnings({"unused", "UnknownNullness"})
public interface Task {
  void addOnCompleteListener(Executor executor, CompletionListener listener);

  void addOnFailureListener(FailureListener listener);
}
