/*
 * Handles download-complete broadcasts for the controller that registered it. It stores the zip
 * and pictures paths on the controller and ignores broadcasts for other downloads. On the matching
 * broadcast it unregisters itself and checks the download status through DownloadManager and the
 * zip file on disk. It then either starts extraction and schedules the completion notifier, or
 * schedules the failure runnable. Both runnables run through the controller's handler, and the
 * completion one receives a notification builder already configured here.
 */
package app.download;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.elrevio.hafeziquran.R;
import com.elrevio.hafeziquran.activity.ViewerActivity;

import java.io.File;

import androidx.core.app.NotificationCompat;
import unzip.ZipExtractTask;

/**
 * Reacts to the download-complete broadcast of the controller's download, then unregisters
 * itself. Only a successful download whose zip exists is extracted.
 */
public final class HafeziDownloadReceiver extends BroadcastReceiver {

    public final HafeziDownloadController downloader;
    public final Context context;

    public HafeziDownloadReceiver(HafeziDownloadController downloader, ViewerActivity context) {
        this.downloader = downloader;
        this.context = context;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent){

        String downloadsPath = Environment.DIRECTORY_DOWNLOADS;
        String zipPathName = "/HafeziPages.zip";
        // The paths are written to the controller before the id check, so every broadcast sets
        // them, even one for another download. The values are the same each time.
        String zipPath = context.getExternalFilesDir(downloadsPath).getAbsolutePath()+zipPathName;
        downloader.zipPath = zipPath;

        String downloadsPathPictures = Environment.DIRECTORY_PICTURES;
        String picturesPath = context.getExternalFilesDir(downloadsPathPictures).getAbsolutePath()+"/";
        downloader.picturesPath = picturesPath;

        // Uses -1 when the intent carries no download id. Other downloads' completions are ignored.
        long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Log.d("IN",referenceId+"");
        if (referenceId != downloader.downloadId) {
            return;
        }
        // Unregisters through the same activity context that watchDownload registered with. After
        // this the receiver gets no further broadcasts, so a second completion for the same id is
        // not handled.
        context.unregisterReceiver(this);

        Log.d("INSIDE",referenceId+"");
        Cursor cursor = downloader.downloadManager.query(new DownloadManager.Query().setFilterById(referenceId));
        // moveToFirst is false when DownloadManager has no row for the id. The short-circuit then
        // skips reading the status column and counts the download as failed.
        boolean successful = cursor.moveToFirst()
                && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        cursor.close();
        // A reported success without the file on disk still takes the failure path, which posts
        // HafeziFailureRunnable with kind 0 and the activity context.
        File zip = new File(downloader.zipPath);
        // Only a successful download whose zip exists counts. Otherwise the failure branch runs.
        if(successful && zip.exists()){
            ZipExtractTask task= new ZipExtractTask(downloader.zipPath, downloader.picturesPath);
            task.execute();

            //Notify downloading completion
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            String notificationChannelId = "Hafezi Notification";

            // Channels exist only from API 26; below that, NotificationCompat ignores the
            // builder's channel id. The Tajwid receiver uses the same channel id.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId,
                        "হাফেজি কুরআন", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("hifz_pages");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(false);
                if(notificationManager != null){
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            // The builder is only configured here. HafeziDoneNotifier builds it when it runs on
            // the controller's handler, which uses the looper of the thread that constructed the
            // controller.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,notificationChannelId);
            builder.setSmallIcon(R.drawable.download_done);
            builder.setContentTitle(context.getResources().getString(R.string.app_name));
            builder.setContentText("পেইজ ডাউনলোড সম্পন্ন হয়েছে।");

            // report completion after a short delay
            // Completion is reported after 4000 ms, and failure after 4500 ms.
            downloader.handler.postDelayed(new HafeziDoneNotifier(this,notificationManager,builder,context), 4 * 1000);
        }else{

            // report the failure after a short delay
            downloader.handler.postDelayed(new HafeziFailureRunnable(this,0,context), 4500);
        }
    }
}
