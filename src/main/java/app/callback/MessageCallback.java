package app.callback;

import android.os.Handler;

// A Handler.Callback that LooperHandler hands to its Handler.
public interface MessageCallback extends Handler.Callback {
}
