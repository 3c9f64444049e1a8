/*
 * Tests ViewerActivity against page files kept under the external Pictures folder. It covers
 * showing a page image, saving the position on pause, asking to download when a set is incomplete,
 * and handling DownloadManager completions by extracting the zip, notifying and unregistering.
 * pages() creates a set of empty numbered files, start() launches the viewer at a position, and
 * clickOk() accepts the download dialog. Native graphics mode lets bitmaps actually decode so
 * their pixels can be read.
 */
package com.elrevio.hafeziquran.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.hafeziquran.R;
import com.squareup.picasso.PicassoProvider;

import core.TaskCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Toast text expected once a successful download has been extracted.
   */
  private static final String DONE = "পেইজ ডাউনলোড সম্পন্ন হয়েছে।";

  /** Android creates the manifest's providers at start; Robolectric leaves that to the test. */
  @Before
  public void installPicassoProvider() {
    Robolectric.setupContentProvider(PicassoProvider.class);
  }

  private File dir(String type, String sub) {
    return new File(app.getExternalFilesDir(type), sub);
  }

  /** Empty page files 001.jpg.. of a set; count + 1 is left out. */
  private File pages(String set, int count) throws IOException {
    File d = dir(Environment.DIRECTORY_PICTURES, set);
    d.mkdirs();
    // Names are zero-padded to three digits, for example 7 becomes "007.jpg"; a count of 0 creates
    // only the folder.
    for (int i = 1; i <= count; i++) new File(d, String.format("%03d.jpg", i)).createNewFile();
    return d;
  }

  private ActivityController<ViewerActivity> start(int position) {
    return Robolectric.buildActivity(ViewerActivity.class,
        new Intent(app, ViewerActivity.class).putExtra("position", position)).setup();
  }

  private void idleFor(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private AlertDialog dialog() {
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private ViewerActivity clickOk(String set, int count) throws IOException {
    pages(set, count);
    ViewerActivity a = start(0).get();
    // With too few pages a dialog is open right after start; the positive click starts the
    // download path, and idleFor(0) runs what the click queued.
    dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idleFor(0);
    return a;
  }

  @Test
  public void viewerShowsPageImageAndSavesPositionOnPause() throws Exception {
    // 611 files form a complete Hafezi set, so no dialog appears. Renaming 007.jpg away leaves
    // position 6 without a file, since position i shows file i + 1.
    File d = pages("HafeziPages", 611);
    new File(d, "007.jpg").renameTo(new File(d, "other"));
    Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    red.eraseColor(Color.RED);
    try (FileOutputStream out = new FileOutputStream(new File(d, "006.jpg"))) {
      // PNG bytes are written under a .jpg name; the red 8 by 8 bitmap lets a pixel check prove
      // which file was shown.
      red.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    ActivityController<ViewerActivity> c = start(5);
    assertNull(ShadowDialog.getLatestDialog());
    RecyclerView list = (RecyclerView) c.get().pager.getChildAt(0);
    ImageView page = null;
    // Images load off the main thread, so each round idles the looper and sleeps, for up to 100
    // rounds, until position 5 holds a drawable.
    for (int i = 0; i < 100 && (page == null || page.getDrawable() == null); i++) {
      idleFor(50);
      Thread.sleep(20);
      page = (ImageView) list.findViewHolderForAdapterPosition(5).itemView;
    }
    assertEquals(Color.RED, ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(2, 2));
    ImageView missing = (ImageView) list.findViewHolderForAdapterPosition(6).itemView;
    // A position whose file is missing keeps the plain background colour.
    assertEquals(app.getColor(R.color.backgroundColor), ((ColorDrawable) missing.getBackground()).getColor());

    c.pause();
    // Pausing at position 5 stores 5 under PAGE_POSITION in the "lastPage_Hifz" preferences.
    assertEquals(5, app.getSharedPreferences("lastPage_Hifz", Context.MODE_PRIVATE).getInt("PAGE_POSITION", -1));
  }

  @Test
  public void downloadCompleteExtractsZipAndNotifies() throws Exception {
    // With no pages at all, OK enqueues exactly one request targeting Downloads/HafeziPages.zip
    // and finishes the activity.
    ViewerActivity a = clickOk("HafeziPages", 0);
    assertTrue(a.isFinishing());
    DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    assertEquals(1, shadowOf(dm).getRequestCount());
    assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getDestination().getPath()
        .endsWith(Environment.DIRECTORY_DOWNLOADS + "/HafeziPages.zip"));

    File zip = dir(Environment.DIRECTORY_DOWNLOADS, "HafeziPages.zip");
    zip.getParentFile().mkdirs();
    // The zip holds one three-byte entry, so a successful extraction yields
    // Pictures/HafeziPages/001.jpg with length 3.
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      out.putNextEntry(new ZipEntry("HafeziPages/001.jpg"));
      out.write(new byte[] {1, 2, 3});
    }
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // another download's completion is not this one's
    String queued = ShadowToast.getTextOfLatestToast();
    complete(dm, 1, DownloadManager.STATUS_SUCCESSFUL);
    idleFor(5000);
    // Blocking on an empty task sent to the background executor gives work already queued there
    // the chance to finish before the files are checked, provided that executor runs tasks in
    // order.
    TaskCore.getInstance().executors.background.submit(() -> {}).get();
    assertFalse(dir(Environment.DIRECTORY_PICTURES, "HafeziPages/001.jpg").exists());
    assertNull(shadowOf(nm).getNotification(234));
    assertEquals(queued, ShadowToast.getTextOfLatestToast());

    complete(dm, 0, DownloadManager.STATUS_SUCCESSFUL);
    idleFor(0);
    TaskCore.getInstance().executors.background.submit(() -> {}).get();
    assertEquals(3, dir(Environment.DIRECTORY_PICTURES, "HafeziPages/001.jpg").length());
    // After the matching completion, no receiver is left for ACTION_DOWNLOAD_COMPLETE.
    assertTrue(shadowOf(app).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());

    // The notification is delayed: still absent 3900 ms after completion, present at 4000 ms on
    // the "Hafezi Notification" channel with the download_done icon, together with the DONE toast.
    idleFor(3900);
    assertNull(shadowOf(nm).getNotification(234));
    idleFor(100);
    Notification n = shadowOf(nm).getNotification(234);
    assertEquals("Hafezi Notification", n.getChannelId());
    assertEquals(R.drawable.download_done, n.getSmallIcon().getResId());
    assertEquals(DONE, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void tooFewPagesOpensDialogAndLaterFinishes() throws Exception {
    pages("HafeziPages", 610);
    ViewerActivity a = start(0).get();
    AlertDialog d = dialog();
    assertTrue(d.isShowing());
    // The dialog cannot be cancelled, so only its buttons close it; the negative button also
    // finishes the activity.
    assertFalse(shadowOf(d).isCancelable());
    d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idleFor(0);
    assertFalse(d.isShowing());
    assertTrue(a.isFinishing());
  }

  @Test
  public void okWithoutNetworkToastsAndFinishes() throws Exception {
    // With no active network, OK must only toast and finish, enqueuing no download request.
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    ViewerActivity a = clickOk("HafeziPages", 0);
    assertTrue(a.isFinishing());
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u09a8\u09c7\u099f\u0993\u09df\u09be\u09b0\u09cd\u0995"));
    assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
  }

  /** The download of the given id has ended with the given status. */
  private void complete(DownloadManager dm, long id, int status) {
    // The status is set only when a request with that id exists, but the broadcast is always sent,
    // so an unknown id simulates someone else's download finishing.
    if (id < shadowOf(dm).getRequestCount()) shadowOf(shadowOf(dm).getRequest(id)).setStatus(status);
    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
  }

  @Test
  public void tajwidSetNeeds612PagesAndFailedDownloadFails() throws Exception {
    // SELECTED_PAGES set to true in the "com.example" preferences selects the Tajwid set, which
    // needs 612 files. With all 612 there is no dialog; removing 612.jpg brings back the dialog
    // with the Tajwid message.
    app.getSharedPreferences("com.example", Context.MODE_PRIVATE).edit().putBoolean("SELECTED_PAGES", true).commit();
    pages("TajwidPages", 612);
    start(0);
    assertNull(ShadowDialog.getLatestDialog());
    new File(dir(Environment.DIRECTORY_PICTURES, "TajwidPages"), "612.jpg").delete();

    ViewerActivity a = clickOk("TajwidPages", 611);
    assertEquals(app.getString(R.string.aldilg_netConnection_tajwid),
        ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    assertTrue(a.isFinishing());
    DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getDestination().getPath().endsWith("/TajwidPages.zip"));

    // a zip left from before does not make a failed download a success
    File zip = dir(Environment.DIRECTORY_DOWNLOADS, "TajwidPages.zip");
    zip.getParentFile().mkdirs();
    // An empty zip already exists before the failed status is reported. The failure toast must
    // appear between 4400 and 4500 ms, replacing the earlier toast, and the receiver must still be
    // unregistered.
    new ZipOutputStream(new FileOutputStream(zip)).close();
    complete(dm, 0, DownloadManager.STATUS_FAILED);
    idleFor(4400);
    String queued = ShadowToast.getTextOfLatestToast();
    idleFor(100);
    assertNotEquals(queued, ShadowToast.getTextOfLatestToast());
    assertEquals("পেইজ ডাউনলোড ব্যার্থ হয়েছে!", ShadowToast.getTextOfLatestToast());
    assertTrue(shadowOf(app).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());
  }
}
