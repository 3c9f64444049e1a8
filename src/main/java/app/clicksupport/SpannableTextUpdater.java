/*
 * Acts as an animator update listener that calls setText on the holder's textView with the same
 * SpannableString on every animation frame, so the view is redrawn from whatever the spannable
 * holds at that moment.
 */
package app.clicksupport;

import android.animation.ValueAnimator;
import android.text.SpannableString;

public final class SpannableTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextStyler holder;
    public final SpannableString spannable;

    public SpannableTextUpdater(TextStyler holder, SpannableString spannable) {
        this.holder = holder;
        this.spannable = spannable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        holder.textView.setText(spannable);
    }
}
