/*
 * Builds a scrollable list of thirty paras plus one closing entry, and turns taps on each para's
 * four cells into launches of ViewerActivity that carry a number under the key "position". x
 * inflates the layout and builds thirty four-item ParaItem lists. It wraps those lists with their
 * titles into 31 ParaGroup objects and hands them to a ParaAdapter on a vertical RecyclerView with
 * a custom divider. Taps come back through the static ParaAdapter.onSectionClickListener as a
 * section and column pair, which the handler maps to one fixed number. x installs that static
 * listener and onDestroyView clears it, so the two calls must stay paired.
 */
package app.surah;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;
import androidx.fragment.app.u0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.elrevio.hafeziquran.R;
import com.elrevio.hafeziquran.activity.ViewerActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adapter.ParaAdapter;
import adapter.ParaGroup;
import adapter.ParaItem;
import selection.ItemSelection.ItemSelectionListener;
import androidx.core.content.ContextCompat;

/**
 * Keeps only the views, the adapter and one int as fields. All list data is rebuilt inside x each
 * time a view is created, while these fields belong to the fragment instance and outlive any
 * single view.
 */
public class ParaFragment extends n_2 {
    /**
     * Reassigned on every call to x with the RecyclerView found under R.id.recyclerPara in the
     * layout inflated by that call, so it refers to the view tree of the most recent x.
     */
    public RecyclerView recyclerView;
    /**
     * Replaced with a new ParaAdapter on each x call. The click listener is a static field on the
     * ParaAdapter class rather than on this instance, so replacing this field does not replace or
     * clear that listener.
     */
    public ParaAdapter adapter;

    /**
     * Starts at -1, the value RecyclerView uses for NO_POSITION, which lies below every valid
     * index. No method in this class assigns it, and as a fragment field it keeps its value when
     * the view is recreated.
     */
    public int selectedPosition = -1;
    /**
     * Builds the view in a fixed order: inflate, create the data for all 31 groups, attach
     * adapter, layout manager and divider, then set the selection, scroll and click listeners
     * before returning the root. If the divider drawable cannot be loaded it throws
     * IllegalArgumentException, no view is returned, and the static click listener from this call
     * is never set.
     */
    @Override
    public final View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the inflated layout is returned on its own rather than added to
        // container. Its layout params still come from container, and attaching is left to whoever
        // receives the returned view.
        View view = inflater.inflate(R.layout.fragment_para, container, false);


        // Each para holds exactly four ParaItem entries in column order: a title from a string
        // resource, a page label in Bengali digits, and one of the drawables one_fourth to
        // fourth_fourth. Arrays.asList returns a fixed-size list, so add or remove throws
        // UnsupportedOperationException, while set writes through to the backing array.
        List<ParaItem> para1 = Arrays.asList(
                new ParaItem(q().getString(R.string.g1_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g1_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g1_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g1_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)
        );
        // Same shape as para1 with resources g2_c1 to g2_c4. In paras 1 to 28 the labels read 1,
        // 6, 11 and 16, five apart. That is the same step of 5 the handler below uses between
        // neighbouring click values in its early sections.
        List<ParaItem> para2 = Arrays.asList(
                new ParaItem(q().getString(R.string.g2_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g2_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g2_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g2_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        // The q().getString calls run here, once per item, on every call to x. Across the thirty
        // lists that is 120 lookups during each view creation, and the resulting strings are fixed
        // into the items until the next x call.
        List<ParaItem> para3 = Arrays.asList(
                new ParaItem(q().getString(R.string.g3_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g3_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g3_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g3_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        // The handler below tests columnIndex 0 to 3, and each list here holds four items in that
        // same order, with one_fourth first and fourth_fourth last. Adding a fifth item would give
        // a column that no branch matches.
        List<ParaItem> para4 = Arrays.asList(
                new ParaItem(q().getString(R.string.g4_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g4_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g4_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g4_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para5 = Arrays.asList(
                new ParaItem(q().getString(R.string.g5_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g5_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g5_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g5_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para6 = Arrays.asList(
                new ParaItem(q().getString(R.string.g6_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g6_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g6_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g6_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para7 = Arrays.asList(
                new ParaItem(q().getString(R.string.g7_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g7_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g7_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g7_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para8 = Arrays.asList(
                new ParaItem(q().getString(R.string.g8_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g8_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g8_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g8_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para9 = Arrays.asList(
                new ParaItem(q().getString(R.string.g9_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g9_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g9_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g9_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para10 = Arrays.asList(
                new ParaItem(q().getString(R.string.g10_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g10_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g10_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g10_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para11 = Arrays.asList(
                new ParaItem(q().getString(R.string.g11_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g11_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g11_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g11_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para12 = Arrays.asList(
                new ParaItem(q().getString(R.string.g12_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g12_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g12_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g12_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para13 = Arrays.asList(
                new ParaItem(q().getString(R.string.g13_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g13_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g13_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g13_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para14 = Arrays.asList(
                new ParaItem(q().getString(R.string.g14_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g14_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g14_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g14_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para15 = Arrays.asList(
                new ParaItem(q().getString(R.string.g15_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g15_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g15_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g15_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para16 = Arrays.asList(
                new ParaItem(q().getString(R.string.g16_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g16_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g16_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g16_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para17 = Arrays.asList(
                new ParaItem(q().getString(R.string.g17_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g17_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g17_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g17_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para18 = Arrays.asList(
                new ParaItem(q().getString(R.string.g18_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g18_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g18_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g18_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para19 = Arrays.asList(
                new ParaItem(q().getString(R.string.g19_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g19_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g19_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g19_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para20 = Arrays.asList(
                new ParaItem(q().getString(R.string.g20_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g20_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g20_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g20_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para21 = Arrays.asList(
                new ParaItem(q().getString(R.string.g21_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g21_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g21_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g21_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para22 = Arrays.asList(
                new ParaItem(q().getString(R.string.g22_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g22_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g22_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g22_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para23 = Arrays.asList(
                new ParaItem(q().getString(R.string.g23_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g23_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g23_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g23_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para24 = Arrays.asList(
                new ParaItem(q().getString(R.string.g24_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g24_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g24_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g24_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para25 = Arrays.asList(
                new ParaItem(q().getString(R.string.g25_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g25_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g25_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g25_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para26 = Arrays.asList(
                new ParaItem(q().getString(R.string.g26_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g26_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g26_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g26_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para27 = Arrays.asList(
                new ParaItem(q().getString(R.string.g27_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g27_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g27_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g27_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        List<ParaItem> para28 = Arrays.asList(
                new ParaItem(q().getString(R.string.g28_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g28_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g28_c3), "১১-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g28_c4), "১৬-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        // Para 29's labels break the 1, 6, 11, 16 pattern and read 1, 6, 13 and 19. The handler's
        // section 28 likewise departs from its step of 5, passing 561, 566, 572 and 579.
        List<ParaItem> para29 = Arrays.asList(
                new ParaItem(q().getString(R.string.g29_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g29_c2), "৬-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g29_c3), "১৩-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g29_c4), "১৯-পৃষ্ঠা",R.drawable.fourth_fourth)

        );
        // Para 30's labels read 1, 7, 13 and 20. The handler's section 29 passes 585, 591, 597 and
        // 604, and subtracting 585 and adding 1 gives exactly 1, 7, 13 and 20. For paras 1 to 28
        // the same arithmetic gives 1, 6, 11 and 16, for example 41 − 41 + 1 = 1 and 56 − 41 + 1 =
        // 16.
        List<ParaItem> para30 = Arrays.asList(
                new ParaItem(q().getString(R.string.g30_c1), "১-পৃষ্ঠা",R.drawable.one_fourth),
                new ParaItem(q().getString(R.string.g30_c2), "৭-পৃষ্ঠা",R.drawable.two_fourth),
                new ParaItem(q().getString(R.string.g30_c3), "১৩-পৃষ্ঠা",R.drawable.three_fourth),
                new ParaItem(q().getString(R.string.g30_c4), "২০-পৃষ্ঠা",R.drawable.fourth_fourth)

        );


        List<ParaGroup> groupList = Arrays.asList(
                new ParaGroup("\u0627\u0644\u0653\u0645\u0651\u0653\u06da\u200f \ufd3f\u06f1\ufd3e","১","পারা-১", para1),
                new ParaGroup("\u0633\u064e\u064a\u064e\u0642\u064f\u0648\u06e1\u0644\u064f \u0627\u0644\u0633\u0651\u064f\u0641\u064e\u0647\u064e\u0627\u0653\u0621\u064f","২","পারা-২", para2),
                new ParaGroup("تِلۡكَ الرُّسُلُ","৩","পারা-৩", para3),
                new ParaGroup("لَنۡ تَنَالُوا الۡبِرَّ","৪","পারা-৪", para4),
                new ParaGroup("\u0648\u0651\u064e\u0627\u0644\u06e1\u0645\u064f\u062d\u06e1\u0635\u064e\u0646\u0670\u062a\u064f \u0645\u0650\u0646\u064e \u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0653\u0621\u0650","৫","পারা-৫", para5),
                new ParaGroup("\u0644\u064e\u0627 \u064a\u064f\u062d\u0650\u0628\u0651\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0627\u0644\u06e1\u062c\u064e\u0640\u0640\u0647\u06e1\u0631\u064e","৬","পারা-৬", para6),
                new ParaGroup("وَاِذَا سَمِعُوۡا مَاۤ اُنۡزِلَ","৭","পারা-৭", para7),
                new ParaGroup("وَلَوۡ اَنَّـنَا نَزَّلۡنَاۤ","৮","পারা-৮", para8),
                new ParaGroup("قَالَ الۡمَلَاُ الَّذِيۡنَ","৯","পারা-৯", para9),
                new ParaGroup("وَاعۡلَمُوۡۤا اَنَّمَا","১০","পারা-১০", para10),
                new ParaGroup("يَعۡتَذِرُوۡنَ اِلَيۡكُمۡ","১১","পারা-১১", para11),
                new ParaGroup("\u0648\u064e\u0645\u064e\u0627 \u0645\u0650\u0646\u06e1 \u062f\u064e\u0627\u0653 \u0628\u0651\u064e\u0629\u064d","১২","পারা-১২", para12),
                new ParaGroup("\u0648\u064e\u0645\u064e\u0627\u06e4 \u0627\u064f\u0628\u064e\u0631\u0651\u0650\u0626\u064f \u0646\u064e\u0641\u06e1\u0633\u0650\u0649\u06e1\u200c\u06da","১৩","পারা-১৩", para13),
                new ParaGroup("رُبَمَا يَوَدُّ الَّذِيۡنَ","১৪","পারা-১৪", para14),
                new ParaGroup("سُبۡحٰنَ الَّذِىۡۤ اَسۡرٰى","১৫","পারা-১৫", para15),
                new ParaGroup("قَالَ اَ لَمۡ اَ قُلْ لَّكَ","১৬","পারা-১৬", para16),
                new ParaGroup("\u0627\u0650\u0642\u06e1\u062a\u064e\u0631\u064e\u0628\u064e \u0644\u0650\u0644\u0646\u0651\u064e\u0627\u0633\u0650","১৭","পারা-১৭", para17),
                new ParaGroup("\u0642\u064e\u062f\u06e1 \u0627\u064e\u0641\u06e1\u0644\u064e\u062d\u064e \u0627\u0644\u06e1\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u06e1\u0646\u064e\u06d9\u200f \ufd3f\u06f1\ufd3e","১৮","পারা-১৮", para18),
                new ParaGroup("وَقَالَ الَّذِيۡنَ","১৯","পারা-১৯", para19),
                new ParaGroup("اَمَّنۡ خَلَقَ السَّمٰوٰتِ","২০","পারা-২০", para20),
                new ParaGroup("اُتۡلُ مَاۤ اُوۡحِىَ","২১","পারা-২১", para21),
                new ParaGroup("وَمَنۡ يَّقۡنُتۡ","২২","পারা-২২", para22),
                new ParaGroup("وَمَا لِىَ لَاۤ","২৩","পারা-২৩", para23),
                new ParaGroup("فَمَنۡ اَظۡلَمُ","২৪","পারা-২৪", para24),
                new ParaGroup("اِلَيۡهِ يُرَدُّ","২৫","পারা-২৫", para25),
                new ParaGroup("\u062d\u0670\u0645\u0653\u200f \ufd3f\u06f1\ufd3e","২৬","পারা-২৬", para26),
                new ParaGroup("قَالَ فَمَا خَطۡبُكُمۡ","২৭","পারা-২৭", para27),
                new ParaGroup("قَدۡ سَمِعَ اللّٰهُ","২৮","পারা-২৮", para28),
                new ParaGroup("تَبٰرَكَ الَّذِىۡ","২৯","পারা-২৯", para29),
                new ParaGroup("\u0639\u064e\u0645\u0651\u064e \u064a\u064e\u062a\u064e\u0633\u064e\u0627\u0653\u0621\u064e\u0644\u064f\u0648\u06e1\u0646\u064e\u200c\u06da\u200f \ufd3f\u06f1\ufd3e","৩০","পারা-৩০", para30),
                new ParaGroup("دعاء ختم القرآن الكريم","খ","খতমে কুরআনের দুআ", Collections.emptyList())
        );

        // Initialize views
        recyclerView = view.findViewById(R.id.recyclerPara);
        // Receives m() and the 31-group list built just above. Because a new adapter is made on
        // every x call, no adapter state from an earlier view carries into this one.
        adapter = new ParaAdapter(m(), groupList);
        // vertical orientation
        recyclerView.setLayoutManager(new LinearLayoutManager(i(), LinearLayoutManager.VERTICAL, false));
        // Promises RecyclerView that changes to the adapter's items never change the
        // RecyclerView's own size, which lets it skip relaying out itself when items change. This
        // holds only while the layout gives the list a size that does not depend on its content.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        //Apply Divider
        DividerItemDecoration dividerItemDecoration =new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        // ContextCompat.getDrawable can return null, so the result is checked before it reaches
        // setDrawable. DividerItemDecoration.setDrawable rejects null with its own
        // IllegalArgumentException.
        Drawable myVerticalDivider = ContextCompat.getDrawable(i(), R.drawable.my_custom_divider);
        if (myVerticalDivider == null) {
            // Throwing here ends x before the selection listener, scroll listener and static click
            // listener are installed, and the fragment gets no view from this call.
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        // Replaces the decoration's default divider with my_custom_divider. It is set before the
        // decoration is attached on the next line, so the first draw already uses it.
        dividerItemDecoration.setDrawable(myVerticalDivider);
        // The VERTICAL orientation matches the vertical LinearLayoutManager, so one divider is
        // drawn between stacked rows using the height of my_custom_divider.
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The anonymous class overrides nothing, which compiles only because ItemSelectionListener
        // leaves no abstract method. The adapter therefore receives a non-null listener whose
        // calls run whatever default methods the interface declares, if any.
        adapter.itemSelectionListener = new ItemSelectionListener() {
        };
        // Scroll listener
        recyclerView.addOnScrollListener(new ScrollListener());

        // The field is static on ParaAdapter, so every ParaAdapter reads this single listener. The
        // anonymous class keeps a reference to this fragment through ParaFragment.this and m(). It
        // is assigned last in x, so until this line runs the field keeps its previous value, which
        // is null after onDestroyView.
        ParaAdapter.onSectionClickListener = new ParaAdapter.OnSectionClickListener() {
            // Maps a section and column pair to one position value. Every branch tests a distinct
            // pair, so at most one matches. Any pair outside sectionIndex 0 to 29 and columnIndex
            // 0 to 3, such as sectionIndex 30 or a negative index, builds no Intent and makes no
            // call. All 120 tests run on each click because there is no else, and their order does
            // not change the result.
            @Override
            public void onItemClick(int sectionIndex, int columnIndex) {

                // For sections 0 to 27, column 0 opens page 20 × sectionIndex + 1. For example,
                // section 0 gives 1, section 1 gives 21 and section 3 gives 61. Columns 1 to 3
                // follow with that start plus 5, 10 and 15 in each of these sections: section 1
                // gives 21, 26, 31 and 36.
                if (sectionIndex == 0 && columnIndex == 0) {
                    // Each click builds a fresh explicit Intent, with m() supplying the Context
                    // argument that constructor needs, so nothing is shared between clicks. Up to
                    // section 28 column 1, the values follow one formula, 5 × (4 × sectionIndex +
                    // columnIndex) + 1. That is a single run stepping by 5 from 1 up to 566, and
                    // here it gives 5 × 0 + 1 = 1.
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    // Every branch passes the key "position", its number, this fragment and the
                    // same Intent twice to u0_2.j. Only the number differs between branches, so
                    // any change to the key must be repeated in all 120 calls.
                    u0_2.j(intent, "position", 1, ParaFragment.this, intent);
                }
                // Column 1 of section 0: 5 × (0 + 1) + 1 = 6, five above column 0.
                if (sectionIndex == 0 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 6, ParaFragment.this, intent);
                }
                if (sectionIndex == 0 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 11, ParaFragment.this, intent);
                }
                if (sectionIndex == 0 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 16, ParaFragment.this, intent);
                }
                // Section 1 continues from section 0's last value 16: 16 + 5 = 21, which is also 5
                // × (4 × 1 + 0) + 1. Because the run has no gaps, every section's first value is 5
                // above the previous section's last.
                if (sectionIndex == 1 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 21, ParaFragment.this, intent);
                }
                if (sectionIndex == 1 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 26, ParaFragment.this, intent);
                }
                if (sectionIndex == 1 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 31, ParaFragment.this, intent);
                }
                if (sectionIndex == 1 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 36, ParaFragment.this, intent);
                }
                // Section 2: 5 × (8 + 0) + 1 = 41, and its columns climb by 5 each to 56. That is
                // 5 above section 1's last value of 36.
                if (sectionIndex == 2 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 41, ParaFragment.this, intent);
                }
                if (sectionIndex == 2 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 46, ParaFragment.this, intent);
                }
                if (sectionIndex == 2 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 51, ParaFragment.this, intent);
                }
                if (sectionIndex == 2 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 56, ParaFragment.this, intent);
                }
                // Section 3 covers 61 to 76. Column 2, for example, gives 5 × (12 + 2) + 1 = 71,
                // which matches its literal.
                if (sectionIndex == 3 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 61, ParaFragment.this, intent);
                }
                if (sectionIndex == 3 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 66, ParaFragment.this, intent);
                }
                if (sectionIndex == 3 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 71, ParaFragment.this, intent);
                }
                if (sectionIndex == 3 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 76, ParaFragment.this, intent);
                }
                // Section 4 covers 81 to 96. Column 3 gives 5 × (16 + 3) + 1 = 96, the last value
                // before section 5 starts at 101.
                if (sectionIndex == 4 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 81, ParaFragment.this, intent);
                }
                if (sectionIndex == 4 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 86, ParaFragment.this, intent);
                }
                if (sectionIndex == 4 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 91, ParaFragment.this, intent);
                }
                if (sectionIndex == 4 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 96, ParaFragment.this, intent);
                }
                // Section 5 starts at 20 × 5 + 1 = 101, which is 5 × 20 + 1 by the single formula,
                // and ends at 116.
                if (sectionIndex == 5 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 101, ParaFragment.this, intent);
                }
                if (sectionIndex == 5 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 106, ParaFragment.this, intent);
                }
                if (sectionIndex == 5 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 111, ParaFragment.this, intent);
                }
                if (sectionIndex == 5 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 116, ParaFragment.this, intent);
                }
                // Section 6 covers 121 to 136. Column 1 gives 5 × (24 + 1) + 1 = 126.
                if (sectionIndex == 6 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 121, ParaFragment.this, intent);
                }
                if (sectionIndex == 6 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 126, ParaFragment.this, intent);
                }
                if (sectionIndex == 6 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 131, ParaFragment.this, intent);
                }
                if (sectionIndex == 6 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 136, ParaFragment.this, intent);
                }
                // Section 7 covers 141 to 156. Its first value is 5 above section 6's last value,
                // 136.
                if (sectionIndex == 7 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 141, ParaFragment.this, intent);
                }
                if (sectionIndex == 7 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 146, ParaFragment.this, intent);
                }
                if (sectionIndex == 7 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 151, ParaFragment.this, intent);
                }
                if (sectionIndex == 7 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 156, ParaFragment.this, intent);
                }
                // Section 8 covers 161 to 176. Column 2 gives 5 × (32 + 2) + 1 = 171.
                if (sectionIndex == 8 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 161, ParaFragment.this, intent);
                }
                if (sectionIndex == 8 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 166, ParaFragment.this, intent);
                }
                if (sectionIndex == 8 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 171, ParaFragment.this, intent);
                }
                if (sectionIndex == 8 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 176, ParaFragment.this, intent);
                }
                // Section 9 covers 181 to 196. Column 3 gives 5 × (36 + 3) + 1 = 196.
                if (sectionIndex == 9 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 181, ParaFragment.this, intent);
                }
                if (sectionIndex == 9 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 186, ParaFragment.this, intent);
                }
                if (sectionIndex == 9 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 191, ParaFragment.this, intent);
                }
                if (sectionIndex == 9 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 196, ParaFragment.this, intent);
                }
                // Section 10 starts at 20 × 10 + 1 = 201, the first three-digit start above 200,
                // and ends at 216.
                if (sectionIndex == 10 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 201, ParaFragment.this, intent);
                }
                if (sectionIndex == 10 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 206, ParaFragment.this, intent);
                }
                if (sectionIndex == 10 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 211, ParaFragment.this, intent);
                }
                if (sectionIndex == 10 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 216, ParaFragment.this, intent);
                }
                // Section 11 covers 221 to 236. Column 1 gives 5 × (44 + 1) + 1 = 226.
                if (sectionIndex == 11 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 221, ParaFragment.this, intent);
                }
                if (sectionIndex == 11 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 226, ParaFragment.this, intent);
                }
                if (sectionIndex == 11 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 231, ParaFragment.this, intent);
                }
                if (sectionIndex == 11 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 236, ParaFragment.this, intent);
                }
                // Section 12 covers 241 to 256. Its start is 5 above section 11's last value, 236.
                if (sectionIndex == 12 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 241, ParaFragment.this, intent);
                }
                if (sectionIndex == 12 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 246, ParaFragment.this, intent);
                }
                if (sectionIndex == 12 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 251, ParaFragment.this, intent);
                }
                if (sectionIndex == 12 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 256, ParaFragment.this, intent);
                }
                // Section 13 covers 261 to 276. Column 2 gives 5 × (52 + 2) + 1 = 271.
                if (sectionIndex == 13 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 261, ParaFragment.this, intent);
                }
                if (sectionIndex == 13 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 266, ParaFragment.this, intent);
                }
                if (sectionIndex == 13 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 271, ParaFragment.this, intent);
                }
                if (sectionIndex == 13 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 276, ParaFragment.this, intent);
                }
                // Section 14 covers 281 to 296. Column 3 gives 5 × (56 + 3) + 1 = 296.
                if (sectionIndex == 14 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 281, ParaFragment.this, intent);
                }
                if (sectionIndex == 14 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 286, ParaFragment.this, intent);
                }
                if (sectionIndex == 14 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 291, ParaFragment.this, intent);
                }
                if (sectionIndex == 14 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 296, ParaFragment.this, intent);
                }
                // Section 15 starts at 301 and ends at 316. By the single formula its column 0 is
                // 5 × 60 + 1 = 301.
                if (sectionIndex == 15 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 301, ParaFragment.this, intent);
                }
                if (sectionIndex == 15 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 306, ParaFragment.this, intent);
                }
                if (sectionIndex == 15 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 311, ParaFragment.this, intent);
                }
                if (sectionIndex == 15 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 316, ParaFragment.this, intent);
                }
                // Section 16 covers 321 to 336. Column 1 gives 5 × (64 + 1) + 1 = 326.
                if (sectionIndex == 16 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 321, ParaFragment.this, intent);
                }
                if (sectionIndex == 16 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 326, ParaFragment.this, intent);
                }
                if (sectionIndex == 16 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 331, ParaFragment.this, intent);
                }
                if (sectionIndex == 16 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 336, ParaFragment.this, intent);
                }
                // Section 17 covers 341 to 356. Column 1 gives 5 × 69 + 1 = 346.
                if (sectionIndex == 17 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 341, ParaFragment.this, intent);
                }
                if (sectionIndex == 17 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 346, ParaFragment.this, intent);
                }
                if (sectionIndex == 17 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 351, ParaFragment.this, intent);
                }
                if (sectionIndex == 17 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 356, ParaFragment.this, intent);
                }
                // Section 18 covers 361 to 376. Column 2 gives 5 × (72 + 2) + 1 = 371.
                if (sectionIndex == 18 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 361, ParaFragment.this, intent);
                }
                if (sectionIndex == 18 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 366, ParaFragment.this, intent);
                }
                if (sectionIndex == 18 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 371, ParaFragment.this, intent);
                }
                if (sectionIndex == 18 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 376, ParaFragment.this, intent);
                }
                // Section 19 covers 381 to 396. Column 3 gives 5 × (76 + 3) + 1 = 396, and the
                // next section starts at 401.
                if (sectionIndex == 19 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 381, ParaFragment.this, intent);
                }
                if (sectionIndex == 19 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 386, ParaFragment.this, intent);
                }
                if (sectionIndex == 19 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 391, ParaFragment.this, intent);
                }
                if (sectionIndex == 19 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 396, ParaFragment.this, intent);
                }
                // Section 20 starts at 20 × 20 + 1 = 401 and ends at 416.
                if (sectionIndex == 20 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 401, ParaFragment.this, intent);
                }
                if (sectionIndex == 20 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 406, ParaFragment.this, intent);
                }
                if (sectionIndex == 20 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 411, ParaFragment.this, intent);
                }
                if (sectionIndex == 20 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 416, ParaFragment.this, intent);
                }
                // Section 21 covers 421 to 436. Column 1 gives 5 × (84 + 1) + 1 = 426.
                if (sectionIndex == 21 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 421, ParaFragment.this, intent);
                }
                if (sectionIndex == 21 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 426, ParaFragment.this, intent);
                }
                if (sectionIndex == 21 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 431, ParaFragment.this, intent);
                }
                if (sectionIndex == 21 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 436, ParaFragment.this, intent);
                }
                // Section 22 covers 441 to 456. Column 3 gives 5 × (88 + 3) + 1 = 456.
                if (sectionIndex == 22 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 441, ParaFragment.this, intent);
                }
                if (sectionIndex == 22 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 446, ParaFragment.this, intent);
                }
                if (sectionIndex == 22 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 451, ParaFragment.this, intent);
                }
                if (sectionIndex == 22 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 456, ParaFragment.this, intent);
                }
                // Section 23 covers 461 to 476. Column 2 gives 5 × (92 + 2) + 1 = 471.
                if (sectionIndex == 23 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 461, ParaFragment.this, intent);
                }
                if (sectionIndex == 23 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 466, ParaFragment.this, intent);
                }
                if (sectionIndex == 23 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 471, ParaFragment.this, intent);
                }
                if (sectionIndex == 23 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 476, ParaFragment.this, intent);
                }
                // Section 24 covers 481 to 496. Its start is 5 above section 23's last value, 476.
                if (sectionIndex == 24 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 481, ParaFragment.this, intent);
                }
                if (sectionIndex == 24 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 486, ParaFragment.this, intent);
                }
                if (sectionIndex == 24 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 491, ParaFragment.this, intent);
                }
                if (sectionIndex == 24 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 496, ParaFragment.this, intent);
                }
                // Section 25 starts at 20 × 25 + 1 = 501 and ends at 516.
                if (sectionIndex == 25 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 501, ParaFragment.this, intent);
                }
                if (sectionIndex == 25 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 506, ParaFragment.this, intent);
                }
                if (sectionIndex == 25 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 511, ParaFragment.this, intent);
                }
                if (sectionIndex == 25 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 516, ParaFragment.this, intent);
                }
                // Section 26 covers 521 to 536. Column 1 gives 5 × (104 + 1) + 1 = 526.
                if (sectionIndex == 26 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 521, ParaFragment.this, intent);
                }
                if (sectionIndex == 26 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 526, ParaFragment.this, intent);
                }
                if (sectionIndex == 26 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 531, ParaFragment.this, intent);
                }
                if (sectionIndex == 26 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 536, ParaFragment.this, intent);
                }
                // Section 27 is the last section that follows both the existing formula and the
                // single run of 5 in all four columns: 541, 546, 551 and 556.
                if (sectionIndex == 27 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 541, ParaFragment.this, intent);
                }
                if (sectionIndex == 27 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 546, ParaFragment.this, intent);
                }
                if (sectionIndex == 27 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 551, ParaFragment.this, intent);
                }
                if (sectionIndex == 27 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 556, ParaFragment.this, intent);
                }
                // Section 28 keeps the formula only in columns 0 and 1, giving 561 and 566. Column
                // 2 passes 572 where the formula gives 571, and column 3 passes 579 where it gives
                // 576, so rewriting this section by formula would change two values.
                if (sectionIndex == 28 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 561, ParaFragment.this, intent);
                }
                if (sectionIndex == 28 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 566, ParaFragment.this, intent);
                }
                // Column 2 passes 572, six above column 1's 566.
                if (sectionIndex == 28 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 572, ParaFragment.this, intent);
                }
                // Column 3 passes 579, seven above 572. Section 29 then starts at 585, six above
                // this value.
                if (sectionIndex == 28 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 579, ParaFragment.this, intent);
                }
                // Section 29 starts at 585, not at 20 × 29 + 1 = 581. Its values 585, 591, 597 and
                // 604 step by 6, 6 and 7.
                if (sectionIndex == 29 && columnIndex == 0) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 585, ParaFragment.this, intent);
                }
                if (sectionIndex == 29 && columnIndex == 1) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 591, ParaFragment.this, intent);
                }
                // Column 2 passes 597, six above column 1's 591.
                if (sectionIndex == 29 && columnIndex == 2) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 597, ParaFragment.this, intent);
                }
                // 604 is the largest value any branch passes, and 1 is the smallest. Every handled
                // pair therefore yields a number from 1 to 604, with no value repeated across
                // branches.
                if (sectionIndex == 29 && columnIndex == 3) {
                    Intent intent = new Intent(m(), ViewerActivity.class);
                    u0_2.j(intent, "position", 604, ParaFragment.this, intent);
                }

            }
        };

        // Returns the root inflated above, not container. Reaching this line means the static
        // click listener was assigned, so any view this method returns comes with that listener
        // installed.
        return view;
    }

    /**
     * Pairs with x: the view x built is being torn down. From here until the next x call reaches
     * its final assignment, the shared static field is null and holds no handler that would call
     * m() on this fragment.
     */
    @Override
    public void onDestroyView() {
        // The base teardown runs first. If it throws, the line below does not run and the static
        // field keeps this fragment's listener.
        super.onDestroyView();
        // The static listener holds this fragment; the next onCreateView installs a new one.
        ParaAdapter.onSectionClickListener = null;
    }
}
