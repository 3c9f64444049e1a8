/*
 * Acts as one callback object for several interfaces, with the int type and the target object
 * deciding what each call does; target is cast to whatever that call expects. onTaskComplete
 * cancels a ScheduledFuture, and runGuarded runs one of four store or scheduling jobs picked by
 * type. commitContent turns content committed by an input method into a payload handed to a View.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import guard.SyncGuard;

import java.util.concurrent.ScheduledFuture;

import scheduling.UploadJob;
import scheduling.WorkSetup;

import store.MetricsStore;
import store.RecordStore;

import tasks.CompletionListener;
import tasks.PendingTask;

import transport.Destination;

import viewsupport.ContentPayload;
import viewsupport.ViewSupport;

public final class InputContentCallback implements ContentCommitHandler, SyncGuard.GuardedAction, CompletionListener {
    public final int type;
    public final Object target;

    public InputContentCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Cancels without interrupting the task if it is already running.
     */
    @Override
    public final void onTaskComplete(PendingTask task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public final Object runGuarded() {
        // Type 2 returns the RecordStore's cleanup result, 3 clears the UploadJob's store and 4
        // returns loaded metrics. Every other type treats target as a WorkSetup and schedules each
        // stored destination with 1.
        switch (type) {
            case 2:
                return ((RecordStore) target).cleanUp();
            case 3:
                ((UploadJob) target).store.clear();
                return null;
            case 4:
                return ((MetricsStore) target).loadMetrics();
            default:
                WorkSetup setup = (WorkSetup) target;
                for (Destination destination : setup.store.loadDestinations()) {
                    setup.scheduler.schedule(destination, 1);
                }
                return null;
        }
    }

    public final boolean commitContent(ActivityHolder activityHolder, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        View view = (View) target;
        // The permission step runs only on API 25 and later, and only when the read-URI grant flag
        // is set. A failure there is logged, and the method returns false without delivering
        // anything.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                activityHolder.content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object info = activityHolder.content.getInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies the caller's bundle before adding the extra, so the bundle passed in is
                // left unchanged.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (InputContentInfo) info);
        }
        ActivityHolder.ContentSource content = activityHolder.content;
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        // API 31 and later use PlatformBuilder and older releases use CompatBuilder; both mark the
        // content as coming from an input method.
        ContentPayload.Builder builder = sdkInt >= Build.VERSION_CODES.S
                ? new ContentPayload.PlatformBuilder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD)
                : new ContentPayload.CompatBuilder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when receiveContent returns null.
        return ViewSupport.receiveContent(view, builder.build()) == null;
    }
}
