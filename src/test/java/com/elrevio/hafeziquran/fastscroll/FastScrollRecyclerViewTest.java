/*
 * Builds a FastScrollRecyclerView holding 100 rows of 100 px in a 1080 by 1920 layout and drags
 * its thumb from top to bottom. It checks that the list reaches the last row, that the bubble's
 * name comes from the adapter's FastScroller.Indexer, and that a touch away from the thumb is
 * neither handled nor intercepted. The view is never attached to a window, so layout is forced by
 * hand and touches are synthetic MotionEvents dispatched through it.
 */
package com.elrevio.hafeziquran.fastscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FastScrollRecyclerViewTest {

    /** 100 rows of 100 px plain Views, named "Row n". */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements FastScroller.Indexer {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

        @Override
        public int getItemCount() { return 100; }

        @Override
        public String getSectionName(int position) { return "Row " + position; }
    }

    private static void layout(View view) {
        // Exact specs fix the viewport at 1920 px, showing 19.2 of the 100 rows, which span 10,000
        // px of content.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static boolean touch(View view, int action, float x, float y) {
        // Down and event times are 0 with no meta state; each event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    @Test
    public void draggingTheThumbScrollsToTheEndAndNamesTheLastRow() {
        FastScrollRecyclerView list = new FastScrollRecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager manager = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(manager);
        list.setAdapter(new Rows());
        layout(list);
        FastScroller scroller = list.getFastScroller();

        // x = 1075 lies 5 px inside the right edge and y = 10 lies at the top, where the thumb
        // sits at scroll 0. A down there must be consumed and start dragging.
        assertTrue(touch(list, MotionEvent.ACTION_DOWN, 1075, 10));
        assertTrue(scroller.dragging);
        // Moving to the bottom edge maps to the end of the list; the second layout applies the
        // scroll, so row 99 is fully visible and nothing remains below.
        touch(list, MotionEvent.ACTION_MOVE, 1075, 1920);
        layout(list);
        assertEquals(99, manager.findLastCompletelyVisibleItemPosition());
        assertFalse(list.canScrollVertically(1));
        assertEquals("Row 99", scroller.sectionName);
        // Drawing once while dragging, with a section name set, runs the thumb and bubble drawing
        // path, which must not throw.
        list.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));

        touch(list, MotionEvent.ACTION_UP, 1075, 1920);
        assertFalse(scroller.dragging);

        // The centre of the list is far from the thumb, so both the scroller and the interception
        // must decline the down and dragging must stay off.
        MotionEvent away = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 960, 0);
        assertFalse(scroller.onTouch(away));
        assertFalse(list.onInterceptTouchEvent(away));
        assertFalse(scroller.dragging);
    }
}
