/*
 * Handles clicks in one of three ways chosen by the type code given at construction, with the data
 * object cast to what that branch needs. Type 0 opens a tel: URI with ACTION_VIEW through the
 * context of a TextStyler. Type 1 opens a Play Store publisher search and falls back to the web
 * store page. Any other type toggles the favourite state of a FastScrollSuraAdapter row, updating
 * the adapter's favourites, the star icon, the button tag and the holder's isSelected flag
 * together.
 */
package app.clicksupport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.elrevio.hafeziquran.R;
import com.google.android.material.snackbar.Snackbar;

import app.adapter.FastScrollSuraAdapter;

@SuppressWarnings({"unused", "UnknownNullness"})
public final class ActionClickListener implements View.OnClickListener {
  // Picks the branch in onClick; data must be a TextStyler for 0 and 1 and a FastScrollViewHolder
  // for anything else, or the cast throws ClassCastException.
  public final int type;
  public final Object data;
  public ActionClickListener(int type, Object data) {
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
          intent.setAction(Intent.ACTION_VIEW);
          intent.addCategory(Intent.CATEGORY_BROWSABLE);
          intent.setData(Uri.parse("tel:00000000000"));
          textStyler.context.startActivity(intent);
          break;
        }
      case 1:
        {
          Context context = ((TextStyler) data).context;
          Intent developerPage = new Intent(Intent.ACTION_VIEW);
          developerPage.setData(Uri.parse("market://search?q=pub:\"+Sample Publisher"));
          // startActivity throws when no installed app handles the market: scheme, which is what
          // sends control to the web fallback.
          try {
            context.startActivity(developerPage);
          } catch (Exception e) {
            // Fall back to the web page when the Play Store app is not available
            developerPage.setData(
                Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en"));
            context.startActivity(developerPage);
          }
          break;
        }
      default:
        {
          FastScrollSuraAdapter.FastScrollViewHolder viewHolder =
              (FastScrollSuraAdapter.FastScrollViewHolder) data;
          FastScrollSuraAdapter adapter = (FastScrollSuraAdapter) viewHolder.getBindingAdapter();
          // Adds only when the tag reads "empty" in any letter case and isSelected is false; every
          // other combination, such as tag "filled" with isSelected false, takes the remove path.
          if (viewHolder.favouriteButton.getTag().toString().equalsIgnoreCase("empty")
              && !viewHolder.isSelected) {
            // The item is looked up by the holder's current adapter position, so the favourite
            // matches the row as bound now.
            adapter.favorites.addFavorite(adapter.items.get(viewHolder.getAdapterPosition()));
            viewHolder.favouriteButton.setTag("filled");

            Drawable filledBookMarkIcon =
                ResourcesCompat.getDrawable(
                    v.getResources(), R.drawable.ic_action_star, null);
            if (filledBookMarkIcon != null) {
              filledBookMarkIcon.setBounds(0, 0, 24, 24);
            }
            // A null drawable from getDrawable leaves setBackground with null, which removes the
            // background.
            viewHolder.favouriteButton.setBackground(filledBookMarkIcon);

            final SpannableStringBuilder sb = new SpannableStringBuilder();
            final String message = "\u09ac\u09c1\u0995\u09ae\u09be\u09b0\u09cd\u0995\u09c7 \u09af\u09c1\u0995\u09cd\u09a4 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7";

            sb.append(message);
            // Text inserted at either edge does not take the white colour.
            sb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Snackbar.make(v, sb, Snackbar.LENGTH_SHORT).show();
          } else {
            adapter.favorites.removeFavorite(adapter.items.get(viewHolder.getAdapterPosition()));
            // Asks the adapter to rebind from this row onward, passing items.size() as the count.
            adapter.notifyItemRangeChanged(viewHolder.getAdapterPosition(),adapter.items.size());
            viewHolder.favouriteButton.setTag("empty");

            Drawable emptyBookMarkIcon =
                ResourcesCompat.getDrawable(
                    v.getResources(), R.drawable.ic_action_star_border, null);
            if (emptyBookMarkIcon != null) {
              emptyBookMarkIcon.setBounds(0, 0, 24, 24);
            }
            viewHolder.favouriteButton.setBackground(emptyBookMarkIcon);
          }
          // Flipped after either branch, so a row starting as tag "empty" and not selected becomes
          // "filled" and selected, and the next click returns it to "empty" and not selected.
          viewHolder.isSelected = !viewHolder.isSelected;
          break;
        }
    }
  }
}
