/*
 * Robolectric tests of the main screen, driven through MainActivity. They cover the start-up
 * layout and font, the keep-screen-on switch, the page-set menu choice, the floating button that
 * reopens the viewer, the storage permission flow and the clean-up on destroy. Within one test,
 * preferences persist across activities, so a later start reads what an earlier one wrote.
 * Robolectric resets them between tests, which is why each test begins from defaults.
 */
package com.elrevio.hafeziquran.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrevio.hafeziquran.R;
import com.google.android.material.tabs.TabLayout;

import fallback.NullHelper;
import fontwrap.FontContextWrapper;
import holder.Initializer;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  /**
   * Opens the app's private preferences file with the given name, the same store the activity
   * reads and writes.
   */
  private static SharedPreferences prefs(String name) {
    return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  private static MainActivity start() {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Drains the messages posted during start-up so the views have settled before any assertion.
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  /** The text of the snackbar shown on the activity's root layout, or null. */
  static String snackbarText(MainActivity a) {
    shadowOf(Looper.getMainLooper()).idle();
    // Searches the children from last to first, so the most recently added snackbar is found
    // first.
    for (int i = a.rootLayout.getChildCount() - 1; i >= 0; i--) {
      View bar = a.rootLayout.getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
      if (bar != null) {
        return ((TextView) bar).getText().toString();
      }
    }
    return null;
  }

  @Test
  public void startShowsToolbarTabsAndSuraList() throws Exception {
    // Stored before start, so the activity finds the preference already true and sets the
    // keep-screen-on window flag.
    prefs("com.example").edit().putBoolean("KEEP_SCREEN_ON", true).commit();
    MainActivity a = start();
    assertNotNull(a.getSupportActionBar());
    TabLayout tabs = a.findViewById(R.id.tabs);
    assertEquals(3, tabs.getTabCount());
    ViewPager pager = a.findViewById(R.id.view_pager);
    // Of the three tabs, the middle one, at index 1, is shown first.
    assertEquals(1, pager.getCurrentItem());
    RecyclerView list = pager.findViewById(R.id.sura_list);
    TextView name = list.getChildAt(0).findViewById(R.id.suraName);
    assertEquals("আল-ফাতিহা", name.getText().toString());
    // inflated text gets the very Typeface that FontContextWrapper loaded from fonts/Kalpurush.ttf
    Field font = FontContextWrapper.class.getDeclaredField("font");
    font.setAccessible(true);
    assertSame(font.get(null), name.getTypeface());
    assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    // After start-up, the helper copied by Initializer is a NullHelper.
    assertTrue(Initializer.helper instanceof NullHelper);
  }

  @Test
  public void keepScreenOnSwitchSetsFlagPrefAndSnackbar() {
    MainActivity a = start();
    Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
    SwitchCompat sw = (SwitchCompat) menu.findItem(R.id.action_switch).getActionView();
    // The switch starts off, because this test stored no preference.
    assertFalse(sw.isChecked());
    sw.setChecked(true);
    assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    assertTrue(prefs("com.example").getBoolean("KEEP_SCREEN_ON", false));
    // Turning the switch on sets the window flag, stores true and shows the screen-on snackbar.
    assertEquals(a.getString(R.string.screen_on_toast), snackbarText(a));
    sw.setChecked(false);
    assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // The default of true in this read proves that false was actually written, not just missing.
    assertFalse(prefs("com.example").getBoolean("KEEP_SCREEN_ON", true));
  }

  @Test
  public void pageSetItemFlipsSelectedPagesAndIsReadBack() {
    MainActivity a = start();
    Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
    // Selecting the item flips its checked state, stores true under SELECTED_PAGES and shows a
    // snackbar.
    a.onOptionsItemSelected(menu.findItem(R.id.subitem_1));
    assertTrue(menu.findItem(R.id.subitem_1).isChecked());
    assertTrue(prefs("com.example").getBoolean("SELECTED_PAGES", false));
    assertTrue(snackbarText(a).startsWith("তাজবিদ"));
    // A new activity reads the stored choice back into the menu, and selecting the item again
    // flips the stored value to false.
    MainActivity next = start();
    assertTrue(((Toolbar) next.findViewById(R.id.toolbar)).getMenu().findItem(R.id.subitem_1).isChecked());
    next.onOptionsItemSelected(((Toolbar) next.findViewById(R.id.toolbar)).getMenu().findItem(R.id.subitem_1));
    assertFalse(prefs("com.example").getBoolean("SELECTED_PAGES", true));
  }

  @Test
  public void fabReopensViewerAtSavedPage() {
    MainActivity a = start();
    // With no saved page, the viewer is started at position 0.
    a.findViewById(R.id.fab).performClick();
    Intent intent = shadowOf(a).getNextStartedActivity();
    assertEquals(ViewerActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(0, intent.getIntExtra("position", -1));
    // A position of 42 saved in lastPage_Hifz is passed as the position extra on the next click.
    prefs("lastPage_Hifz").edit().putInt("PAGE_POSITION", 42).commit();
    a.findViewById(R.id.fab).performClick();
    assertEquals(42, shadowOf(a).getNextStartedActivity().getIntExtra("position", -1));
  }

  @Test
  public void storagePermissionIsAskedUntilGranted() {
    MainActivity a = start();
    ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
    // Request code 101 identifies the storage request when the result comes back.
    assertEquals(101, request.requestCode);
    // Both an empty result array and a denial leave hasRun_dialog false.
    a.onRequestPermissionsResult(101, request.requestedPermissions, new int[0]);
    a.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
    assertFalse(prefs("hasRunBefore").getBoolean("hasRun_dialog", false));
    // Because the flag is still false, the next start asks for the permission again.
    MainActivity again = start();
    assertNotNull(shadowOf(again).getLastRequestedPermission());
    again.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    // A grant records hasRun_dialog, so a further start makes no permission request.
    assertTrue(prefs("hasRunBefore").getBoolean("hasRun_dialog", false));
    assertNull(shadowOf(start()).getLastRequestedPermission());
  }

  @Test
  public void destroyRemovesDownloadsOnlyWithWritePermission() throws Exception {
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
    File downloads = c.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    new File(downloads, "HafeziPages.zip").createNewFile();
    // Without WRITE_EXTERNAL_STORAGE, destroy leaves the downloads folder and its zip in place.
    c.pause().stop().destroy();
    assertTrue(downloads.exists());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // With the permission granted, destroying a second activity removes the whole downloads
    // folder.
    Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
    assertFalse(downloads.exists());
  }
}
