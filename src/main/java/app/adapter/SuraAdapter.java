/*
 * Lists suras in a RecyclerView, showing each one's texts and a star for its favourite state.
 * onBindViewHolder fills the row and sets the star and its "filled" or "empty" tag from a scan of
 * FavoritesStore. It then attaches two new listeners: FavoriteClickListener on the star, which
 * reads the tag and changes items, favorites and clickLocked, and OpenViewerClickListener on the
 * row, which gets the sura's start page from getPageNumber. The listeners share this adapter's
 * public items list and favourites store.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.hafeziquran.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.SuraItem;
import androidx.core.content.res.ResourcesCompat;
import storage.FavoritesStore;

public final class SuraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * A copy made in the constructor. FavoriteClickListener removes rows from it, and
     * OpenViewerClickListener sends it whole to the viewer.
     */
    public final ArrayList<SuraItem> items;
    public final LayoutInflater inflater;
    /**
     * Built once from the adapter's context and queried on every bind.
     */
    public final FavoritesStore favorites;
    /**
     * Flipped by every favourite click. The star's tag alone chooses between add and remove.
     */
    public boolean clickLocked = false;

    /**
     * Static, so it holds no adapter reference; its listeners are attached in onBindViewHolder
     * instead of here.
     */
    public static final class SuraViewHolder extends RecyclerView.ViewHolder {
        public final ImageButton favouriteButton;
        public final TextView circleText;
        public final TextView suraName;
        public final TextView subSuraName;
        public final TextView sejdatulWajib;
        public final TextView arabicSuraName;

        public SuraViewHolder(View itemView) {
            super(itemView);
            circleText = itemView.findViewById(R.id.circle_Text);
            itemView.findViewById(R.id.circle_View);
            suraName = itemView.findViewById(R.id.suraName);
            subSuraName = itemView.findViewById(R.id.sub_SuraName);
            sejdatulWajib = itemView.findViewById(R.id.sejdatul_wajib);
            arabicSuraName = itemView.findViewById(R.id.arabc_SuraName);
            favouriteButton = itemView.findViewById(R.id.imgButton_Favourite);
        }
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the rows.
     */
    public SuraAdapter(Context context, List<SuraItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>(items);
        this.favorites = new FavoritesStore(context);
    }

    @Override
    public final int getItemCount() {
        // Counts the copied list, which shrinks when a favourite is removed through
        // FavoriteClickListener.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.item_view_sura, viewGroup, false);
        return new SuraViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only SuraViewHolder instances.
        SuraViewHolder holder = (SuraViewHolder) viewHolder;
        SuraItem item = items.get(holder.getAdapterPosition());
        final String circleNumber = item.circleText;
        holder.circleText.setText(circleNumber);
        holder.suraName.setText(item.suraName);
        holder.subSuraName.setText(item.subSuraName);
        holder.sejdatulWajib.setText(item.sejdatulWajib);
        holder.arabicSuraName.setText(item.arabicSuraName);
        // favoriteState : check if sura is already favorite
        boolean alreadyInFav = false;
        // Favourites match by suraName equality. The first match ends the scan, so each bind costs
        // at most one pass over the stored favourites.
        Iterator<SuraItem> itr = favorites.getFavorites().iterator();
        while (itr.hasNext()) {
            SuraItem element = itr.next();
            if (element.suraName.equals(item.suraName)) {
                alreadyInFav = true;
                break;
            }
        }
        String tag;
        if (alreadyInFav) {
            // Is already favorite
            Resources resources = context.getResources();
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_action_star, null);
            if (drawable != null) {
                // Bounds are set only when the drawable resolved; setBackground still receives the
                // drawable even when it is null.
                drawable.setBounds(0, 0, 24, 24);
            }
            holder.favouriteButton.setBackground(drawable);
            tag = "filled";
        } else {
            // Is not favorite
            Resources resources = context.getResources();
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_action_star_border, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, 24, 24);
            }
            holder.favouriteButton.setBackground(drawable);
            tag = "empty";
        }
        // Set on every bind so a recycled button shows the current sura's state, since
        // FavoriteClickListener picks add or remove from this tag alone.
        holder.favouriteButton.setTag(tag);
        // A fresh listener is made on each bind; it keeps the holder and reads its position only
        // when tapped.
        holder.favouriteButton.setOnClickListener(new FavoriteClickListener(this, holder));
        // The start page is worked out now from the circle text and fixed in the listener; for
        // example, circle text "3" gives page 49.
        holder.itemView.setOnClickListener(new OpenViewerClickListener(this, holder, getPageNumber(circleNumber)));
    }

    // Maps a sura number to the page on which it starts.
    private int getPageNumber(String circleNumber) {
        // This one non-numeric value is handled before parsing and maps to 610. Any other text
        // that is not an integer makes Integer.parseInt throw NumberFormatException.
        if (circleNumber.equals("\u0996")) {
            return 610;
        }
        int suraNumber = Integer.parseInt(circleNumber);
        // Suras 2 to 114 each map to a fixed page that never falls as the sura number rises; for
        // example, 2 gives 1 and 50 gives 517.
        switch (suraNumber) {
            case 2:
                return 1;
            case 3:
                return 49;
            case 4:
                return 76;
            case 5:
                return 105;
            case 6:
                return 127;
            case 7:
                return 150;
            case 8:
                return 176;
            case 9:
                return 186;
            case 10:
                return 207;
            case 11:
                return 220;
            case 12:
                return 234;
            case 13:
                return 248;
            case 14:
                return 254;
            case 15:
                return 260;
            case 16:
                return 266;
            case 17:
                return 281;
            case 18:
                return 292;
            case 19:
                return 304;
            case 20:
                return 311;
            case 21:
                return 321;
            case 22:
                return 330;
            case 23:
                return 341;
            case 24:
                return 349;
            case 25:
                return 358;
            case 26:
                return 365;
            case 27:
                return 375;
            case 28:
                return 384;
            case 29:
                return 395;
            case 30:
                return 403;
            case 31:
                return 410;
            case 32:
                return 414;
            case 33:
                return 417;
            case 34:
                return 427;
            case 35:
                return 433;
            case 36:
                return 439;
            case 37:
                return 440;
            case 38:
                return 451;
            case 39:
                return 457;
            case 40:
                return 466;
            case 41:
                return 476;
            case 42:
                return 482;
            case 43:
                return 488;
            case 44:
                return 494;
            case 45:
                return 497;
            case 46:
                return 501;
            case 47:
                return 505;
            case 48:
                return 510;
            case 49:
                return 514;
            case 50:
                return 517;
            case 51:
                return 519;
            case 52:
                return 522;
            case 53:
                return 525;
            case 54:
                return 527;
            case 55:
                return 530;
            case 56:
                return 533;
            case 57:
                return 536;
            case 58:
                return 541;
            case 59:
                return 544;
            case 60:
                return 548;
            case 61:
                return 550;
            case 62:
                return 552;
            case 63:
                return 553;
            case 64:
                return 555;
            case 65:
                return 557;
            case 66:
                return 559;
            case 67:
                return 561;
            case 68:
                return 563;
            case 69:
                return 566;
            case 70:
                return 568;
            case 71:
                return 570;
            case 72:
                return 572;
            case 73:
                return 575;
            case 74:
                return 577;
            case 75:
                return 579;
            case 76:
                return 581;
            case 77:
                return 583;
            case 78:
                return 585;
            case 79:
                return 586;
            case 80:
                return 588;
            case 81:
                return 589;
            case 82:
                return 590;
            case 83:
                return 591;
            case 84:
                return 593;
            case 85:
                return 594;
            case 86:
                return 595;
            // Several suras share a start page through fall-through cases: 87 and 88 both give
            // 596, and 106 to 109 all give 607.
            case 87:
            case 88:
                return 596;
            case 89:
                return 597;
            case 90:
            case 91:
                return 599;
            case 92:
                return 600;
            case 93:
            case 94:
                return 601;
            case 95:
            case 96:
                return 602;
            case 97:
            case 98:
                return 603;
            case 99:
            case 100:
                return 604;
            case 101:
            case 102:
                return 605;
            case 103:
            case 104:
            case 105:
                return 606;
            case 106:
            case 107:
            case 108:
            case 109:
                return 607;
            case 110:
            case 111:
            case 112:
                return 608;
            case 113:
            case 114:
                return 609;
            default:
                // Any number without a case, such as 1, 0, a negative number or anything above
                // 114, is returned unchanged, so "1" gives page 1.
                return suraNumber;
        }
    }
}
