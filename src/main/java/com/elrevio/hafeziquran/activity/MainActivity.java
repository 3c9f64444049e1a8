/*
 * Hosts the app's main screen. onCreate builds the toolbar and a tabbed ViewPager of sura pages,
 * applies the stored keep-screen-on setting, runs the setup routines, and asks once for storage
 * permission. The options menu drives several actions: a rating dialog, an animated about dialog,
 * feedback and report emails that carry the device details gathered in onCreate, store links,
 * share choices, and a page-type toggle saved to preferences. A local broadcast receiver is
 * registered in onResume and removed in onPause, so push messages only appear while the screen is
 * in front. onDestroy deletes temporary download folders when write permission is held.
 */
package com.elrevio.hafeziquran.activity;

import android.Manifest;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.elrevio.hafeziquran.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import app.adapter.SuraPagerAdapter;
import base.ContextHolder;
import app.clicksupport.ActionClickListener;
import app.clicksupport.OptionClickListener;
import app.clicksupport.SocialClickListener;
import app.clicksupport.SpannableTextUpdater;
import app.clicksupport.TextStyler;
import core.TaskCore;
import dialogs.DismissDialogListener;
import dialogs.ExitDialogListener;
import dialogs.KeepScreenOnListener;
import dialogs.RatingConfirmListener;
import fallback.NullHelper;
import fontwrap.FontContextWrapper;
import holder.Initializer;
import holder.SharedHolder;
import setup.SetupConfig;
import tasks.BackgroundTask;

import java.io.File;
import java.lang.reflect.Method;

public class MainActivity extends AppCompatActivity {

  /**
   * Built once in onCreate from Build fields and sent as the body of the report email.
   */
  public static String deviceInfo;
  /**
   * Short SDK and version label built in onCreate and appended to the report email subject.
   */
  public static String VERSION_TAG;
  public static ExtendedFloatingActionButton floatingButton;
  /**
   * Preferences file opened in onCreate; onCreateOptionsMenu reads it, and the keep-screen-on
   * listener receives this activity, so onCreate must have run before the menu is built.
   */
  public SharedPreferences prefs;
  /**
   * Set in onCreateOptionsMenu; the subitem_1 branch of onOptionsItemSelected reads and flips its
   * checked state.
   */
  public MenuItem selectedPagesItem;
  /**
   * First child of the content frame, used as the Snackbar anchor.
   */
  public ViewGroup rootLayout;
  public TabLayout tabLayout;

  /**
   * Created in onCreate but registered only between onResume and onPause.
   */
  public BroadcastReceiver mRegistrationBroadcastReceiver;
  public String notificationMessage;
  /**
   * Assigned only below API 29 in onDestroy, and deleted there together with the downloads folder.
   */
  public File tmpDir;

  /**
   * Wraps the base context before the activity uses it, so resources and views inflated later go
   * through the FontContextWrapper.
   */
  @Override
  public final void attachBaseContext(Context base) {
    super.attachBaseContext(new FontContextWrapper(base));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    mRegistrationBroadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {

        // registrationComplete subscribes this install to the global messaging topic;
        // pushNotification shows the sent text in a dialog.
        if (intent.getAction().equals("registrationComplete")) {

          FirebaseMessaging.getInstance().subscribeToTopic("global");
        } else if (intent.getAction().equals("pushNotification")) {

          // The message is kept in a field before the dialog is built, so the most recent push
          // text stays available on the activity.
          String message = intent.getStringExtra("message");
          notificationMessage = message;
          AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
          builder.setTitle(getString(R.string.firebaseDialogTitle));
          builder.setMessage(notificationMessage);
          builder.setPositiveButton(getResources().getString(R.string.jazakallah), new DismissDialogListener());
          builder.create().show();
        }
      }
    };

    // Build values are read once and reused for the log line, deviceInfo and VERSION_TAG.
    final String MANUFACTURER = Build.MANUFACTURER;
    final String MODEL = Build.MODEL;
    final String DEVICE = Build.DEVICE;
    final String ABI = Build.CPU_ABI;
    final String VERSION_BUILD = Build.VERSION.RELEASE;
    final String VERSION_SDK_INT = String.valueOf(Build.VERSION.SDK_INT);
    final String VERSION_BOARD = Build.BOARD;

    String appVersion = "1.0";
    // The pieces are joined with no separators, so the output starts "1.04" (version, then code 4)
    // followed by manufacturer, model and the other fields back to back.
    Log.e("info", String.valueOf(appVersion) + 4 + MANUFACTURER + MODEL + DEVICE + ABI + VERSION_BUILD + VERSION_SDK_INT);
    // A fixed header line comes first, then one "Label: value" line per field; 1.0 is a double
    // literal and prints as "1.0".
    deviceInfo = "---\u09a6\u09df\u09be\u0995\u09b0\u09c7 \u098f\u0987 \u099f\u09c7\u0995\u09cd\u09b8\u099f\u099f\u09bf \u09ae\u09c1\u099b\u09ac\u09c7\u09a8 \u09a8\u09be---" + "\n" + "App version: " + 1.0 + "\n" + "Version code: " + 4 + "\nManufacturer: " + MANUFACTURER + "\n" + "Model: " + MODEL
      + "\n" + "Device: " + DEVICE + "\n" + "CPU: " + ABI + "\n" + "Board :" + VERSION_BOARD + "\n" + "OS version: " + VERSION_BUILD + "\n" + "SDK: " + VERSION_SDK_INT + "\n" + "\n";
    // For example, SDK_INT 30 gives "[SDK :30 v :1.0_4]".
    VERSION_TAG = "[SDK :" + VERSION_SDK_INT + " v :" + appVersion + '_' + 4 + "]";
    rootLayout = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

    final SuraPagerAdapter adapter = new SuraPagerAdapter(getSupportFragmentManager());

    final ViewPager viewPager = findViewById(R.id.view_pager);
    viewPager.setAdapter(adapter);
    tabLayout = findViewById(R.id.tabs);
    tabLayout.setupWithViewPager(viewPager);
    // Opens on the second tab (index 1) rather than the first.
    viewPager.setCurrentItem(1);
    prefs = getSharedPreferences("com.example", Context.MODE_PRIVATE);
    // The default false means a fresh install clears the keep-screen-on window flag.
    final boolean isScreenOn = prefs.getBoolean("KEEP_SCREEN_ON", false);
    if (isScreenOn)
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    else
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // First setup: shared holder gets a context-backed helper and a background task is queued
    new SetupConfig();
    SharedHolder.instance.helper = new ContextHolder(this);
    TaskCore.getInstance().executors.background.execute(new BackgroundTask());
    Initializer.initialize();
    // Second setup: the helper is replaced by one without a context
    new SetupConfig();
    SharedHolder.instance.helper = new NullHelper(null);
    Initializer.initialize();
    // Stored in a static field; its click handler gets mode 2 and this activity.
    floatingButton = findViewById(R.id.fab);
    floatingButton.setOnClickListener(new OptionClickListener(2, this));

    // Walks the TabLayout's internal strip. Its first child holds one view group per tab, and each
    // TextView found inside gets the bundled font.
    ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
    int tabsCount = vg.getChildCount();
    for (int j = 0; j < tabsCount; j++) {
      ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
      int tabChildCount = vgTab.getChildCount();
      for (int i = 0; i < tabChildCount; i++) {
        View tabViewChild = vgTab.getChildAt(i);
        if (tabViewChild instanceof TextView) {
          // The typeface is loaded from assets again for every matching TextView, so once per tab
          // label.
          Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Kalpurush.ttf");
          ((TextView) tabViewChild).setTypeface(font);
        }
      }
    }

    // On API 24 and up, a StrictMode method is looked up and invoked by reflection. Any failure is
    // printed and startup continues.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      try {
        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
        m.invoke(null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // A separate preferences file records whether storage permission was granted;
    // onRequestPermissionsResult sets the flag.
    SharedPreferences mSharedPref = getSharedPreferences("hasRunBefore", Context.MODE_PRIVATE);
    boolean hasRunBefore = mSharedPref.getBoolean("hasRun_dialog", false);

    // Asks only on API 23 and up (above LOLLIPOP_MR1), only while write permission is missing, and
    // only until the flag is stored. A denial stores nothing, so the request repeats on the next
    // launch.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
      && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
      && !hasRunBefore) {
      // Request code 101 must match the case handled in onRequestPermissionsResult.
      ActivityCompat.requestPermissions(this,
        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
        101);
    }
  }

  @Override
  public final void onDestroy() {
    // Path of the app-specific Downloads directory, deleted below if it exists.
    File deleteDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    final String OLD_FOLDER = deleteDir.getAbsolutePath();
    // Below API 29 (Q), a shared HafeziQuran/Temp folder under the external storage root is also
    // cleared.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
      tmpDir = new File(ROOT + "/HafeziQuran/Temp");
    }

    File oldFolder = new File(OLD_FOLDER);
    // Nothing is deleted unless write permission is currently granted.
    boolean flag = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    if (flag) {
      if (oldFolder.exists())
        deleteRecursively(oldFolder);
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && tmpDir.exists())
        deleteRecursively(tmpDir);
    }
    // Cleanup runs before the superclass teardown.
    super.onDestroy();
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    // The switch lives in the menu item's action view; it shows the saved KEEP_SCREEN_ON value and
    // hands changes to KeepScreenOnListener.
    MenuItem switchItem = menu.findItem(R.id.action_switch);
    View actionView = switchItem.getActionView();
    SwitchCompat sw = actionView.findViewById(R.id.action_switch);
    sw.setChecked(prefs.getBoolean("KEEP_SCREEN_ON", false));
    sw.setOnCheckedChangeListener(new KeepScreenOnListener(this));
    // The item is kept in a field so later clicks can flip it; its checked state comes from
    // SELECTED_PAGES, which defaults to false.
    selectedPagesItem = menu.findItem(R.id.subitem_1);
    selectedPagesItem.setChecked(prefs.getBoolean("SELECTED_PAGES", false));
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Intent intent;
    // Branches that return true end handling there. moreApp, appShare and subitem_1 fall through
    // to the superclass call at the end.
    int id = item.getItemId();
    if (id == R.id.rating) {
      // The rating dialog has three buttons, each handled by a separate listener that receives
      // this activity.
      AlertDialog.Builder ratingDialog = new AlertDialog.Builder(this, R.style.RatingDialog);
      ratingDialog.setTitle("আপনার রেটিং আমাদের কাছে অনেক কিছু!");

      ratingDialog.setMessage("রাসূলুল্লাহ (স.) বলেছেন, “যে ব্যক্তি মানুষের প্রতি কৃতজ্ঞতা প্রকাশ করে না, সে আল্লাহর প্রতিও কৃতজ্ঞতা প্রকাশ করেনা।”\n" +
          "[সুনানে আবু দাউদ ৪৮১১] \n\n" +
          "একটু কষ্ট করে ৫ স্টার (⭐⭐⭐⭐⭐) রেটিং ও সুন্দর একটি রিভিও লিখে আমাদের আরও কাজ করার অনুপ্রেরণা দিন।");

      RatingConfirmListener ratingConfirm = new RatingConfirmListener(this);
      ratingDialog.setPositiveButton("ঠিক আছে", ratingConfirm);
      // This is the dialogs package listener, not the app.clicksupport ActionClickListener
      // imported above; mode 0 handles the "later" choice.
      dialogs.ActionClickListener laterListener = new dialogs.ActionClickListener(this, 0);
      ratingDialog.setNegativeButton("পরে দিব ইনশাআল্লাহ", laterListener);
      ExitDialogListener doneListener = new ExitDialogListener(this, 0);
      ratingDialog.setNeutralButton("\u09a6\u09bf\u09df\u09c7\u099b\u09bf", doneListener);
      ratingDialog.create().show();
      return true;
    } else if (id == R.id.aboutUs) {
      // The styler is shared by the span updater and all the about-dialog click listeners, so
      // setting its textView below affects all of them.
      TextStyler styler = new TextStyler(this);
      AlertDialog.Builder dialog = new AlertDialog.Builder(this);
      Dialog fDialog;
      View layout = null;
      LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      if (inflater != null) {
        layout = inflater.inflate(R.layout.custom_dialog_hafeziquran, null);
      }
      ImageView close = layout.findViewById(R.id.close_dialog);
      TextView version = layout.findViewById(R.id.version);
      // Version "1.0" and code 4 are shown with their digits converted by
      // TextStyler.toBengaliDigits, joined by an underscore.
      version.setText("সংস্করণঃ " + TextStyler.toBengaliDigits("1.0") + "_" + TextStyler.toBengaliDigits(String.valueOf(4)));
      ImageView markajLogo = layout.findViewById(R.id.markaj_logo);
      // In night mode, the logo is drawn through TextStyler.NEGATIVE_MATRIX.
      int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
      if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES)
        markajLogo.setColorFilter(new ColorMatrixColorFilter(TextStyler.NEGATIVE_MATRIX));
      ImageView fb = layout.findViewById(R.id.facebook_markaj);
      ImageView gmail = layout.findViewById(R.id.gmail_markaj);
      ImageView playStore = layout.findViewById(R.id.play_store);
      ImageView tube = layout.findViewById(R.id.tube_markaj);
      ImageView phone = layout.findViewById(R.id.phone_markaj);
      styler.textView = layout.findViewById(R.id.markajul_karim);
      final String tv = styler.textView.getText().toString();
      TextStyler.RainbowSpan mSpan = new TextStyler.RainbowSpan(this);


      SpannableString spannableString = new SpannableString(tv);
      final String stringToSpan = getString(R.string.markajul_karim).toLowerCase();
      tv.toLowerCase().indexOf(stringToSpan);
      // The rainbow span covers characters 0 through 29 of the dialog text.
      spannableString.setSpan(mSpan, 0, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // RAINBOW_PROPERTY runs linearly from 0 to 100 over 180000 ms (3 minutes), which is about 0.56
      // units per second, and then repeats until the dialog is dismissed. Each frame goes through
      // SpannableTextUpdater.
      ObjectAnimator anim = ObjectAnimator.ofFloat(mSpan, TextStyler.RAINBOW_PROPERTY, 0, 100);
      anim.setEvaluator(new FloatEvaluator());
      // Each animation frame hands the spannable to SpannableTextUpdater together with the styler.
      anim.addUpdateListener(new SpannableTextUpdater(styler, spannableString));
      anim.setInterpolator(new LinearInterpolator());
      anim.setDuration(180000);
      anim.setRepeatCount(ObjectAnimator.INFINITE);
      anim.start();
      phone.setOnClickListener(new ActionClickListener(0, styler));
      fb.setOnClickListener(new SocialClickListener(styler, 0));
      gmail.setOnClickListener(new OptionClickListener(0, styler));
      playStore.setOnClickListener(new ActionClickListener(1, styler));
      tube.setOnClickListener(new SocialClickListener(styler, 1));
      dialog.setView(layout);
      fDialog = dialog.create();
      // The animator repeats forever, so dismissing the dialog must cancel it or it keeps running
      // after the dialog is gone.
      fDialog.setOnDismissListener(d -> anim.cancel());
      // The close icon gets mode 1 and the created dialog, so it can act on that dialog instance.
      close.setOnClickListener(new OptionClickListener(1, fDialog));
      fDialog.show();
      return true;
    } else if (id == R.id.feedback) {
      // ACTION_SENDTO with mailto data limits the chooser to email apps; the subject adds the app
      // name to a fixed phrase.
      intent = new Intent(Intent.ACTION_SENDTO);
      intent.setType("message/rfc822");
      intent.setData(Uri.parse("mailto:"));
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
      intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " অ্যাপ সম্পর্কে মতামত");
      intent = Intent.createChooser(intent, "মতামত দিন");
      startActivity(intent);
      return true;
    } else if (id == R.id.report) {
      // Same as feedback, except the body carries deviceInfo and the subject ends with
      // VERSION_TAG.
      intent = new Intent(Intent.ACTION_SENDTO);
      intent.setType("message/rfc822");
      intent.setData(Uri.parse("mailto:"));
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
      intent.putExtra(Intent.EXTRA_TEXT, deviceInfo);
      intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " অ্যাপ সম্পর্কে রিপোর্ট " + VERSION_TAG);
      intent = Intent.createChooser(intent, "মতামত দিন");
      startActivity(intent);
      return true;
    } else if (id == R.id.moreApp) {
      // Tries the store app's search URI first. If startActivity throws, for example when no
      // handler exists, the same intent is retried with a web URL.
      intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("market://search?q=pub:\"+Example Publisher"));
      try {
        startActivity(intent);
      } catch (Exception e) {
        intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en"));
        startActivity(intent);
      }
    } else if (id == R.id.appShare) {
      // Two share choices (link or APK file); the tapped index goes to dialogs.ActionClickListener
      // in mode 1.
      CharSequence options[] = new CharSequence[]{"\u09b2\u09bf\u0982\u0995 \u09b6\u09c7\u09df\u09be\u09b0 \u0995\u09b0\u09c1\u09a8", "APK \u09ab\u09be\u0987\u09b2 \u09b6\u09c7\u09df\u09be\u09b0 \u0995\u09b0\u09c1\u09a8"};
      AlertDialog.Builder shareDialog = new AlertDialog.Builder(this);
      dialogs.ActionClickListener shareListener = new dialogs.ActionClickListener(this, 1);
      shareDialog.setItems(options, shareListener);
      shareDialog.create().show();
    } else if (id == R.id.hafezi_download) {
      Intent launchIntent;
      boolean isNuraniAppInstalled;
      // getPackageInfo throws NameNotFoundException when the other package is absent. If it is
      // installed, its launcher intent is used; otherwise its store page opens in a viewer.
      PackageManager pm = getApplicationContext().getPackageManager();
      try {
        pm.getPackageInfo("com.example.nuraniquran", PackageManager.GET_ACTIVITIES);
        isNuraniAppInstalled = true;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        isNuraniAppInstalled = false;
      }
      if (isNuraniAppInstalled) {
        launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.example.nuraniquran");

      } else {
        launchIntent = new Intent(Intent.ACTION_VIEW);
        launchIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.nuraniquran"));
      }
      startActivity(launchIntent);
      return true;
    } else if (id == R.id.subitem_1) {
      String msg;
      // Flips the item's check state and saves the new value under SELECTED_PAGES. The Snackbar
      // text differs for each new state, and apply() writes asynchronously.
      if (selectedPagesItem.isChecked()) {
        selectedPagesItem.setChecked(false);
        SharedPreferences.Editor editor = getSharedPreferences("com.example", Context.MODE_PRIVATE).edit();
        editor.putBoolean("SELECTED_PAGES", false);
        editor.apply();
        msg = "\u09b9\u09be\u09ab\u09c7\u099c\u09bf \u0995\u09c1\u09b0\u0986\u09a8 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u09b9\u09df\u09c7\u099b\u09c7";
      } else {
        selectedPagesItem.setChecked(true);
        SharedPreferences.Editor editor = getSharedPreferences("com.example", Context.MODE_PRIVATE).edit();
        editor.putBoolean("SELECTED_PAGES", true);
        editor.apply();
        msg = "\u09a4\u09be\u099c\u09ac\u09bf\u09a6 \u0995\u09c1\u09b0\u0986\u09a8 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u09b9\u09df\u09c7\u099b\u09c7";
      }
      // The Snackbar is anchored on rootLayout and tinted from the snackbarBackground color; its
      // action has no click listener.
      final Snackbar snackbar = Snackbar.make(rootLayout, msg, Snackbar.LENGTH_LONG);
      snackbar.setAction("Action", null);
      int snackBarBackgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.snackbarBackground);
      snackbar.getView().setBackgroundColor(snackBarBackgroundColor);
      snackbar.show();
    }

    // Reached by every branch that does not return early, including unmatched ids.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The same receiver is registered once per action, and the single unregister in onPause
    // removes both filters.
    LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
      new IntentFilter("registrationComplete"));
    LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
      new IntentFilter("pushNotification"));
    // Returning to the screen clears all of this app's notifications from the tray.
    NotificationManager notificationManager =
      (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancelAll();
  }

  @Override
  public final void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
  }

  /**
   * Depth-first: children are deleted before their parent so each directory is empty when it is
   * deleted. The return value of delete is not checked.
   */
  public static void deleteRecursively(File file) {
    if (file.isDirectory())
      for (File child : file.listFiles())
        deleteRecursively(child);

    file.delete();
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode,
                                               String[] permissions,
                                               int[] grantResults) {
    switch (requestCode) {
      // Only the first result is checked, which is READ_EXTERNAL_STORAGE given the order in the
      // request. The flag is stored only on a grant.
      case 101: {
        if (grantResults.length > 0) {
          boolean flag = grantResults[0] == PackageManager.PERMISSION_GRANTED;
          if (flag) {
            SharedPreferences sharedPreferences = getSharedPreferences("hasRunBefore", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("hasRun_dialog", flag);
            editor.apply();
          }
        }
        break;
      }
      // Other request codes go to the superclass.
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
  }
}
