package app.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elrevio.hafeziquran.R;

import model.SuraItem;
import androidx.core.content.res.ResourcesCompat;

public final class RemoveFavoriteClickListener implements View.OnClickListener {
    public final SuraAdapter adapter;
    public final SuraAdapter.SuraViewHolder holder;

    public RemoveFavoriteClickListener(SuraAdapter adapter, SuraAdapter.SuraViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Undo action for the add. It drops the stored favourite and shows the empty star, with the
     * button tag to match. It leaves adapter.clickLocked unchanged.
     */
    @Override
    public final void onClick(View view) {
        SuraItem item = adapter.items.get(holder.getAdapterPosition());
        adapter.favorites.removeFavorite(item);
        Resources resources = view.getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_action_star_border, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, 24, 24);
        }
        holder.favouriteButton.setBackground(drawable);
        holder.favouriteButton.setTag("empty");
    }
}
