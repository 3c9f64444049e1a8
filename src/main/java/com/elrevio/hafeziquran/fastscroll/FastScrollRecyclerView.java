/*
 * Extends RecyclerView with one FastScroller, which is drawn over the rows and offered every touch
 * before the list sees it. Both touch hooks try the scroller first. A press on the thumb is
 * claimed and never starts the list's own scrolling, while any other press falls through to normal
 * RecyclerView handling.
 */
package com.elrevio.hafeziquran.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView with a draggable fast-scroll thumb on its right edge. */
public class FastScrollRecyclerView extends RecyclerView {

    /**
     * Created by the field initializer, so it exists after every constructor. It reads the display
     * density from this view's resources.
     */
    private final FastScroller scroller = new FastScroller(this);

    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FastScroller getFastScroller() {
        return scroller;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        scroller.draw(canvas); // after the children, so the thumb lies on top
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Asking the scroller first lets a drag that starts on the thumb be taken before any child
        // row can handle it.
        return scroller.onTouch(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return scroller.onTouch(e) || super.onTouchEvent(e);
    }
}
