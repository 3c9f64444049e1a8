/*
 * Wraps a ContentSource so a piece of content committed by an input method travels as one object,
 * as in ContentCommitHandler.commitContent.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Holds the content an input method offers.
 */
public final class ActivityHolder {
    public final ContentSource content;

    public ActivityHolder(ContentSource content) {
        this.content = content;
    }

    /**
     * Supplies the committed content's URIs and description, and lets the receiver request the
     * permission.
     */
    public interface ContentSource {
        // May throw when the permission cannot be granted.
        void requestPermission();

        // The platform InputContentInfo, or null.
        Object getInfo();

        ClipDescription getDescription();

        Uri getContentUri();

        Uri getLinkUri();
    }
}
