/*
 * Robolectric tests for InputContentCallback, whose int kind selects what runGuarded,
 * onTaskComplete and commitContent do with the object it was given. Small stub implementations
 * count calls or record arguments, so the effect of each path can be checked.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.UploadJob;
import scheduling.WorkSetup;
import store.MetricsStore;
import store.RecordStore;
import transport.Destination;

@RunWith(RobolectricTestRunner.class)
public class InputContentCallbackTest {

  /**
   * RecordStore stub: cleanUp always returns 3, and clear counts its calls.
   */
  static final class Records implements RecordStore {
    int cleared;

    @Override
    public Integer cleanUp() {
      return 3;
    }

    @Override
    public void clear() {
      cleared++;
    }
  }

  @Test
  public void runGuardedRunsTheStoreOperationOfItsType() {
    // Kind 2 with a RecordStore returns the count from cleanUp, here 3.
    assertEquals(3, new InputContentCallback(2, new Records()).runGuarded());

    Records records = new Records();
    // Kind 3 with an UploadJob clears the wrapped store and returns null, so cleared becomes 1.
    assertNull(new InputContentCallback(3, new UploadJob(records)).runGuarded());
    assertEquals(1, records.cleared);

    MetricsStore metrics = () -> "metrics";
    // Kind 4 with a MetricsStore returns whatever loadMetrics gives.
    assertEquals("metrics", new InputContentCallback(4, metrics).runGuarded());

    Destination first = new Destination() {};
    Destination second = new Destination() {};
    List<String> scheduled = new ArrayList<>();
    WorkSetup setup = new WorkSetup(() -> List.of(first, second),
        (destination, attempt) -> scheduled.add((destination == first ? "first " : "second ") + attempt));
    // Kind 0 with a WorkSetup schedules every loaded destination once, in load order, each with
    // attempt 1, and returns null.
    assertNull(new InputContentCallback(0, setup).runGuarded());
    assertEquals(List.of("first 1", "second 1"), scheduled);
  }

  @Test
  public void onTaskCompleteCancelsTheFuture() {
    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    try {
      // The one-hour delay keeps the future pending, so its cancellation can be observed.
      ScheduledFuture<?> future = executor.schedule(() -> {}, 1, TimeUnit.HOURS);
      // The completed task is not needed on this path, so null is accepted.
      new InputContentCallback(0, future).onTaskComplete(null);
      assertTrue(future.isCancelled());
    } finally {
      // shutdownNow stops the executor thread even when an assertion fails.
      executor.shutdownNow();
    }
  }

  /**
   * Content-source stub: requestPermission counts its calls and throws SecurityException when
   * refuse is set. The getters return fixed content, link and description values.
   */
  static final class Source implements ActivityHolder.ContentSource {
    final Uri content = Uri.parse("content://com.example/image/1");
    final Uri link = Uri.parse("https://example.com/1");
    final ClipDescription description = new ClipDescription("image", new String[] {"image/png"});
    final boolean refuse;
    int requests;

    Source(boolean refuse) {
      this.refuse = refuse;
    }

    @Override
    public void requestPermission() {
      requests++;
      if (refuse) throw new SecurityException("refused");
    }

    @Override
    public Object getInfo() {
      // Wraps the same URIs and description in a platform InputContentInfo.
      return new InputContentInfo(content, description, link);
    }

    @Override
    public ClipDescription getDescription() {
      return description;
    }

    @Override
    public Uri getContentUri() {
      return content;
    }

    @Override
    public Uri getLinkUri() {
      return link;
    }
  }

  @Test
  public void commitContentHandsContentToTheView() {
    View view = new View(RuntimeEnvironment.getApplication());
    List<ContentInfoCompat> received = new ArrayList<>();
    // The listener records each payload and returns null, meaning it took all of the content.
    ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
      received.add(payload);
      return null;
    });
    Source source = new Source(false);
    Bundle extras = new Bundle();
    extras.putString("k", "v");
    // Kind 0 with a View commits the content. With flags 1, requestPermission runs once before the
    // view receives anything.
    assertTrue(new InputContentCallback(0, view).commitContent(new ActivityHolder(source), 1, extras));
    assertEquals(1, source.requests);
    ContentInfoCompat payload = received.get(0);
    assertEquals(source.content, payload.getClip().getItemAt(0).getUri());
    assertEquals(source.link, payload.getLinkUri());
    assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());
    assertEquals("v", payload.getExtras().getString("k"));
    // The input-content info travels in the payload's extras under the androidx key, while the
    // caller's bundle is left without it, so the extras reach the view as a separate copy.
    assertTrue(payload.getExtras().containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    assertFalse(extras.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));

    // A refused permission refuses the insert before the view sees it.
    assertFalse(new InputContentCallback(0, view).commitContent(new ActivityHolder(new Source(true)), 1, null));
    // Still only one payload: the refused request made commitContent return false before the
    // listener ran.
    assertEquals(1, received.size());
  }
}
