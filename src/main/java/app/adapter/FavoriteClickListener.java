/*
 * Toggles a sura's favourite state when its star is tapped, choosing add or remove from the
 * button's tag rather than by asking the store. Removal drops the item from FavoritesStore and
 * from the adapter's list, then resets the star. Adding stores the item, fills the star and shows
 * a Snackbar whose Remove action hands the same adapter and holder to RemoveFavoriteClickListener.
 * Either way, adapter.clickLocked is flipped.
 */
package app.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import com.elrevio.hafeziquran.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import model.SuraItem;
import androidx.core.content.res.ResourcesCompat;
import storage.FavoritesStore;

public final class FavoriteClickListener implements View.OnClickListener {
    public final SuraAdapter adapter;
    public final SuraAdapter.SuraViewHolder holder;

    public FavoriteClickListener(SuraAdapter adapter, SuraAdapter.SuraViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        String tag = holder.favouriteButton.getTag().toString();
        ArrayList<SuraItem> items = adapter.items;
        FavoritesStore favoritesStore = adapter.favorites;
        ImageButton imageButton = holder.favouriteButton;
        // Any tag other than "empty", in any letter case, takes the remove path.
        if (!tag.equalsIgnoreCase("empty")) {
            // The item is read before the list removal, because afterwards that index holds the
            // next sura.
            SuraItem item = items.get(holder.getAdapterPosition());
            favoritesStore.removeFavorite(item);
            items.remove(holder.getAdapterPosition());
            int position = holder.getAdapterPosition();
            adapter.notifyItemRangeRemoved(position, 1);
            adapter.notifyItemRangeChanged(holder.getAdapterPosition(), items.size());
            adapter.notifyDataSetChanged();
            imageButton.setTag("empty");
            Resources resources = view.getResources();
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_action_star_border, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, 24, 24);
            }
            imageButton.setBackground(drawable);
        } else {
            // Uses the holder's position at click time, so the sura stored is the one the row
            // shows now, not the one it was bound with.
            favoritesStore.addFavorite(items.get(holder.getAdapterPosition()));
            imageButton.setTag("filled");
            Resources resources = view.getResources();
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_action_star, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, 24, 24);
            }
            imageButton.setBackground(drawable);
            Snackbar snackbar = Snackbar.make(view, "Added to Favorites", Snackbar.LENGTH_LONG);
            snackbar.setAction("Remove", new RemoveFavoriteClickListener(adapter, holder));
            snackbar.show();
        }
        adapter.clickLocked ^= true;
    }
}
