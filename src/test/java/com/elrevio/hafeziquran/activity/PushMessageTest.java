/*
 * Feeds messages into PushMessagingService and counts the dialogs they raise in a given activity.
 * It checks that MainActivity and ViewerActivity show a push dialog only while resumed, and that a
 * new token subscribes to the "global" topic. A single service instance is built per test and
 * called directly; push() then scans every dialog Robolectric has recorded and filters out those
 * belonging to other activities.
 */
package com.elrevio.hafeziquran.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrevio.hafeziquran.R;
import com.elrevio.hafeziquran.service.PushMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
  final PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();

  /** Push dialogs with this text shown by this activity (not by any other still listening). */
  int push(Activity a, String text) {
    // The text goes in under the "message" key of the data map and is expected back verbatim as
    // the dialog's message.
    service.onMessageReceived(new RemoteMessage(Collections.singletonMap("message", text)));
    shadowOf(Looper.getMainLooper()).idle();
    int shown = 0;
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      TextView title = d.findViewById(androidx.appcompat.R.id.alertTitle);
      TextView msg = d.findViewById(android.R.id.message);
      Context owner = d.getContext();
      while (owner != a && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
      // A dialog counts only if it is showing, has the push title and shows exactly this text; its
      // positive button label is checked as well.
      if (owner == a && d.isShowing() && title.getText().toString().equals(d.getContext().getString(R.string.firebaseDialogTitle))
          && msg.getText().toString().equals(text)) {
        assertEquals(d.getContext().getString(R.string.jazakallah),
            ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        shown++;
      }
    }
    return shown;
  }

  void check(ActivityController<? extends Activity> c) {
    // While resumed, one message must produce exactly one dialog, not one per listener.
    assertEquals(1, push(c.get(), "salam"));
    c.pause();
    // After pause, the activity must show nothing; stopping and destroying it afterwards ends its
    // part in the test.
    assertEquals(0, push(c.get(), "later"));
    c.stop().destroy();
  }

  @Test
  public void mainScreenShowsPushWhileResumedAndSubscribesOnRegistration() {
    NotificationManager nm = (NotificationManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    // A notification posted before launch must be gone once setup finishes, so starting the main
    // screen clears existing notifications.
    nm.notify(1, new Notification());
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals(0, shadowOf(nm).size());
    // The topic set is emptied first, so the contains check can pass only because onNewToken
    // subscribed.
    FirebaseMessaging.getInstance().topics.clear();
    service.onNewToken("token");
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(FirebaseMessaging.getInstance().topics.contains("global"));
    check(c);
  }

  @Test
  public void viewerShowsPushWhileResumed() {
    check(Robolectric.buildActivity(ViewerActivity.class).setup());
  }
}
