/*
 * Binds sura rows into a RecyclerView and lets a FastScroller label positions by sura name.
 * onCreateViewHolder inflates item_view_sura into a FastScrollViewHolder, and its star button gets
 * a click listener once, when the holder is created. onBindViewHolder fills the text views, starts
 * the row animation and marks the star filled or empty by scanning the favourites store.
 * getSectionName reads the same items list as binding, so both see the same positions.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.hafeziquran.R;
import com.elrevio.hafeziquran.fastscroll.FastScroller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.clicksupport.ActionClickListener;
import model.SuraItem;
import androidx.core.content.res.ResourcesCompat;
import storage.FavoritesStore;

public final class FastScrollSuraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScroller.Indexer {

    public final LayoutInflater inflater;
    public final Context context;
    /**
     * A private copy of the list given to the constructor, so later changes to the caller's list
     * do not show up here.
     */
    public final ArrayList<SuraItem> items;
    public final FavoritesStore favorites;

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    public final class FastScrollViewHolder extends RecyclerView.ViewHolder  {
        public final TextView circleText;
        public final TextView suraName;
        public final TextView subSuraName;
        public final TextView sejdatulWajib;
        public final TextView arabicSuraName;
        public final ImageButton favouriteButton;
        public boolean isSelected=false;
        public FastScrollViewHolder(View itemView) {
            super(itemView);

            circleText = itemView.findViewById(R.id.circle_Text);
            itemView.findViewById(R.id.circle_View);
            suraName = itemView.findViewById(R.id.suraName);
            subSuraName = itemView.findViewById(R.id.sub_SuraName);
            sejdatulWajib = itemView.findViewById(R.id.sejdatul_wajib);
            arabicSuraName = itemView.findViewById(R.id.arabc_SuraName);
            favouriteButton = itemView.findViewById(R.id.imgButton_Favourite);
            // The listener is made once per holder, not on each bind, and it receives the holder
            // itself, so one listener serves every sura the holder later shows.
            favouriteButton.setOnClickListener(new ActionClickListener(2, this));
        }
    }
    public FastScrollSuraAdapter(FragmentActivity context, List<SuraItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>(items);
        this.favorites = new FavoritesStore(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.item_view_sura, viewGroup, false);
        return new FastScrollViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FastScrollViewHolder holder = (FastScrollViewHolder) viewHolder;
        SuraItem item = this.items.get(position);
        String circleNumber = item.circleText;
        holder.circleText.setText(circleNumber);

        holder.suraName.setText(item.suraName);


        holder.subSuraName.setText(item.subSuraName);
        holder.sejdatulWajib.setText(item.sejdatulWajib);
        holder.arabicSuraName.setText(item.arabicSuraName);
        // Applying Animation
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.home_item_anim);
        // Runs on each bind, so rows that are recycled while scrolling animate again.
        holder.itemView.startAnimation(anim);
        AlphaAnimation animFade = new AlphaAnimation(0.1F, 1.0F);
        animFade.setDuration(400L);

        //................ Check if Sura is favorite or not //...................

        boolean found = false;
        // Favourites match by suraName equality, not by object identity. The scan stops at the
        // first match, so each bind costs at most one pass over the stored favourites.
        Iterator<SuraItem> itr = favorites.getFavorites().iterator();
        while (itr.hasNext()) {
            SuraItem element = itr.next();
            if (element.suraName.equals(item.suraName)) {
                found = true;
                break;
            }
        }
        String tag;
        if (found) {
            Resources resources = context.getResources();
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_action_star, null);
            // Bounds are set only when the drawable resource resolved; a null drawable is still
            // passed to setBackground.
            if (drawable != null)
                drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            tag = "filled";
        } else {
            Resources resources = context.getResources();
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_action_star_border, null);
            if (drawable != null)
                drawable.setBounds(0, 0, 24, 24);
            holder.favouriteButton.setBackground(drawable);
            tag = "empty";
        }
        // The tag mirrors the star: "filled" for a stored favourite, "empty" otherwise. It is set
        // on every bind, so a recycled button never keeps the previous sura's state.
        holder.favouriteButton.setTag(tag);

    }

    @Override
    public final int getItemCount() {

        if (this.items == null) {
            return 0;
        }
        return this.items.size();

    }

    @Override
    public final String getSectionName(int position) {
        // Returns the sura name of the row at position as its section label; position must lie
        // between 0 and getItemCount() - 1, or ArrayList.get throws.
        return this.items.get(position).suraName;
    }
}
