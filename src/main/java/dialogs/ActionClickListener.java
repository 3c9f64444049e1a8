/*
 * Handles button clicks for dialogs on two screens, choosing behaviour from the type fixed at
 * construction: 0 shows a short snackbar on the main screen, 1 handles the share list, and any
 * other value starts a page download from the viewer screen. The host activity is cast to
 * MainActivity for types 0 and 1 and to ViewerActivity otherwise, so the caller must pair each
 * type with the matching activity or the cast throws ClassCastException. For a download, the
 * request is queued through the manager held by a Tajwid or Hafezi download controller. The
 * returned id is stored on that controller before watchDownload is called, and the viewer is then
 * closed.
 */
package dialogs;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.elrevio.hafeziquran.R;
import com.elrevio.hafeziquran.activity.MainActivity;
import com.elrevio.hafeziquran.activity.ViewerActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.download.HafeziDownloadController;
import app.download.TajwidDownloadController;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls through to the download
     * branch.
     */
    public final int type;
    /**
     * Activity that owns the dialog; its runtime class must match type, since onClick casts it
     * without checking.
     */
    public final AppCompatActivity host;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                MainActivity activity = (MainActivity) host;
                // The dialog is closed first; the snackbar is attached to the activity's
                // rootLayout, not to the dialog, so it still shows after the dismissal.
                dialog.dismiss();
                Snackbar snackbar = Snackbar.make(activity.rootLayout, "\u0987\u09a8\u09b6\u09be\u0986\u09b2\u09cd\u09b2\u09be\u09b9", BaseTransientBottomBar.LENGTH_SHORT);
                // Passing a null listener leaves the snackbar without a working action button.
                snackbar.setAction("Action", null);
                int snackbarBackground = ContextCompat.getColor(activity, R.color.snackbarBackground);
                snackbar.getView().setBackgroundColor(snackbarBackground);
                snackbar.show();
                break;

            }
            case 1: {
                // Share dialog listener
                MainActivity activity = (MainActivity) host;
                // which is the index of the tapped list item: 0 shares a text link and 1 shares
                // the installed APK, while any other index does nothing.
                if (which == 0) {
                    // Share the download link as text
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, "\u09b9\u09be\u09ab\u09c7\u099c\u09bf \u0995\u09c1\u09b0\u0986\u09a8 \u09b6\u09b0\u09c0\u09ab \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b2\u09bf\u0982\u0995: https://play.google.com/store/apps/details?id=com.example.hafeziquran");
                    activity.startActivity(Intent.createChooser(intent, "\u09b2\u09bf\u0982\u0995 \u09b6\u09c7\u09df\u09be\u09b0 \u0995\u09b0\u09c1\u09a8"));
                }
                if (which == 1) {
                    // Copy the APK to the cache and share it
                    ApplicationInfo app = activity.getApplicationContext().getApplicationInfo();
                    String filePath = app.sourceDir;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The wildcard type lets any app that accepts a stream appear in the chooser.
                    intent.setType("*/*");
                    // sourceDir is the path of the installed APK; FileProvider can only serve
                    // files under the directories it is configured for, so the APK is first copied
                    // into the external cache.
                    File destinationFile, originalFile = new File(filePath);

                    try {
                        File baseDirectory = new File(activity.getExternalCacheDir() + "/ExtractedApk");

                        // Continues only if the folder already exists or was just created;
                        // otherwise nothing is shared and no message is shown.
                        if (baseDirectory.isDirectory() || baseDirectory.mkdirs()) {
                            // The file name is the app label with spaces removed and lower-cased,
                            // e.g. a label "My App" gives "myapp.apk".
                            destinationFile = new File(baseDirectory.getPath() + "/" + activity.getString(app.labelRes).replace(" ", "").toLowerCase() + ".apk");
                            // An existing copy is reused as the target; FileOutputStream truncates
                            // it, so each share writes a fresh copy.
                            if (destinationFile.exists() || destinationFile.createNewFile()) {
                                // try-with-resources closes both streams even when copying fails;
                                // an IOException then goes to the catch below.
                                try (InputStream inputStream = new FileInputStream(originalFile);
                                     OutputStream outputStream = new FileOutputStream(destinationFile)) {
                                    // Copies in 1 KB chunks until read reports end of file with
                                    // -1.
                                    byte[] byteStreamSource = new byte[1024];
                                    int len;
                                    while ((len = inputStream.read(byteStreamSource)) > 0) {
                                        outputStream.write(byteStreamSource, 0, len);
                                    }
                                }
                                Log.d("Main Activity", "File copied");
                                // The authority must equal the one declared for the FileProvider
                                // in the manifest, and destinationFile must lie under one of its
                                // configured paths, or getUriForFile throws
                                // IllegalArgumentException.
                                Uri fileUri = FileProvider.getUriForFile(activity, "com.example.hafeziquran.provider", destinationFile);
                                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                Intent chooser = Intent.createChooser(intent, "APK \u09ab\u09be\u0987\u09b2 \u09b6\u09c7\u09df\u09be\u09b0 \u0995\u09b0\u09c1\u09a8");
                                // Lists the apps that can handle the share so that each one is
                                // granted read and write access to the URI before the chooser
                                // starts.
                                List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
                                for (ResolveInfo resolveInfo : resInfoList) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    activity.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                activity.startActivity(chooser);
                            }
                        }
                    } catch (IOException exception) {
                        // On failure nothing is shared and the user sees no message.
                        exception.printStackTrace();
                    }
                }
                break;

            }
            default:{
                // ViewerActivity dialog listener
                ViewerActivity activity = (ViewerActivity) host;
                // Connectivity is checked once, at the moment of the click; without a network the
                // viewer closes with a message instead of queuing a download.
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, so the null check
                // must come first.
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();

                if (isConnected) {
                    // tajwidSelected picks which page set to fetch; the two branches differ only
                    // in URL, controller class and file name.
                    if (activity.tajwidSelected) {
                        // Download Tajwid Pages
                        TajwidDownloadController manager = new TajwidDownloadController(activity);
                        String downloadsDir = Environment.DIRECTORY_DOWNLOADS;
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://onedrive.live.com/download?cid=CID_PLACEHOLDER&resid=TAJWID_RESID_PLACEHOLDER&authkey=TAJWID_AUTHKEY_PLACEHOLDER"));
                        // Both Wi-Fi and mobile data are allowed, but roaming is not.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                        request.setAllowedOverRoaming(false);
                        Context context = manager.context;
                        request.setTitle(context.getResources().getString(R.string.app_name));
                        request.setDescription("\u09aa\u09c7\u0987\u099c \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7..");
                        // The zip is saved in a Downloads subfolder of the app-specific external
                        // files directory.
                        request.setDestinationInExternalFilesDir(context, downloadsDir + File.separator, "TajwidPages.zip");
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                        DownloadManager downloadManager = manager.downloadManager;
                        // enqueue hands the request to the system DownloadManager and returns the
                        // id that identifies this download.
                        long downloadId = downloadManager.enqueue(request);
                        DownloadManager.Query query = new DownloadManager.Query();
                        Cursor cursor = downloadManager.query(query);
                        query.setFilterById(downloadId);
                        // The id is stored on the controller before watchDownload is called on the
                        // next line.
                        manager.downloadId = downloadId;
                        manager.watchDownload();
                        cursor.close();
                    } else {
                        // Download Hafezi Pages
                        HafeziDownloadController manager = new HafeziDownloadController(activity);
                        String downloadsDir = Environment.DIRECTORY_DOWNLOADS;
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://onedrive.live.com/download?cid=CID_PLACEHOLDER&resid=HAFEZI_RESID_PLACEHOLDER&authkey=HAFEZI_AUTHKEY_PLACEHOLDER"));
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                        request.setAllowedOverRoaming(false);
                        Context context = manager.context;
                        request.setTitle(context.getResources().getString(R.string.app_name));
                        request.setDescription("\u09aa\u09c7\u0987\u099c \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7..");
                        // Same steps as the Tajwid branch, but the file is saved as
                        // HafeziPages.zip.
                        request.setDestinationInExternalFilesDir(context, downloadsDir + File.separator, "HafeziPages.zip");
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                        DownloadManager downloadManager = manager.downloadManager;
                        long downloadId = downloadManager.enqueue(request);
                        DownloadManager.Query query = new DownloadManager.Query();
                        Cursor cursor = downloadManager.query(query);
                        query.setFilterById(downloadId);
                        manager.downloadId = downloadId;
                        manager.watchDownload();
                        cursor.close();
                    }

                    // Both page sets reach this point; the dialog is dismissed and the viewer
                    // finished while the system DownloadManager carries on with the download.
                    Toast.makeText(activity, "\u09aa\u09c7\u0987\u099c \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7.. \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    activity.finish();
                } else {
                    // Without a connection the viewer is also closed, and the toast tells the user
                    // to connect and try again.
                    dialog.dismiss();
                    activity.finish();
                    Toast.makeText(activity, "\u09a8\u09c7\u099f\u0993\u09df\u09be\u09b0\u09cd\u0995 \u0989\u09aa\u09b2\u09ac\u09cd\u09a7 \u09a8\u09df! \u0993\u09df\u09be\u0987\u09ab\u09be\u0987 \u0985\u09a5\u09ac\u09be \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09a1\u09c7\u099f\u09be \u0995\u09be\u09a8\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f \u0995\u09b0\u09c1\u09a8\u0964", Toast.LENGTH_LONG).show();
                }
                break;

            }
        }
    }

    /**
     * Nothing here checks that type matches host's class; a mismatch only fails later, when
     * onClick casts host.
     */
    public ActionClickListener(AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }
}
