/*
 * Ties the list's vertical scroll direction to the main screen's floating button through its
 * static field, which must be set before any scroll.
 */
package app.surah;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.hafeziquran.activity.MainActivity;

/** Shrinks the main screen's button while the list scrolls down and extends it when it scrolls up. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A dy of zero, as after a layout pass or a purely horizontal scroll, leaves the button as
        // it is.
        if (dy > 0) {
            MainActivity.floatingButton.shrink();
        } else if (dy < 0) {
            MainActivity.floatingButton.extend();
        }
    }
}
