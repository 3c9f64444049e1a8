/*
 * Wraps the record store that an upload job works on.
 */
package scheduling;

import store.RecordStore;

public final class UploadJob {
    // The records this job uploads.
    public final RecordStore store;

    public UploadJob(RecordStore store) {
        this.store = store;
    }
}
