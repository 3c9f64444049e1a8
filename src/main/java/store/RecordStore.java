/*
 * Record store that UploadJob wraps and that tests replace with counting stubs.
 */
package store;

// Stored records: cleanUp drops stale ones and returns how many went; clear drops all.
public interface RecordStore {
    Integer cleanUp();

    void clear();
}
