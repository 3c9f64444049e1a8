/*
 * Input filter that replaces each inserted range with the form EmojiCompat produces for it. The
 * edit-mode, configured and loaded checks each fall back to returning source unchanged.
 */
package text.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Has EmojiCompat process what is typed into the view. Until EmojiCompat is configured and loaded,
 * the input passes through unchanged.
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest,
            int dstart, int dend) {
        // get is only reached once isConfigured is true, because the checks short-circuit.
        if (source == null || textView.isInEditMode() || !EmojiCompat.isConfigured()
                || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return source;
        }
        // Only the inserted range is processed; the result replaces it.
        CharSequence text = start == 0 && end == source.length() ? source : source.subSequence(start, end);
        return EmojiCompat.get().process(text, 0, text.length());
    }
}
