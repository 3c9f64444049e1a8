/*
 * Handler subclass that only forwards its constructors, binding to the given Looper and optionally
 * passing a MessageCallback to Handler as its callback.
 */
package app.os;

import android.os.Handler;
import android.os.Looper;

import app.callback.MessageCallback;

@SuppressWarnings({"unused","UnknownNullness"})
public class LooperHandler extends Handler {

    public LooperHandler(final Looper looper) {
        super(looper);
    }

    public LooperHandler(final Looper looper, final MessageCallback callback) {
        super(looper, callback);
    }

}
