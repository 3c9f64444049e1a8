/*
 * Static helper that passes a payload to ViewCompat.performReceiveContent and wraps any leftover
 * content again.
 */
package viewsupport;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewSupport {

    /**
     * Offers the payload to the view's receive-content listener. Returns what the view did not
     * take, or null when it took everything.
     */
    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, payload.info);
        // A null result means the listener consumed everything, so no wrapper is created.
        return remaining == null ? null : new ContentPayload(remaining);
    }
}
