/*
 * Keeps the favourite list as one JSON array string under a single preferences key. Every change
 * reads the whole list, edits it and writes it all back. getFavorites parses the stored string.
 * addFavorite and removeFavorite look entries up by suraName through indexOf. save serialises the
 * list and stores it with apply.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import model.SuraItem;

/**
 * The favourite suras, kept as JSON in the app's preferences so they survive restarts. A favourite
 * matches by suraName alone.
 */
public final class FavoritesStore {
  private static final String PREFS = "favorites";
  private static final String KEY = "favorite_suras";

  private final SharedPreferences prefs;

  public FavoritesStore(Context context) {
    prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public ArrayList<SuraItem> getFavorites() {
    ArrayList<SuraItem> favorites = new ArrayList<>();
    try {
      // When nothing is stored yet, the default empty array yields an empty list.
      JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
      for (int i = 0; i < array.length(); i++) {
        JSONObject o = array.getJSONObject(i);
        favorites.add(new SuraItem(o.getString("circleText"), o.getString("suraName"),
          o.getString("subSuraName"), o.getString("sejdatulWajib"), o.getString("arabicSuraName")));
      }
    } catch (JSONException e) {
      // A malformed entry stops the loop, but the entries read before it are still returned.
      e.printStackTrace();
    }
    return favorites;
  }

  /** Adds the item unless a favourite of the same name is stored already. */
  public void addFavorite(SuraItem item) {
    ArrayList<SuraItem> favorites = getFavorites();
    // An item whose name is already stored is ignored, so preferences stay untouched and no
    // duplicate name is written.
    if (indexOf(favorites, item) < 0) {
      favorites.add(item);
      save(favorites);
    }
  }

  public void removeFavorite(SuraItem item) {
    ArrayList<SuraItem> favorites = getFavorites();
    // indexOf returns the first match, so each call removes at most one entry.
    int index = indexOf(favorites, item);
    if (index >= 0) {
      favorites.remove(index);
      save(favorites);
    }
  }

  private static int indexOf(ArrayList<SuraItem> favorites, SuraItem item) {
    for (int i = 0; i < favorites.size(); i++) {
      // Only names are compared, so an item with the same name but different texts still counts as
      // present.
      if (favorites.get(i).suraName.equals(item.suraName)) {
        return i;
      }
    }
    return -1;
  }

  private void save(ArrayList<SuraItem> favorites) {
    JSONArray array = new JSONArray();
    try {
      for (SuraItem item : favorites) {
        array.put(new JSONObject().put("circleText", item.circleText).put("suraName", item.suraName)
          .put("subSuraName", item.subSuraName).put("sejdatulWajib", item.sejdatulWajib)
          .put("arabicSuraName", item.arabicSuraName));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // apply updates the in-memory preferences at once and writes them to disk in the background; a
    // later getFavorites already sees the change.
    prefs.edit().putString(KEY, array.toString()).apply();
  }
}
