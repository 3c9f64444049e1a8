/*
 * Mirrors a switch's checked state into the window's keep-screen-on flag, saves the choice as the
 * boolean KEEP_SCREEN_ON in private shared preferences, and confirms it with a long snackbar on
 * the main screen. Both branches follow the same order: change the window flag, write the
 * preference, then show the message with the shared snackbar background colour.
 */
package dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.elrevio.hafeziquran.R;
import com.elrevio.hafeziquran.activity.MainActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.content.ContextCompat;

public final class KeepScreenOnListener implements CompoundButton.OnCheckedChangeListener {
  public final MainActivity activity;

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      // The window flag lasts only as long as this window does; the preference written below is
      // the part that persists.
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      // The file is private to the app. Whatever restores the setting must read this same file and
      // key.
      SharedPreferences settings = activity.getSharedPreferences("com.example", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("KEEP_SCREEN_ON", true);
      // apply writes in the background and reports no failure, whereas commit would block and
      // return a result.
      editor.apply();
      Snackbar snackbar = Snackbar.make(activity.rootLayout, activity.getString(R.string.screen_on_toast), BaseTransientBottomBar.LENGTH_LONG);
      snackbar.setAction("Action", null);
      int snackbarBackground = ContextCompat.getColor(activity.getApplicationContext(), R.color.snackbarBackground);
      snackbar.getView().setBackgroundColor(snackbarBackground);
      snackbar.show();
    } else {
      // false is written rather than the key being removed, so anything reading the key sees an
      // explicit off value.
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      SharedPreferences settings = activity.getSharedPreferences("com.example", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("KEEP_SCREEN_ON", false);
      editor.apply();
      Snackbar snackbar = Snackbar.make(activity.rootLayout, activity.getString(R.string.screen_off_toast), BaseTransientBottomBar.LENGTH_LONG);
      snackbar.setAction("Action", null);
      int snackbarBackground = ContextCompat.getColor(activity.getApplicationContext(), R.color.snackbarBackground);
      snackbar.getView().setBackgroundColor(snackbarBackground);
      snackbar.show();
    }
  }

  public KeepScreenOnListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }
}
