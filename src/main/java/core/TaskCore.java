/*
 * Exposes one process-wide instance whose single background thread runs submitted tasks one after
 * another, in the order they were submitted.
 */
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared executors; background runs work off the main thread, one task at a time. */
public final class TaskCore {
  /**
   * Created eagerly when the class loads, so getInstance needs no locking.
   */
  private static final TaskCore INSTANCE = new TaskCore();

  public final AppExecutors executors = new AppExecutors();

  public static TaskCore getInstance() {
    return INSTANCE;
  }

  public static final class AppExecutors {
    public final ExecutorService background = Executors.newSingleThreadExecutor();
  }
}
