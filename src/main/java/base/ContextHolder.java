/*
 * A base class that keeps one context in a final field for subclasses such as NullHelper.
 */
package base;

import android.content.Context;

/** A helper that keeps the context it was given. */
public class ContextHolder {
  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}
