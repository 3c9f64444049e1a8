/*
 * Runs on the controller's handler once the receiver has started extracting a successful download.
 * It posts the prepared completion notification, shows a toast, plays the notification sound
 * through the receiver's controller and writes a log entry.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

public final class TajwidDoneNotifier implements Runnable {
    public final TajwidDownloadReceiver receiver;
    public final NotificationManager notificationManager;
    public final NotificationCompat.Builder builder;
    public final Context context;

    public TajwidDoneNotifier(TajwidDownloadReceiver receiver, NotificationManager notificationManager, NotificationCompat.Builder builder, Context context){
        this.receiver = receiver;
        this.notificationManager = notificationManager;
        this.builder = builder;
        this.context = context;
    }

    @Override
    public final void run(){

        // build the notification, and send it using 234 as the id
        Notification notification = builder.build();
        // Uses the same id 234 as the Hafezi notifier, so either completion notice replaces
        // whichever one is showing.
        notificationManager.notify(234,notification);

        Toast.makeText(context,"পেইজ ডাউনলোড সম্পন্ন হয়েছে।",Toast.LENGTH_SHORT).show();

        receiver.downloader.playRingtone();

        Log.v("STATUS", "পেইজ ডাউনলোড সম্পন্ন হয়েছে");
    }
}
