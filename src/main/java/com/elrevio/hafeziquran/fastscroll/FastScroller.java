/*
 * Draws a thumb along the list's right edge and turns drags on it into jumps. When idle, the
 * thumb's top follows the list's scroll offset. While dragging, it follows the finger, and each
 * move maps the finger's place on the track to an adapter position, scrolls there and refreshes
 * the bubble text. The owning view must call draw after its children and route touches to onTouch;
 * the dragging and sectionName fields link the two.
 */
package com.elrevio.hafeziquran.fastscroll;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a fast-scroll thumb on the right edge of a RecyclerView and turns drags of that thumb
 * into proportional jumps through the list. While dragging, a bubble beside the thumb shows the
 * section name of the row reached, if the adapter implements {@link Indexer}.
 */
public class FastScroller {

    /** Implemented by an adapter that names the section of each row for the bubble. */
    public interface Indexer {
        String getSectionName(int position);
    }

    /** True between a touch down on the thumb and the matching up or cancel. */
    public boolean dragging;
    /** Section name of the row reached by the current drag; null when not dragging. */
    public String sectionName;

    private final RecyclerView list;
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes are converted once from density-independent units. For example, at density 2 the thumb
     * is 12 by 96 pixels and the touch strip is 64 pixels wide.
     */
    private final float thumbWidth, thumbHeight, touchWidth, margin, bubbleSize;
    /**
     * The last finger y passed to scrollTo. thumbTop reads it while dragging so the thumb stays
     * under the finger.
     */
    private float dragY;

    FastScroller(RecyclerView list) {
        this.list = list;
        float dp = list.getResources().getDisplayMetrics().density;
        thumbWidth = 6 * dp;
        thumbHeight = 48 * dp;
        touchWidth = 32 * dp;
        margin = 4 * dp;
        bubbleSize = 56 * dp;
        thumbPaint.setColor(Color.GRAY);
        bubblePaint.setColor(0xFF009688); // teal
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(22 * dp);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * With no items, or content no taller than the view, there is nothing to scroll, so the thumb
     * is neither drawn nor touchable.
     */
    private boolean canScroll() {
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.computeVerticalScrollRange() > list.computeVerticalScrollExtent();
    }

    /** Top of the thumb: under the finger while dragging, else from the scroll position. */
    private float thumbTop() {
        float track = list.getHeight() - thumbHeight;
        // While dragging, the thumb is centred on the finger and kept inside the track.
        if (dragging) return clamp(dragY - thumbHeight / 2, 0, track);
        // Idle example: a 1000 px view with a 96 px thumb has a 904 px track. With scroll range
        // 5000, extent 1000 and offset 2000, range is 4000 and the top is 904*2000/4000 = 452.
        int range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
        return range <= 0 ? 0 : clamp(track * list.computeVerticalScrollOffset() / range, 0, track);
    }

    void draw(Canvas canvas) {
        if (!canScroll()) return;
        float right = list.getWidth() - margin, top = thumbTop();
        canvas.drawRoundRect(right - thumbWidth, top, right, top + thumbHeight,
                thumbWidth / 2, thumbWidth / 2, thumbPaint);
        if (!dragging || sectionName == null || sectionName.isEmpty()) return;
        // The bubble is at least as wide as it is tall. It grows with the text plus half its
        // height as padding.
        float w = Math.max(bubbleSize, textPaint.measureText(sectionName) + bubbleSize / 2);
        float bRight = right - thumbWidth - 2 * margin;
        // Centred beside the thumb, but kept fully inside the view at the top and bottom.
        float bTop = clamp(top + thumbHeight / 2 - bubbleSize / 2, 0, list.getHeight() - bubbleSize);
        canvas.drawRoundRect(bRight - w, bTop, bRight, bTop + bubbleSize,
                bubbleSize / 2, bubbleSize / 2, bubblePaint);
        // Centres the text vertically: ascent is negative, so subtracting half of ascent+descent
        // moves the baseline down to the middle.
        float baseline = bTop + bubbleSize / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(sectionName, bRight - w / 2, baseline, textPaint);
    }

    /** Returns true if the event belongs to the scroller (a drag of the thumb). */
    boolean onTouch(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float top = thumbTop();
                // A down counts only inside the right-hand touch strip and within margin above or
                // below the thumb; anything else goes to the list.
                if (!canScroll() || e.getX() < list.getWidth() - touchWidth
                        || e.getY() < top - margin || e.getY() > top + thumbHeight + margin) {
                    return false;
                }
                dragging = true;
                list.stopScroll();
                // Stops parent views from intercepting the rest of this gesture.
                if (list.getParent() != null) list.getParent().requestDisallowInterceptTouchEvent(true);
                // Jumping on the down itself means even a plain tap on the thumb moves the list.
                scrollTo(e.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                scrollTo(e.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                sectionName = null;
                list.invalidate();
                return true;
            // For the length of a drag, other actions such as an extra pointer stay with the
            // scroller.
            default:
                return dragging;
        }
    }

    /** Jumps to the row whose place in the list matches the finger's place on the track. */
    private void scrollTo(float y) {
        dragY = y;
        int count = list.getAdapter().getItemCount();
        // Uses the same centring as thumbTop. Example: height 1000, thumb 96 and y 500 give
        // (500-48)/904 = 0.5, and with 115 items that is position (int) 57.5 = 57.
        float fraction = clamp((y - thumbHeight / 2) / (list.getHeight() - thumbHeight), 0, 1);
        // A fraction of 1 would give count, one past the end, so the result is capped at the last
        // position.
        int position = Math.min(count - 1, (int) (fraction * count));
        // A LinearLayoutManager puts the row at the top; other managers only bring it into view.
        if (list.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            list.scrollToPosition(position);
        }
        // An adapter that is not an Indexer gives a null name, so no bubble is drawn.
        sectionName = list.getAdapter() instanceof Indexer
                ? ((Indexer) list.getAdapter()).getSectionName(position) : null;
        list.invalidate();
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
