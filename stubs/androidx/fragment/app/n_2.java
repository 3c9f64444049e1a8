// Stand-in for a minified name of AndroidX's Fragment that the app's own code calls on many lines:
// it hands each call on to the served androidx.fragment.app.Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 extends Fragment {

  /** onCreateView under its minified name; subclasses build their view here. */
  public View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return x(inflater, container, savedInstanceState);
  }

  /** getContext() */
  public final Context m() {
    return getContext();
  }

  /** requireContext() */
  public final Context i() {
    return requireContext();
  }

  /** requireActivity() */
  public final FragmentActivity q() {
    return requireActivity();
  }
}
