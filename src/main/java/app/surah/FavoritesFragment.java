/*
 * Shows the favourite suras in a vertical list. The view is built once in onCreateView, but every
 * onResume replaces the adapter with a fresh read from FavoritesStore. That way, changes made on
 * another screen show up when the user returns to this tab.
 */
package app.surah;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.hafeziquran.R;

import app.adapter.SuraAdapter;
import storage.FavoritesStore;

/** The favourites tab: the stored favourite suras, reloaded each time the tab is resumed. */
public final class FavoritesFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        recyclerView = view.findViewById(R.id.favorites_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always runs after onCreateView, so recyclerView is already set here.
        recyclerView.setAdapter(new SuraAdapter(requireContext(), new FavoritesStore(requireContext()).getFavorites()));
    }
}
