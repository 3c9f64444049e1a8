/*
 * Single-method source of stored metrics, returned as a plain object.
 */
package store;

// Returns the stored metrics.
public interface MetricsStore {
    Object loadMetrics();
}
