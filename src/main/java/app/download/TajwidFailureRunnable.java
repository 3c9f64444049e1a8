/*
 * Combines two jobs selected by kind. Kind 0 reports a failed Tajwid download with a toast, the
 * controller's notification sound and a log entry. Any other kind adds a provider, or its value,
 * to a set held by a SetFactory. The casts of target and argument follow kind, so a mismatched
 * pair fails with ClassCastException.
 */
package app.download;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import components.SetFactory;
import provider.InstanceProvider;

import java.util.Set;

public final class TajwidFailureRunnable implements Runnable {
    public final Object target;
    public final Object argument;

    public TajwidFailureRunnable(Object target, int kind, Object argument){
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    public final int kind;
    @Override
    public final void run(){
        // kind 0 reports a failed download; any other kind adds a provider's value to a set
        switch (kind) {
            case 0: {
                TajwidDownloadReceiver receiver = (TajwidDownloadReceiver) target;
                Context context = (Context) argument;

                Toast.makeText(context,"পেইজ ডাউনলোড ব্যার্থ হয়েছে!",Toast.LENGTH_SHORT).show();

                receiver.downloader.playRingtone();

                Log.v("STATUS", "পেইজ ডাউনলোড ব্যার্থ হয়েছে");
                break;
            }
            default:{
                SetFactory factory = (SetFactory) target;
                InstanceProvider provider = (InstanceProvider) argument;
                Object value = provider;
                synchronized (factory) {
                    Set set;
                    // While factory.provided is null, the provider object itself goes into
                    // factory.values. Once provided exists, provider.get() is called and its
                    // result is added there instead. All of this happens under the factory's lock.
                    if (factory.provided == null) {
                        set = factory.values;
                    } else {
                        set = factory.provided;
                        value = provider.get();
                    }
                    set.add(value);
                }
                break;
            }
        }
    }
}
