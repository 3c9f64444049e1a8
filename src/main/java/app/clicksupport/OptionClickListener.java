/*
 * Handles clicks in one of three ways chosen by the type code, casting data to what each branch
 * needs. Type 0 builds a feedback email, with MainActivity.deviceInfo as its body and a subject
 * made from the app name and MainActivity.VERSION_TAG, and shows it in a chooser. Type 1 dismisses
 * an AlertDialog. Any other type reads the saved page from the "lastPage_Hifz" preferences and
 * starts ViewerActivity at that position.
 */
package app.clicksupport;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elrevio.hafeziquran.R;
import com.elrevio.hafeziquran.activity.MainActivity;
import com.elrevio.hafeziquran.activity.ViewerActivity;

@SuppressWarnings({"unused", "UnknownNullness"})
public final class OptionClickListener implements View.OnClickListener {
  public final int type;
  public final Object data;
  public OptionClickListener(int type, Object data) {
    this.type = type;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    switch (type) {
      case 0:
        {
          TextStyler textStyler = (TextStyler) data;
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_SENDTO);
          intent.setType("message/rfc822");
          // setData clears the type set just before, so the intent is matched by its mailto:
          // scheme and action alone.
          intent.setData(Uri.parse("mailto:"));
          intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@publisher.example"});
          intent.putExtra(Intent.EXTRA_TEXT, MainActivity.deviceInfo);
          Context context = textStyler.context;
          intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name)
              + " অ্যাপ সম্পর্কে মতামত "
              + MainActivity.VERSION_TAG);
          context.startActivity(Intent.createChooser(intent, "মতামত দিন"));
          break;
        }
      case 1:
        {
          AlertDialog alertDialog = (AlertDialog) data;
          alertDialog.dismiss();
          break;
        }
      default:
        {
          // data must be a MainActivity here, otherwise the cast throws.
          Context context = (MainActivity) data;
          SharedPreferences sp =
                  context.getSharedPreferences("lastPage_Hifz", Context.MODE_PRIVATE);
          // When no page has been saved yet the default 0 is used, so the viewer opens at position
          // 0.
          int pageNo = sp.getInt("PAGE_POSITION", 0);

          Intent intent =
                  new Intent(context, ViewerActivity.class);
          intent.putExtra("position", pageNo);
          context.startActivity(intent);
          break;
        }
    }
  }
}
