/*
 * Does one of two unrelated jobs, chosen by kind. Kind 0 reports a failed download with a toast,
 * the notification sound and a log line. Any other kind stores a provider in a delegate factory.
 * target and argument are cast according to kind, so a mismatched pair throws ClassCastException
 * when run.
 */
package app.download;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import components.DelegateFactory;
import provider.InstanceProvider;

public final class HafeziFailureRunnable implements Runnable {
    public final Object target;
    public final Object argument;

    public HafeziFailureRunnable(Object target, int kind, Object argument){
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    public final int kind;
    @Override
    public final void run(){
        // kind 0 reports a failed download; any other kind hands a provider to a delegate
        switch (kind) {
            case 0: {
                HafeziDownloadReceiver receiver = (HafeziDownloadReceiver) target;
                Context context = (Context) argument;

                Toast.makeText(context,"পেইজ ডাউনলোড ব্যার্থ হয়েছে!",Toast.LENGTH_SHORT).show();

                receiver.downloader.playRingtone();

                Log.v("STATUS", "পেইজ ডাউনলোড ব্যার্থ হয়েছে");
                break;
            }
            default:{
                DelegateFactory delegate = (DelegateFactory) target;
                InstanceProvider provider = (InstanceProvider) argument;
                // A value other than DelegateFactory.UNSET means a provider was already stored.
                // Otherwise pending is cleared and value is set while holding the delegate's lock.
                if (delegate.value != DelegateFactory.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                synchronized (delegate) {
                    delegate.pending = null;
                    delegate.value = provider;
                }
                break;
            }
        }
    }
}
