/*
 * Exercises MainActivity's sura list on tab 1 and favourites list on tab 0 together with
 * FavoritesStore. It checks the page each row opens in the viewer, star toggling with its snackbar
 * and undo, and how favourites are matched and persisted. The static helpers idle, tab, row and
 * opened are also used by ParaListTest. Each test either builds its own activity through start()
 * or works with the store alone.
 */
package com.elrevio.hafeziquran.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrevio.hafeziquran.R;

import java.time.Duration;
import java.util.List;

import model.SuraItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import storage.FavoritesStore;

@RunWith(RobolectricTestRunner.class)
public class SuraListsTest {
  /**
   * Shares the application with the activity, so favourites added here before start() are what tab
   * 0 loads. A second FavoritesStore built later reads back only what was persisted.
   */
  private final FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication());
  private ActivityController<MainActivity> c;

  @After
  public void close() {
    // favouritesMatchByNameAndPersist never starts an activity, so c can still be null here.
    if (c != null) c.close();
  }

  static void idle() {
    // Advances the clock a full second instead of only running ready tasks, so work posted with
    // delays up to one second also runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /**
   * Idling after setCurrentItem lets the ViewPager create the page whose list is then looked up;
   * the result is null if no shown page has that id.
   */
  static RecyclerView tab(ActivityController<MainActivity> c, int i, int listId) {
    ViewPager pager = c.get().findViewById(R.id.view_pager);
    pager.setCurrentItem(i);
    idle();
    return pager.findViewById(listId);
  }

  static View row(RecyclerView list, int pos) {
    list.scrollToPosition(pos);
    idle();
    // Scrolling first makes sure a holder is bound for pos; if none is laid out, dereferencing
    // itemView throws.
    return list.findViewHolderForAdapterPosition(pos).itemView;
  }

  static Intent opened(MainActivity a) {
    Intent i = shadowOf(a).getNextStartedActivity();
    // Requires the next started activity to be the viewer, so any other start fails the test here.
    assertEquals(ViewerActivity.class.getName(), i.getComponent().getClassName());
    return i;
  }

  private RecyclerView start(int tab, int listId) {
    c = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    return tab(c, tab, listId);
  }

  private String snackbar() {
    return ((TextView) c.get().findViewById(R.id.snackbar_text)).getText().toString();
  }

  private static SuraItem sura(String n, String name) {
    // Only the number and the name are set; the three remaining fields are empty.
    return new SuraItem(n, name, "", "", "");
  }

  @Test
  public void suraRowOpensViewerAtItsPage() {
    row(start(1, R.id.sura_list), 2).performClick();
    // The third row of the sura list (index 2) opens the viewer at position 49.
    assertEquals(49, opened(c.get()).getIntExtra("position", -1));
  }

  @Test
  public void starInSuraListShowsInFavouritesWhereUnstarringDropsTheRow() {
    RecyclerView list = start(1, R.id.sura_list);
    View star = row(list, 2).findViewById(R.id.imgButton_Favourite);
    star.performClick();
    idle();
    // The star's tag tracks its state as "filled" or "empty". The two clicks on row 3 add and then
    // remove that favourite, so only row 2's favourite reaches tab 0.
    assertEquals("filled", star.getTag());
    assertTrue(snackbar().startsWith("বুকমার্কে"));
    View star3 = row(list, 3).findViewById(R.id.imgButton_Favourite);
    star3.performClick();
    star3.performClick();
    assertEquals("empty", star3.getTag());

    RecyclerView fav = tab(c, 0, R.id.favorites_list);
    assertEquals(1, fav.getChildCount());
    // Unstarring on the favourites tab removes both the row and the stored entry.
    row(fav, 0).findViewById(R.id.imgButton_Favourite).performClick();
    idle();
    assertEquals(0, fav.getChildCount());
    assertEquals(0, store.getFavorites().size());
  }

  @Test
  public void favouriteRowsOpenAtGetPageNumber() {
    // Includes a non-numeric sura number to cover its page mapping. Every open passes all four
    // favourites as DUA_DATA, and the positions are expected in row order as 1, 609, 610 and 358.
    String[] suras = {"1", "114", "খ", "25"};
    for (String n : suras) store.addFavorite(sura(n, "s" + n));
    RecyclerView fav = start(0, R.id.favorites_list);
    int[] pages = new int[4];
    for (int i = 0; i < 4; i++) {
      row(fav, i).performClick();
      Intent viewer = opened(c.get());
      pages[i] = viewer.getIntExtra("position", -1);
      assertEquals(4, viewer.getParcelableArrayListExtra("DUA_DATA").size());
    }
    assertArrayEquals(new int[] {1, 609, 610, 358}, pages);
  }

  @Test
  public void readdingAFavouriteOffersRemove() {
    store.addFavorite(sura("2", "আল-বাকারা"));
    store.addFavorite(sura("3", "আলে-ইমরান"));
    RecyclerView fav = start(0, R.id.favorites_list);
    // The entries are removed from the store after the list has loaded, so the rows stay on screen
    // with empty stars, and clicking them must add the entries back.
    store.removeFavorite(sura("2", "আল-বাকারা"));
    store.removeFavorite(sura("3", "আলে-ইমরান"));
    fav.getAdapter().notifyDataSetChanged();
    View star = row(fav, 0).findViewById(R.id.imgButton_Favourite);
    assertEquals("empty", star.getTag());
    star.performClick();
    idle();
    assertEquals(1, store.getFavorites().size());
    // a second row's empty star adds too
    View star2 = row(fav, 1).findViewById(R.id.imgButton_Favourite);
    star2.performClick();
    idle();
    assertEquals(2, store.getFavorites().size());
    assertEquals(2, fav.getAdapter().getItemCount());
    // The snackbar for an add offers an action, and clicking it undoes only the most recent add.
    assertEquals("Added to Favorites", snackbar());
    c.get().findViewById(R.id.snackbar_action).performClick();
    assertEquals(1, store.getFavorites().size());
    // after the undo the star adds again
    assertEquals("empty", star2.getTag());
    // Re-adding after the undo must not add a third row; the adapter keeps its two rows
    // throughout.
    star2.performClick();
    assertEquals(2, store.getFavorites().size());
    assertEquals(2, fav.getAdapter().getItemCount());
  }

  @Test
  public void favouritesMatchByNameAndPersist() {
    // Favourites are matched by suraName. The second add shares a name with the first and is
    // ignored, so the first entry's subSuraName is kept; the removal below succeeds despite its
    // unrelated number.
    store.addFavorite(new SuraItem("1", "আল-ফাতিহা", "first", "", ""));
    store.addFavorite(new SuraItem("9", "আল-ফাতিহা", "second", "", ""));
    store.addFavorite(sura("2", "আল-বাকারা"));
    // A fresh store instance reads back the same list, so changes are written to storage rather
    // than held in the instance.
    List<SuraItem> kept = new FavoritesStore(RuntimeEnvironment.getApplication()).getFavorites();
    assertEquals(2, kept.size());
    assertEquals("first", kept.get(0).subSuraName);
    store.removeFavorite(sura("x", "আল-ফাতিহা"));
    kept = new FavoritesStore(RuntimeEnvironment.getApplication()).getFavorites();
    assertEquals(1, kept.size());
    assertEquals("আল-বাকারা", kept.get(0).suraName);
  }
}
