/*
 * Adds nothing to ContextHolder. When given null, its final context field stays null for its whole
 * lifetime.
 */
package fallback;

import android.content.Context;

import base.ContextHolder;

/** The helper used where no context is to be kept; MainActivity hands it null. */
public final class NullHelper extends ContextHolder {
  public NullHelper(Context context) {
    super(context);
  }
}
