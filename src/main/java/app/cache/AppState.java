package app.cache;

// AppCache's state holder; nothing reads it yet.
public final class AppState {
}
