// Stand-in for a minified helper class of AndroidX that the app's own code calls on many lines:
// each member hands on to the served Fragment.
package androidx.fragment.app;

import android.content.Intent;

public final class u0_2 {

  private u0_2() {
  }

  /** Puts the int extra and starts the activity of the intent from the fragment. */
  public static void j(Intent intent, String key, int value, Fragment fragment, Intent start) {
    intent.putExtra(key, value);
    fragment.startActivity(start);
  }

  /** The same call under the second name that the click tables use. */
  public static void k(Intent intent, String key, int value, Fragment fragment, Intent start) {
    j(intent, key, value, fragment, start);
  }
}
