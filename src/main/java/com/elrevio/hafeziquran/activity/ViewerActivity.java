/*
 * Shows Quran page images in a swipeable ViewPager2, choosing between two page folders from a
 * saved preference and asking the user to download when the chosen folder holds too few files. It
 * opens at a page position passed in the intent extras, keeps the screen on if that preference is
 * set, and saves the current page whenever the activity pauses. A local broadcast receiver
 * subscribes to a messaging topic once registration completes and shows incoming push messages in
 * a dialog. The receiver is registered in onResume and unregistered in onPause or onDestroy,
 * except when the shared screen state is at stage 2; then onPause advances it to 3 and leaves the
 * receiver registered.
 */
package com.elrevio.hafeziquran.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.PageImageAdapter;
import com.elrevio.hafeziquran.R;
import com.google.firebase.messaging.FirebaseMessaging;

import data.PageList;
import dialogs.ActionClickListener;
import dialogs.ExitDialogListener;
import dialogs.DismissDialogListener;

import java.io.File;

import model.ScreenState;
import registry.StateRegistry;

import fontwrap.FontContextWrapper;

public class ViewerActivity extends AppCompatActivity {
  /**
   * Built in onCreate and registered in onResume for both the registration and push actions, so it
   * must exist before the first onResume.
   */
  public BroadcastReceiver messageReceiver;
  public ViewPager2 pager;

  /**
   * True selects the Tajwid page set; false, the default on first run, selects the Hafezi set.
   */
  public boolean tajwidSelected;
  public String pushMessage;
  /**
   * Set in onCreate before showMissingPagesDialog reads it, so the dialog must not be shown
   * earlier.
   */
  public String missingPagesMessage;

  @Override
  public final void attachBaseContext(Context newBase) {
    super.attachBaseContext(new FontContextWrapper(newBase));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pager_view);

    SharedPreferences sharedPref = getSharedPreferences("com.example", MODE_PRIVATE);

    tajwidSelected = sharedPref.getBoolean("SELECTED_PAGES", false);
    File pagesDir;
    if (tajwidSelected) {
      pagesDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/TajwidPages");
      missingPagesMessage = getString(R.string.aldilg_netConnection_tajwid);
    } else {
      pagesDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/HafeziPages");
      missingPagesMessage = getString(R.string.aldilg_netConnection_hafezi);
    }

    int totalFileCount = 0;
    // listFiles gives null when the folder is missing or unreadable, so the count stays 0 and the
    // download check below fails.
    File[] files = pagesDir.listFiles();
    if (files != null) {
      totalFileCount = files.length;
    }
    // Ask to download when the page folder is missing or incomplete
    if (tajwidSelected ? !pagesDir.exists() || totalFileCount < 612 : !pagesDir.exists() || totalFileCount < 611) {
      // For example, a Tajwid folder with 611 files still shows the dialog because its threshold
      // is 612, while a Hafezi folder with 611 files passes.
      showMissingPagesDialog();
    }
    messageReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("registrationComplete")) {
          FirebaseMessaging.getInstance().subscribeToTopic("global");
        } else if (intent.getAction().equals("pushNotification")) {
          // Only the latest push text is kept, overwriting any earlier one.
          pushMessage = intent.getStringExtra("message");
          AlertDialog.Builder builder = new AlertDialog.Builder(ViewerActivity.this);
          builder.setTitle(getString(R.string.firebaseDialogTitle))
            .setMessage(pushMessage)
            .setPositiveButton(getResources().getString(R.string.jazakallah), new DismissDialogListener())
            .show();
        }
      }
    };

    Bundle b = getIntent().getExtras();
    // With no extras, or no "position" key, the pager starts at position 0.
    int startPosition = b != null ? b.getInt("position") : 0;

    boolean keepScreenOnSelected = getSharedPreferences("com.example", MODE_PRIVATE).getBoolean("KEEP_SCREEN_ON", false);
    if (keepScreenOnSelected) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    PageImageAdapter adapter = new PageImageAdapter(this, PageList.getPages());
    pager = findViewById(R.id.viewpager_container);
    pager.setAdapter(adapter);
    // One page is kept built on each side of the visible one.
    pager.setOffscreenPageLimit(1);
    // Passing false jumps straight to the start page instead of scrolling through every page
    // before it.
    pager.setCurrentItem(startPosition, false);
  }

  @Override
  public final void onPause() {
    super.onPause();

    // Saved in a preference file separate from "com.example", as the zero-based adapter position.
    SharedPreferences.Editor editor = getSharedPreferences("lastPage_Hifz", MODE_PRIVATE).edit();
    editor.putInt("PAGE_POSITION", pager.getCurrentItem());
    editor.apply();

    // While the stored state is 2, move it to 3 and keep the receiver registered
    ScreenState screenState = StateRegistry.getInstance().states.get(0);
    // A missing state counts as 7, which never equals 2, so the receiver is unregistered as usual.
    int currentState = screenState != null ? screenState.stage : 7;
    if (2 == currentState) {
      screenState = StateRegistry.getInstance().states.get(0);
      if (screenState != null) {
        screenState.stage = 3;
      }
      // Returning here skips the unregister call below.
      return;
    }

    // This pairs with the two registrations in onResume. It is skipped only on the stage 2 path,
    // so the receiver stays registered there until onResume or onDestroy.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
  }

  @Override
  public final void onResume() {
    super.onResume();

    // A receiver kept registered on the stage 2 path of onPause is not registered twice.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
      new IntentFilter("registrationComplete"));
    LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
      new IntentFilter("pushNotification"));

    NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    // Clears every notification the app has posted each time this screen comes back to the front.
    notificationManager.cancelAll();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
  }

  public final void showMissingPagesDialog() {
    // The dialog cannot be cancelled, so the user must press one of the two buttons, and each
    // button's listener decides what follows.
    new AlertDialog.Builder(this, R.style.CustomAlertDialog)
      .setTitle("পেইজ ডাউনলোড")
      .setCancelable(false)
      .setMessage(missingPagesMessage)
      .setPositiveButton("ঠিক আছে", new ActionClickListener(this, 2))
      .setNegativeButton("পরে করব ইনশাআল্লাহ", new ExitDialogListener(this, 1))
      .show();
  }
}
