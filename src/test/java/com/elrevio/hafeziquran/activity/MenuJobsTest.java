/*
 * Drives MainActivity's options menu under Robolectric and checks the dialogs, snackbars and
 * started intents that each item produces. Each test gets a freshly set-up activity from start().
 * menu() selects an item by id and returns the latest dialog. next(), nextUri() and chosen() pop
 * the activity's started intents in order. handlers() limits which URI schemes resolve, so store
 * links can be tested both with and without a store app. Posted work runs only when the main
 * looper is idled, so every action is followed by idle() before its effects are read.
 */
package com.elrevio.hafeziquran.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.elrevio.hafeziquran.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.clicksupport.TextStyler;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
  /**
   * Prefix of the web store URLs that are expected once no handler for the market scheme is
   * registered.
   */
  static final String WEB = "https://play.google.com/store/apps/";
  ActivityController<MainActivity> c;
  MainActivity a;

  @Before
  public void start() {
    // setup() takes the activity through create, start, resume and visible; the idle that follows
    // runs whatever it posted during those steps.
    a = (c = Robolectric.buildActivity(MainActivity.class).setup()).get();
    idle();
  }

  @After
  public void close() { c.close(); }

  static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

  /**
   * Dispatches the item straight to onOptionsItemSelected without inflating a real menu. For items
   * that open no dialog, the returned value is whatever dialog was shown last, or null, and
   * callers ignore it.
   */
  AlertDialog menu(int id) {
    a.onOptionsItemSelected(new RoboMenuItem(id));
    idle();
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  /**
   * Each call removes one intent from the shadow's queue, so starts must be read in the order they
   * happened; it returns null when nothing was started.
   */
  Intent next() { return shadowOf(a).getNextStartedActivity(); }

  String nextUri() { return next().getData().toString(); }

  /**
   * Asserts that the start went through a chooser and unwraps the inner intent, which is the one
   * carrying the mail or share details.
   */
  Intent chosen() {
    Intent c = next();
    assertEquals(Intent.ACTION_CHOOSER, c.getAction());
    return c.getParcelableExtra(Intent.EXTRA_INTENT);
  }

  void click(AlertDialog d, int button) { d.getButton(button).performClick(); idle(); }

  /**
   * Before returning the text, the background colour of the view two levels above the snackbar
   * text is checked against the app's snackbarBackground colour.
   */
  String snackbar() {
    TextView t = a.findViewById(com.google.android.material.R.id.snackbar_text);
    ColorDrawable bg = (ColorDrawable) ((android.view.View) t.getParent().getParent()).getBackground();
    assertEquals(ContextCompat.getColor(a, R.color.snackbarBackground), bg.getColor());
    return t.getText().toString();
  }

  /** Only activities for these URI schemes exist; other starts throw. */
  void handlers(String... schemes) {
    // A single fake component receives one VIEW filter per scheme, so only intents whose data uses
    // one of those schemes can resolve.
    ComponentName c = new ComponentName("store.app", "store.app.Main");
    shadowOf(a.getPackageManager()).addActivityIfNotPresent(c);
    for (String s : schemes) {
      IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
      f.addCategory(Intent.CATEGORY_DEFAULT);
      f.addDataScheme(s);
      shadowOf(a.getPackageManager()).addIntentFilterForActivity(c, f);
    }
    // With activity checking on, starting an intent that nothing resolves throws; this is what
    // lets the tests observe the fallback from market to web.
    shadowOf(a.getApplication()).checkActivities(true);
  }

  @Test
  public void ratingButtons() {
    // handlers() is not called here, so every start is recorded and the positive button is
    // expected to open the market details page for the app's own package. The other two buttons
    // only show snackbars, and each is checked for both its text and its colour.
    click(menu(R.id.rating), AlertDialog.BUTTON_POSITIVE);
    assertEquals("market://details?id=com.elrevio.hafeziquran", nextUri());
    click(menu(R.id.rating), AlertDialog.BUTTON_NEGATIVE);
    assertEquals("ইনশাআল্লাহ", snackbar());
    click(menu(R.id.rating), AlertDialog.BUTTON_NEUTRAL);
    assertEquals("জাযাকাল্লাহ!", snackbar());
  }

  @Test
  public void aboutDialogButtons() {
    AlertDialog d = menu(R.id.aboutUs);
    assertTrue(d.isShowing());
    assertEquals("সংস্করণঃ ১.০_৪", ((TextView) d.findViewById(R.id.version)).getText().toString());
    assertNull(((ImageView) d.findViewById(R.id.markaj_logo)).getColorFilter());
    // Advancing the clock 100 ms lets work posted with a delay of up to that long run before the
    // name's spans are read. Exactly one RainbowSpan is expected in the range 0 to 30.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    Spanned name = (Spanned) ((TextView) d.findViewById(R.id.markajul_karim)).getText();
    assertEquals(1, name.getSpans(0, 30, TextStyler.RainbowSpan.class).length);
    d.findViewById(R.id.phone_markaj).performClick();
    // Each contact row starts one VIEW intent, which is popped in click order; the phone row must
    // use the tel scheme.
    assertEquals("tel:", nextUri().substring(0, 4));
    d.findViewById(R.id.facebook_markaj).performClick();
    assertTrue(nextUri().startsWith("https://www.facebook.com/"));
    d.findViewById(R.id.tube_markaj).performClick();
    assertTrue(nextUri().startsWith("https://www.youtube.com/"));
    d.findViewById(R.id.gmail_markaj).performClick();
    // The mail row goes through a chooser, carries MainActivity.deviceInfo as its body, and has a
    // subject ending in VERSION_TAG.
    Intent mail = chosen();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals(MainActivity.deviceInfo, mail.getStringExtra(Intent.EXTRA_TEXT));
    assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(MainActivity.VERSION_TAG));
    d.findViewById(R.id.play_store).performClick();
    assertTrue(nextUri().startsWith("market://search"));
    // The dialog is checked only after idling, once the close click's effects have run.
    d.findViewById(R.id.close_dialog).performClick();
    idle();
    assertFalse(d.isShowing());
  }

  @Test
  @Config(qualifiers = "night")
  public void aboutLogoInvertedAtNight() {
    // Under the night qualifier the logo carries a colour filter, whereas aboutDialogButtons
    // expects none in the default configuration.
    assertNotNull(((ImageView) menu(R.id.aboutUs).findViewById(R.id.markaj_logo)).getColorFilter());
  }

  @Test
  public void feedbackAndReportMails() {
    // Feedback mail is expected to be a bare mailto with exactly one recipient and a subject that
    // starts with app_name.
    menu(R.id.feedback);
    Intent mail = chosen();
    assertEquals("mailto:", mail.getData().toString());
    assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(a.getString(R.string.app_name)));
    menu(R.id.report);
    mail = chosen();
    assertEquals(MainActivity.deviceInfo, mail.getStringExtra(Intent.EXTRA_TEXT));
    // These two checks pin the SDK level the test runs at and the version name 1.0_4; they also
    // pin the differing spacing of the two formats ("SDK: 35" in the body, "SDK :35" in the
    // subject).
    assertTrue(MainActivity.deviceInfo.contains("SDK: 35"));
    assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" [SDK :35 v :1.0_4]"));
  }

  @Test
  public void storeLinksUseMarketWhenAStoreAppExists() {
    // With both market and https resolving, both moreApp and the rating button's positive action
    // are expected to use market URIs.
    handlers("market", "https");
    menu(R.id.moreApp);
    assertTrue(nextUri().startsWith("market://search"));
    click(menu(R.id.rating), AlertDialog.BUTTON_POSITIVE);
    assertTrue(nextUri().startsWith("market://details"));
  }

  @Test
  public void storeLinksFallBackToWebWithoutAStoreApp() {
    // Only https resolves, so each market link must fall back to the web: moreApp and the about
    // dialog's store row go to the developer page, and rating goes to the details page.
    handlers("https");
    menu(R.id.moreApp);
    assertTrue(nextUri().startsWith(WEB + "dev"));
    click(menu(R.id.rating), AlertDialog.BUTTON_POSITIVE);
    assertEquals(WEB + "details?id=com.elrevio.hafeziquran", nextUri());
    menu(R.id.aboutUs).findViewById(R.id.play_store).performClick();
    assertTrue(nextUri().startsWith(WEB + "dev"));
  }

  @Test
  public void nuraniAppLaunchedWhenInstalledElseStorePage() {
    // With the package not installed, the item opens the package's store details page on the web.
    menu(R.id.hafezi_download);
    assertEquals(WEB + "details?id=com.example.nuraniquran", nextUri());
    String pkg = "com.example.nuraniquran";
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    // Installing the package alone is not enough; the MAIN/LAUNCHER filter added below is what
    // lets its launch intent resolve to the component that is then expected.
    shadowOf(a.getPackageManager()).installPackage(info);
    ComponentName main = new ComponentName(pkg, pkg + ".Main");
    IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
    f.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(a.getPackageManager()).addActivityIfNotPresent(main);
    shadowOf(a.getPackageManager()).addIntentFilterForActivity(main, f);
    menu(R.id.hafezi_download);
    assertEquals(main, next().getComponent());
  }

  @Test
  public void shareLinkOrApk() throws Exception {
    // Item 0 of the share list sends plain text containing the store details URL; item 1, further
    // down, shares the APK file itself.
    menu(R.id.appShare).getListView().performItemClick(null, 0, 0);
    idle();
    Intent text = chosen();
    assertEquals(Intent.ACTION_SEND, text.getAction());
    assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(WEB + "details?id="));

    // If no file exists at sourceDir, three bytes are written there so that the copy has content
    // to compare against.
    File apk = new File(a.getApplicationInfo().sourceDir);
    if (!apk.exists()) {
      apk.getParentFile().mkdirs();
      Files.write(apk.toPath(), new byte[] {1, 2, 3});
    }
    menu(R.id.appShare).getListView().performItemClick(null, 1, 1);
    idle();
    Uri uri = chosen().getParcelableExtra(Intent.EXTRA_STREAM);
    // The expected file name is app_name with its spaces removed, lowercased, with .apk appended;
    // for example, "Ab Cd" becomes "abcd.apk".
    String name = a.getString(R.string.app_name).replace(" ", "").toLowerCase() + ".apk";
    // The shared URI must use the provider authority and the extracted_apk path, and the file
    // copied under the external cache's ExtractedApk folder must match the source byte for byte.
    assertEquals("content://com.example.hafeziquran.provider/extracted_apk/" + Uri.encode(name), uri.toString());
    File copy = new File(a.getExternalCacheDir(), "ExtractedApk/" + name);
    assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(copy.toPath()));
  }
}
