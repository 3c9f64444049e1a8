/*
 * RecyclerView holder that looks up the page ImageView once per item view, so that reuse of the
 * view keeps the stored reference.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.hafeziquran.R;

/** Holds the image of one viewer page. */
public final class PageViewHolder extends RecyclerView.ViewHolder {
  public final ImageView pageImage;

  public PageViewHolder(View itemView) {
    super(itemView);
    pageImage = itemView.findViewById(R.id.pageImage);
  }
}
