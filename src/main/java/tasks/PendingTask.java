package tasks;

// A task whose completion a CompletionListener hears of.
public interface PendingTask {
}
