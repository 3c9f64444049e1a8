package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;

import com.elrevio.hafeziquran.activity.ViewerActivity;

public final class HafeziDownloadController{

    public final Context context;
    /**
     * Created on the constructing thread, which must have a Looper. The delayed notifiers run on
     * that thread.
     */
    public final Handler handler = new Handler();
    public String zipPath,picturesPath;
    /** The id DownloadManager gave the queued request; the receiver handles only its completion. */
    public long downloadId;
    public final DownloadManager downloadManager;

    public HafeziDownloadController(ViewerActivity context) {
        this.context = context;
        downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Called once the request is queued. Each call registers another receiver, which reacts only
     * to the completion of downloadId and then unregisters itself.
     */
    public final void watchDownload() {
        context.registerReceiver(new HafeziDownloadReceiver(this,(ViewerActivity) context),
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public final void playRingtone() {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
