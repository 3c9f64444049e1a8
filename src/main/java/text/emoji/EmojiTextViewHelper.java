/*
 * Connects a TextView to EmojiCompat through two layers of helpers. EmojiStateHelper passes each
 * call on only when EmojiCompat is configured. Otherwise it returns its input unchanged, or for
 * setEnabled just stores the flag. TransformationHelper does the work: guided by its enabled flag,
 * it wraps or unwraps the view's transformation method in an EmojiTransformationMethod and adds or
 * removes an EmojiInputFilter in its filters.
 */
package text.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Proxy class to be used by emoji TextViews, manages various parts of inner workings of the
 * TextView class and Emojis.
 */
public final class EmojiTextViewHelper {

    public final BaseHelper helper;

    public EmojiTextViewHelper(TextView textView) {
        // A null view is rejected at construction, so the helpers are never given null.
        if (textView == null) throw new NullPointerException("textView cannot be null");
        helper = new EmojiStateHelper(textView);
    }

    /**
     * Every method throws unless a subclass overrides it, and both subclasses here override all
     * five.
     */
    public static class BaseHelper {

        public InputFilter[] filterInputs(InputFilter[] filters) {
            throw new NullPointerException();
        }

        public boolean isEnabled() {
            throw new NullPointerException();
        }

        public void updateTransformation(boolean enable) {
            throw new NullPointerException();
        }

        public void setEnabled(boolean enable) {
            throw new NullPointerException();
        }

        public TransformationMethod wrapTransformationMethod(
                TransformationMethod transformationMethod) {
            throw new NullPointerException();
        }
    }

    /**
     * Proxy class for Emoji enabled state of the TextView.
     */
    public static final class EmojiStateHelper extends BaseHelper {

        public final TransformationHelper helper;

        public EmojiStateHelper(TextView textView) {
            helper = new TransformationHelper(textView);
        }

        @Override
        public final InputFilter[] filterInputs(InputFilter[] filters) {
            if (!EmojiCompat.isConfigured()) return filters;
            return helper.filterInputs(filters);
        }

        @Override
        public final boolean isEnabled() {
            // isEnabled answers even when EmojiCompat is not configured, so it reports a flag that
            // setEnabled stored without touching the view.
            return helper.isEnabled();
        }

        @Override
        public final void updateTransformation(boolean enable) {
            if (!EmojiCompat.isConfigured()) return;
            helper.updateTransformation(enable);
        }

        @Override
        public final void setEnabled(boolean enable) {
            if (!EmojiCompat.isConfigured()) {
                // Without a configured EmojiCompat only the flag changes, and the view's
                // transformation method and filters are left as they are.
                helper.enabled = enable;
            } else {
                helper.setEnabled(enable);
            }
        }

        @Override
        public final TransformationMethod wrapTransformationMethod(
                TransformationMethod transformationMethod) {
            if (!EmojiCompat.isConfigured()) return transformationMethod;
            return helper.wrapTransformationMethod(transformationMethod);
        }
    }

    /**
     * Proxy class for TransformationMethod and InputFilter instances of the TextView.
     */
    public static final class TransformationHelper extends BaseHelper {

        public final TextView textView;
        public final EmojiInputFilter inputFilter;

        public boolean enabled;

        public TransformationHelper(TextView textView) {
            this.textView = textView;
            // Enabled by default, so the first wrap or filter call adds emoji support.
            enabled = true;
            inputFilter = new EmojiInputFilter(textView);
        }

        @Override
        public final boolean isEnabled() {
            return enabled;
        }

        @Override
        public final void updateTransformation(boolean enable) {
            // Passing false does nothing here. Removal happens only through setEnabled(false).
            if (enable) {
                textView.setTransformationMethod(wrapTransformationMethod(
                        textView.getTransformationMethod()));
            }
        }

        @Override
        public final void setEnabled(boolean enabled) {
            // The flag is set first because wrapTransformationMethod and filterInputs both read it
            // to decide between adding and removing.
            this.enabled = enabled;
            final TransformationMethod transformationMethod = wrapTransformationMethod(
                    textView.getTransformationMethod());
            textView.setTransformationMethod(transformationMethod);
            final InputFilter[] filters = filterInputs(textView.getFilters());
            textView.setFilters(filters);
        }

        @Override
        public final TransformationMethod wrapTransformationMethod(
                TransformationMethod transformationMethod) {
            if (enabled) {
                // An existing EmojiTransformationMethod is kept so it is not wrapped twice, and a
                // password transformation is left unwrapped. Anything else, null included, gets
                // wrapped.
                return ((transformationMethod instanceof EmojiTransformationMethod) || transformationMethod instanceof PasswordTransformationMethod)
                        ? transformationMethod : new EmojiTransformationMethod(transformationMethod);
            } else {
                // Disabling unwraps one level and returns the method the EmojiTransformationMethod
                // held.
                return ((transformationMethod instanceof EmojiTransformationMethod)
                        ? ((EmojiTransformationMethod) transformationMethod)
                        .transformationMethod : transformationMethod);
            }
        }

        @Override
        public final InputFilter[] filterInputs(InputFilter[] filters) {
            if (enabled) {
                final int length = filters.length;
                for (int i = 0; i < length; i++) {
                    // Presence is checked by identity against this helper's own filter, and the
                    // array is returned unchanged if that filter is already there.
                    if (filters[i] == inputFilter) {
                        return filters;
                    }
                }
                // Otherwise the filter is appended to a copy; for example, [A, B] becomes [A, B,
                // inputFilter].
                final InputFilter[] newArray = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, newArray, 0, length);
                newArray[length] = inputFilter;

                return newArray;
            } else {
                final SparseArray<InputFilter> emojiInputFilters = new SparseArray<>(1);
                InputFilter filter;
                for (int i = 0; i < filters.length; i++) {
                    filter = filters[i];
                    // Removal matches any EmojiInputFilter, not only this helper's instance, and
                    // their indexes are recorded in the SparseArray.
                    if (filter instanceof EmojiInputFilter) {
                        emojiInputFilters.put(i, filter);
                    }
                }
                if (emojiInputFilters.size() != 0) {
                    final int length = filters.length;
                    // For example, [A, E, B] with E at index 1 gives a new array of length 2,
                    // holding A and B in their original order.
                    final InputFilter[] finalFilters = new InputFilter[length
                            - emojiInputFilters.size()];
                    for (int i = 0, pos = 0; i < length; i++) {
                        if (emojiInputFilters.indexOfKey(i) < 0) {
                            finalFilters[pos] = filters[i];
                            pos++;
                        }
                    }
                    return finalFilters;
                } else {
                    // With no emoji filter present, the original array is returned rather than a
                    // copy.
                    return filters;
                }
            }

        }
    }
}
