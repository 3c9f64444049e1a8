/*
 * Sends the user to this app's store page, built from the running package's name.
 */
package dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elrevio.hafeziquran.activity.MainActivity;

/**
 * OK button of the rating dialog: opens the app's store listing, through the store app when one
 * handles market: links, else in the browser.
 */
public final class RatingConfirmListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  public RatingConfirmListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String packageName = activity.getPackageName();
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    // Without an app for market: links, startActivity throws ActivityNotFoundException. The catch
    // then retries the same intent with a web address; a failure on that second attempt is not
    // caught.
    try {
      activity.startActivity(intent);
    } catch (Exception e) {
      intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
      activity.startActivity(intent);
    }
  }
}
