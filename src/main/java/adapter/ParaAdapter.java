/*
 * Flattens a list of para groups into one scrolling list, in which each group's header row is
 * followed by one row per quarter. The constructor builds the row table once. getItemViewType,
 * onBindViewHolder and getItemCount all read that table, so groups or quarters added to the lists
 * afterwards are not shown. Quarter rows forward taps to the static onSectionClickListener, which
 * every instance shares and which must be set before the first tap.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.hafeziquran.R;

import java.util.ArrayList;
import java.util.List;

import selection.ItemSelection;

/**
 * The para list: each group as a header row followed by one row per quarter. A tap on a quarter
 * calls the shared onSectionClickListener with the group's index and the quarter's index.
 */
public final class ParaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final int TYPE_HEADER = 0;
  private static final int TYPE_ITEM = 1;

  public interface OnSectionClickListener {
    void onItemClick(int sectionIndex, int columnIndex);
  }

  /**
   * Static, so the value set last receives taps from every ParaAdapter. A quarter tap while it is
   * null throws NullPointerException.
   */
  public static OnSectionClickListener onSectionClickListener;

  public ItemSelection.ItemSelectionListener itemSelectionListener;

  public final LayoutInflater inflater;
  public final List<ParaGroup> groups;
  // For each row: its group, and its quarter within the group (-1 for the group's header)
  private final List<int[]> rows = new ArrayList<>();

  public ParaAdapter(Context context, List<ParaGroup> groups) {
    this.inflater = LayoutInflater.from(context);
    this.groups = groups;
    // Example: two groups of 4 and 3 quarters give 9 rows: {0,-1}, {0,0} to {0,3}, {1,-1}, {1,0}
    // to {1,2}.
    for (int g = 0; g < groups.size(); g++) {
      rows.add(new int[]{g, -1});
      for (int i = 0; i < groups.get(g).items.size(); i++) {
        rows.add(new int[]{g, i});
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The -1 quarter index marks a header, and that view type picks the header layout in
    // onCreateViewHolder.
    return rows.get(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    int layout = viewType == TYPE_HEADER ? R.layout.item_para_header : R.layout.item_para_quarter;
    // A plain anonymous holder is enough because binding looks its views up with findViewById on
    // every bind.
    return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final int[] row = rows.get(position);
    ParaGroup group = groups.get(row[0]);
    View view = holder.itemView;
    if (row[1] < 0) {
      ((TextView) view.findViewById(R.id.paraHeading)).setText(group.heading);
      ((TextView) view.findViewById(R.id.paraNumber)).setText(group.number);
      ((TextView) view.findViewById(R.id.paraTitle)).setText(group.title);
      // Header rows set no click listener. Headers have their own view type, so a recycled header
      // view never carries a quarter's listener.
      return;
    }
    ParaItem item = group.items.get(row[1]);
    ((TextView) view.findViewById(R.id.quarterText)).setText(item.title);
    ((TextView) view.findViewById(R.id.pageText)).setText(item.page);
    ((ImageView) view.findViewById(R.id.quarterImage)).setImageResource(item.imageRes);
    // A new listener is set on every bind. It replaces the one left by the row this recycled view
    // showed before and captures this row's indices.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSectionClickListener.onItemClick(row[0], row[1]);
      }
    });
  }

  @Override
  public int getItemCount() {
    return rows.size();
  }
}
