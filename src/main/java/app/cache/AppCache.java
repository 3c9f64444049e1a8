/*
 * Holds one process-wide AppState, created lazily by the first getInstance call.
 */
package app.cache;

public final class AppCache {
    final public AppState state = new AppState();

    public static volatile AppCache instance;

    public static AppCache getInstance() {
        if (instance != null) {
            return instance;
        }
        // If instance==null, will synchronize on the AppCache Class
        synchronized (AppCache.class) {
            // Checked again under the lock so that threads which both saw null create only one
            // cache.
            if (instance == null) {
                instance = new AppCache();
            }
        }
        return instance;
    }

}
