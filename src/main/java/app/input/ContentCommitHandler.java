/*
 * Declares the receiver for input-method content wrapped in an ActivityHolder, together with its
 * flags and extras.
 */
package app.input;

import android.os.Bundle;

// Takes content that an input method commits.
public interface ContentCommitHandler {
    boolean commitContent(ActivityHolder activityHolder, int flags, Bundle bundle);
}
