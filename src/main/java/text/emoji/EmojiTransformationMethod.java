/*
 * Decorator that adds emoji processing after an optional wrapped TransformationMethod.
 * getTransformation runs the wrapped transformation first and then EmojiCompat. onFocusChanged is
 * forwarded unchanged, so the wrapped method still sees focus changes.
 */
package text.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a view's transformation: the wrapped one runs first, then EmojiCompat processes the result
 * once it is loaded.
 */
public final class EmojiTransformationMethod implements TransformationMethod {
    // The wrapped method; null when the view had none.
    public final TransformationMethod transformationMethod;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.transformationMethod = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the text is returned untouched, so even the wrapped method is
        // skipped.
        if (view.isInEditMode()) {
            return source;
        }
        if (transformationMethod != null) {
            source = transformationMethod.getTransformation(source, view);
        }
        // The wrapped method may return null, so source is checked before processing. get is only
        // reached after isConfigured, and the text is processed only once loading has succeeded.
        if (source != null && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(source);
        }
        return source;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused,
            int direction, Rect previouslyFocusedRect) {
        // With no wrapped method, focus changes need no handling.
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
