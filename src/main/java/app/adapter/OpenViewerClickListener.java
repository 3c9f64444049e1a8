/*
 * Starts ViewerActivity for a tapped sura row, sending the stored position as "position" and the
 * adapter's whole sura list as a parcelable list under "DUA_DATA".
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrevio.hafeziquran.activity.ViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener {
    public final SuraAdapter adapter;
    public final SuraAdapter.SuraViewHolder holder;
    /**
     * Fixed when the listener is made; SuraAdapter passes the start page from getPageNumber, not
     * the row index.
     */
    public final int position;

    public OpenViewerClickListener(SuraAdapter adapter, SuraAdapter.SuraViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(view.getContext(), ViewerActivity.class);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("DUA_DATA", adapter.items);
        context.startActivity(intent);
    }
}
