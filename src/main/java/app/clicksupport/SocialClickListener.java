/*
 * Opens one of two social pages in whatever app handles a view intent for its address, using the
 * styler's context to start it.
 */
package app.clicksupport;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** About dialog buttons: type 0 opens the Facebook page, any other the YouTube channel. */
public final class SocialClickListener implements View.OnClickListener {
  public final TextStyler styler;
  public final int type;

  public SocialClickListener(TextStyler styler, int type) {
    this.styler = styler;
    this.type = type;
  }

  @Override
  public void onClick(View v) {
    // Only 0 selects the first address; every other value, negative ones included, selects the
    // second.
    String url = type == 0
      ? "https://www.facebook.com/publisher.example"
      : "https://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER";
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // startActivity throws ActivityNotFoundException when nothing handles the intent, and nothing
    // here catches it.
    styler.context.startActivity(intent);
  }
}
