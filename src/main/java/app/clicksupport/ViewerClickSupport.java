/*
 * Makes the rows of a RecyclerView clickable. The constructor tags the given list with this
 * instance and registers an attach listener, which puts one shared click listener on each row view
 * that attaches while host is set. On a click, that listener gets the row's adapter position from
 * recyclerView and casts host to SuraListFragment.ItemClickHost to reach its fragment. It then
 * looks the position up in a fixed table of 115 branches, positions 0 through 114, builds an
 * Intent for ViewerActivity and hands it to u0_2.k with the key "position" and the table value.
 * host starts null and must be assigned after construction before any click has an effect.
 */
package app.clicksupport;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.u0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.hafeziquran.R;
import com.elrevio.hafeziquran.activity.ViewerActivity;
import com.elrevio.hafeziquran.fastscroll.FastScrollRecyclerView;

import app.surah.SuraListFragment;

/**
 * The only state this class writes is recyclerView and the list's tag, both in the constructor;
 * clickListener and attachListener are created once per instance and shared by every row.
 */
public final class ViewerClickSupport {

    /**
     * Declares no methods, so it serves only as the type of host; onClick casts host to
     * SuraListFragment.ItemClickHost, so any other implementation assigned to host makes the first
     * handled click throw ClassCastException.
     */
    public interface ClickHost {
    }

    /**
     * Left null by the constructor and only read by this class. While it is null, the attach
     * listener installs nothing and onClick does nothing. Assigning it does not reach rows already
     * on screen, which get the listener only on a later attach.
     */
    public ClickHost host;
    /** Opens the viewer at the page mapped to the clicked item's adapter position. */
    public final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public final void onClick(View v) {
            ViewerClickSupport source = ViewerClickSupport.this;
            // Checked again at click time because nothing removes the listener once it is
            // installed; if host has since been set back to null, the click is ignored.
            if (source.host != null) {
                // getChildViewHolder throws IllegalArgumentException when v is not a direct child
                // of recyclerView; within this class the listener is installed only from
                // attachListener, which is registered on that same list.
                RecyclerView.ViewHolder holder = source.recyclerView.getChildViewHolder(v);
                ClickHost host = source.host;
                // getAdapterPosition returns RecyclerView.NO_POSITION, -1, while the row's adapter
                // position is unknown, for example after its item was removed but before layout
                // runs; -1 matches no branch below, so such a click does nothing. Because position
                // is final, at most one of the separate if blocks can match even though they are
                // not chained with else.
                final int position = holder.getAdapterPosition();
                // The cast ties this listener to SuraListFragment; fragment is read once here and
                // used by whichever branch matches.
                SuraListFragment fragment = ((SuraListFragment.ItemClickHost) host).fragment;

                // Each branch repeats the same steps: a new Intent aimed at ViewerActivity built
                // from fragment.m(), then u0_2.k with the intent, the key "position", a per-row
                // value and the fragment. Only the value differs between branches. Position 0
                // passes 0 and position 1 passes 1.
                if (position == 0 ){
                    // fragment.m() is written out in every branch, but at most one branch runs, so
                    // it is called once per handled click.
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 0, fragment, intent);
                }
                if (position == 1 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 1, fragment, intent);
                }
                // Position 2 passes 49, a step of 48 from position 1; steps between neighbouring
                // rows are irregular, so no single arithmetic rule on position reproduces the
                // table.
                if (position == 2 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 49, fragment, intent);
                }
                if (position == 3 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 76, fragment, intent);
                }
                if (position == 4 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 105, fragment, intent);
                }
                if (position == 5 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 127, fragment, intent);
                }
                if (position == 6 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 150, fragment, intent);
                }
                if (position == 7 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 176, fragment, intent);
                }
                // Values never decrease as position rises across the whole table, from 0 at
                // position 0 up to 610 at position 114, so a row lower in the list never passes a
                // smaller value than a row above it.
                if (position == 8 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 186, fragment, intent);
                }
                if (position == 9 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 207, fragment, intent);
                }
                if (position == 10 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 220, fragment, intent);
                }
                if (position == 11 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 234, fragment, intent);
                }
                if (position == 12 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 248, fragment, intent);
                }
                if (position == 13 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 254, fragment, intent);
                }
                if (position == 14 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 260, fragment, intent);
                }
                if (position == 15 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 266, fragment, intent);
                }
                if (position == 16 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 281, fragment, intent);
                }
                if (position == 17 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 292, fragment, intent);
                }
                if (position == 18 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 304, fragment, intent);
                }
                if (position == 19 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 311, fragment, intent);
                }
                // Example: a tap on the row at adapter position 20 matches only this branch and
                // passes 321; the neighbouring positions 19 and 21 pass 311 and 330.
                if (position == 20 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 321, fragment, intent);
                }
                if (position == 21 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 330, fragment, intent);
                }
                if (position == 22 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 341, fragment, intent);
                }
                if (position == 23 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 349, fragment, intent);
                }
                if (position == 24 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 358, fragment, intent);
                }
                if (position == 25 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 365, fragment, intent);
                }
                if (position == 26 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 375, fragment, intent);
                }
                if (position == 27 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 384, fragment, intent);
                }
                if (position == 28 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 395, fragment, intent);
                }
                if (position == 29 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 403, fragment, intent);
                }
                if (position == 30 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 410, fragment, intent);
                }
                if (position == 31 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 414, fragment, intent);
                }
                if (position == 32 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 417, fragment, intent);
                }
                if (position == 33 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 427, fragment, intent);
                }
                if (position == 34 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 433, fragment, intent);
                }
                if (position == 35 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 439, fragment, intent);
                }
                // Position 36 passes 440, one more than position 35's 439, while position 37 jumps
                // to 451; steps of 1 occur in the middle of the table, not only near its end.
                if (position == 36 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 440, fragment, intent);
                }
                if (position == 37 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 451, fragment, intent);
                }
                if (position == 38 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 457, fragment, intent);
                }
                if (position == 39 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 466, fragment, intent);
                }
                if (position == 40 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 476, fragment, intent);
                }
                if (position == 41 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 482, fragment, intent);
                }
                if (position == 42 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 488, fragment, intent);
                }
                if (position == 43 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 494, fragment, intent);
                }
                // Example: a tap at position 44 passes 497, three more than position 43's 494. All
                // 115 comparisons still run on every click, 44 false ones before this branch and
                // 70 after it, since no block returns or uses else.
                if (position == 44 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 497, fragment, intent);
                }
                if (position == 45 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 501, fragment, intent);
                }
                if (position == 46 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 505, fragment, intent);
                }
                if (position == 47 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 510, fragment, intent);
                }
                if (position == 48 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 514, fragment, intent);
                }
                if (position == 49 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 517, fragment, intent);
                }
                if (position == 50 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 519, fragment, intent);
                }
                if (position == 51 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 522, fragment, intent);
                }
                if (position == 52 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 525, fragment, intent);
                }
                if (position == 53 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 527, fragment, intent);
                }
                if (position == 54 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 530, fragment, intent);
                }
                if (position == 55 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 533, fragment, intent);
                }
                if (position == 56 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 536, fragment, intent);
                }
                // Position 57 passes 541, a step of 5 from position 56's 536; the 57 rows after it
                // up to position 114 together cover only 69 more values, from 541 to 610.
                if (position == 57 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 541, fragment, intent);
                }
                if (position == 58 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 544, fragment, intent);
                }
                if (position == 59 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 548, fragment, intent);
                }
                if (position == 60 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 550, fragment, intent);
                }
                if (position == 61 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 552, fragment, intent);
                }
                if (position == 62 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 553, fragment, intent);
                }
                if (position == 63 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 555, fragment, intent);
                }
                if (position == 64 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 557, fragment, intent);
                }
                if (position == 65 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 559, fragment, intent);
                }
                if (position == 66 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 561, fragment, intent);
                }
                if (position == 67 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 563, fragment, intent);
                }
                if (position == 68 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 566, fragment, intent);
                }
                if (position == 69 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 568, fragment, intent);
                }
                if (position == 70 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 570, fragment, intent);
                }
                if (position == 71 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 572, fragment, intent);
                }
                if (position == 72 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 575, fragment, intent);
                }
                if (position == 73 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 577, fragment, intent);
                }
                if (position == 74 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 579, fragment, intent);
                }
                if (position == 75 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 581, fragment, intent);
                }
                if (position == 76 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 583, fragment, intent);
                }
                if (position == 77 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 585, fragment, intent);
                }
                if (position == 78 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 586, fragment, intent);
                }
                if (position == 79 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 588, fragment, intent);
                }
                if (position == 80 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 589, fragment, intent);
                }
                if (position == 81 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 590, fragment, intent);
                }
                if (position == 82 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 591, fragment, intent);
                }
                if (position == 83 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 593, fragment, intent);
                }
                if (position == 84 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 594, fragment, intent);
                }
                if (position == 85 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 595, fragment, intent);
                }
                if (position == 86 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 596, fragment, intent);
                }
                // Position 87 passes 596, the same value as position 86; from here on neighbouring
                // rows start to share values, so different rows can hand u0_2.k identical
                // arguments.
                if (position == 87 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 596, fragment, intent);
                }
                if (position == 88 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 597, fragment, intent);
                }
                if (position == 89 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 599, fragment, intent);
                }
                // Positions 89 and 90 both pass 599, and pairs repeat the same way at 92 and 93,
                // 94 and 95, 96 and 97, 98 and 99, and 100 and 101.
                if (position == 90 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 599, fragment, intent);
                }
                if (position == 91 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 600, fragment, intent);
                }
                if (position == 92 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 601, fragment, intent);
                }
                if (position == 93 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 601, fragment, intent);
                }
                if (position == 94 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 602, fragment, intent);
                }
                if (position == 95 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 602, fragment, intent);
                }
                if (position == 96 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 603, fragment, intent);
                }
                if (position == 97 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 603, fragment, intent);
                }
                if (position == 98 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 604, fragment, intent);
                }
                if (position == 99 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 604, fragment, intent);
                }
                if (position == 100 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 605, fragment, intent);
                }
                if (position == 101 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 605, fragment, intent);
                }
                if (position == 102 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 606, fragment, intent);
                }
                if (position == 103 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 606, fragment, intent);
                }
                // Positions 102 through 104 all pass 606, the first run of three equal values;
                // positions 105 through 108 then share 607, a run of four.
                if (position == 104 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 606, fragment, intent);
                }
                if (position == 105 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 607, fragment, intent);
                }
                if (position == 106 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 607, fragment, intent);
                }
                if (position == 107 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 607, fragment, intent);
                }
                if (position == 108 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 607, fragment, intent);
                }
                // Positions 109 through 111 share 608, and positions 112 and 113 share 609.
                if (position == 109 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 608, fragment, intent);
                }
                if (position == 110 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 608, fragment, intent);
                }
                if (position == 111 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 608, fragment, intent);
                }
                if (position == 112 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 609, fragment, intent);
                }
                if (position == 113 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 609, fragment, intent);
                }
                // Position 114 is the last branch and passes the largest value, 610. If the
                // adapter has more rows, a click at position 115 or above matches no branch and
                // does nothing unless a branch is added for it.
                if (position == 114 ){
                    Intent intent = new Intent(fragment.m(), ViewerActivity.class);
                    u0_2.k(intent, "position", 610, fragment, intent);
                }

            }
        }
    };
    /**
     * Assigned once in the constructor; onClick resolves tapped views against this list, so the
     * click listener works only for views that are children of it.
     */
    public final RecyclerView recyclerView;
    /**
     * onChildViewAttachedToWindow installs the shared clickListener on the view it receives, but
     * only if host is already set. onChildViewDetachedFromWindow is empty, so this class never
     * takes the listener back off a view.
     */
    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {

        // RecyclerView calls this each time a row view is attached, which includes recycled views
        // brought back while scrolling, so once host is set, rows pick up the listener as they
        // come into view.
        @Override
        public final void onChildViewAttachedToWindow(View view) {
            ViewerClickSupport source = ViewerClickSupport.this;
            // setOnClickListener replaces any listener already on the view, so a row attached many
            // times still holds just this one listener, and any click listener set earlier on the
            // same view is dropped.
            if (source.host != null) {
                view.setOnClickListener(source.clickListener);
            }
        }

        @Override
        public final void onChildViewDetachedFromWindow(View view) {
        }
    };

    /**
     * The argument is a FastScrollRecyclerView but the field is a plain RecyclerView, so this
     * class uses only RecyclerView methods on it. A null argument makes the setTag call below
     * throw NullPointerException.
     */
    public ViewerClickSupport(FastScrollRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Constructing a second instance for the same list overwrites this tag and adds a second
        // attachListener to the list. The first one stays registered.
        recyclerView.setTag(R.id.item_click_support, this);
        // From here on every row attach runs attachListener, but host is still null when the
        // constructor returns, so rows that attach before the caller assigns host get no click
        // listener.
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }
}
