/*
 * Shows one stored page image per RecyclerView row. For each row, onBindViewHolder reads a boolean
 * preference to choose the page folder and builds the file path under the app's external pictures
 * directory. If the file exists, Picasso loads it into the holder's ImageView; otherwise the row
 * is cleared to the background colour.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.hafeziquran.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import model.PageItem;
import viewholder.PageViewHolder;

public final class PageImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final Context context;
    public final ArrayList<PageItem> pages;

    public PageImageAdapter(Context context, ArrayList<PageItem> pages) {
        this.context = context;
        // Keeps the caller's list itself, so changes made to it show only after a notify call.
        this.pages = pages;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup rv, int type) {
        return new PageViewHolder(LayoutInflater
                .from(context).inflate(R.layout.image_container_layout, rv, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        final PageViewHolder holder = (PageViewHolder) viewHolder;
        final PageItem page = pages.get(position);
        String dir = "/HafeziPages/";
        // Read on every bind, so flipping SELECTED_PAGES changes the folder for rows bound
        // afterwards. For example, with the flag true and fileName "p1.png", the path ends in
        // "/TajwidPages/p1.png".
        if (context.getSharedPreferences("com.example", Context.MODE_PRIVATE)
                .getBoolean("SELECTED_PAGES", false)) {
            dir = "/TajwidPages/";
        }

        String pathToImage = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .getAbsoluteFile() + dir + page.fileName;
        File file = new File(pathToImage);
        ImageView view = holder.pageImage;
        if (file.exists()) {
            try {
                Uri uri = Uri.fromFile(file);
                // fit() scales the image to the ImageView's measured size; any exception here is
                // printed and not rethrown.
                Picasso.get().load(uri).fit().noFade().noPlaceholder().into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A recycled row drops the image of the page it showed before.
            view.setImageDrawable(null);
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColor));
        }

    }

    @Override
    public final int getItemCount() {
        return this.pages == null ? 0 : pages.size();
    }
}
