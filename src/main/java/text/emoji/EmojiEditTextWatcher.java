/*
 * Passes text typed into an EditText through EmojiCompat. When emoji data has loaded,
 * onTextChanged processes the inserted range at once. Otherwise it registers a ProcessingCallback
 * that reprocesses the whole text through processEditText when loading finishes. The callback
 * holds the view only weakly, and processEditText restores the selection after processing.
 */
package text.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiEditTextWatcher implements TextWatcher {

    public final EditText editText;
    public final boolean emojiDisabled;
    public ProcessingCallback callback;
    public boolean initialCheck;

    public EmojiEditTextWatcher(EditText editText) {
        this.editText = editText;
        this.emojiDisabled = false;
        this.initialCheck = true;
    }

    public static void processEditText(
            EditText editText, int loadState) {
        // Does nothing unless loading succeeded and the view is attached to a window.
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null
                && editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();
            // The selection is read before processing and restored afterwards. getSelectionStart
            // and getSelectionEnd return -1 when an end is absent: with one end missing the cursor
            // collapses to the other, and with both missing the selection is left alone.
            final int selectionStart = Selection.getSelectionStart(editable);
            final int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat.get().process(editable, 0, editable == null ? 0 : editable
                    .length());
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (editText.isInEditMode()) {
            return;
        }
        // With the constructor's values, initialCheck true and emojiDisabled false, this is true
        // only when EmojiCompat is not configured.
        final boolean notInitialized = !initialCheck || (!emojiDisabled
                && !EmojiCompat.isConfigured());

        // before greater than count means more characters were removed than inserted; for example,
        // replacing 3 characters with 1 gives before 3 and count 1, so the change is skipped. Text
        // that is not Spannable is also skipped.
        if (notInitialized || before > count || !(
                charSequence instanceof Spannable)) {
            return;
        }

        final int loadState = EmojiCompat.get().getLoadState();
        switch (loadState) {
            case EmojiCompat.LOAD_STATE_LOADING:
                // intentional fall through
            case EmojiCompat.LOAD_STATE_DEFAULT:
                // not loaded yet: process the text once loading has finished
                final EmojiCompat emojiCompat = EmojiCompat.get();
                // One callback is created per watcher and reused by later edits made while
                // loading.
                if (callback == null) {
                    callback = new ProcessingCallback(editText);
                }
                emojiCompat.registerInitCallback(callback);
                break;
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // loaded: process the changed range right away
                final Spannable spannable = (Spannable) charSequence;
                // For example, typing one character at offset 5 gives start 5 and count 1, so only
                // the range 5 to 6 is processed.
                final EmojiCompat emojiCompat2 = EmojiCompat.get();
                // Only the inserted range, from start to start + count, is passed.
                emojiCompat2.process(spannable, start, start + count);
                break;
            default:
                // do nothing
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    public static final class ProcessingCallback extends EmojiCompat.InitCallback {

        public final WeakReference<EditText> editTextRef;

        public ProcessingCallback(final EditText editText) {
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override
        public final void onInitialized() {
            // editTextRef.get() returns null if the view was collected, and processEditText then
            // does nothing.
            EmojiEditTextWatcher
                    .processEditText(editTextRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
        }

    }
}
