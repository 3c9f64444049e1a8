/*
 * Robolectric unit tests for several small pieces: the random-bit sources, the AppCache singleton,
 * LooperHandler's message callback and the two download failure runnables. Each test builds its
 * piece directly and checks an observable effect, so no activity is needed.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import app.cache.AppCache;
import app.download.HafeziFailureRunnable;
import app.download.TajwidFailureRunnable;
import app.os.LooperHandler;
import app.random.PerThreadRandom;
import app.random.RandomBits;
import app.random2.SharedRandom;

import components.DelegateFactory;
import components.SetFactory;
import provider.InstanceProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

  @Test
  public void randomBitsComeFromThePerThreadRandom() throws Exception {
    // DEFAULT forwards to the platform's PerThreadRandom; seeding this thread's Random fixes the bits.
    PerThreadRandom perThread = (PerThreadRandom) RandomBits.IMPLEMENTATION;
    // Seeding with 7 makes the next value predictable: a fresh Random(7) yields the same first int
    // that nextBits is expected to return.
    perThread.storage.set(new Random(7));
    assertEquals(new Random(7).nextInt(), RandomBits.DEFAULT.nextBits());
    // Calling getRandom on another thread must give a different Random, which shows that storage
    // holds one Random per thread.
    FutureTask<Random> other = new FutureTask<>(perThread::getRandom);
    new Thread(other).start();
    assertNotSame(perThread.getRandom(), other.get());

    SharedRandom shared = new SharedRandom();
    // SharedRandom must return the calling thread's ThreadLocalRandom. nextBits is only called to
    // show that it runs without error.
    assertSame(ThreadLocalRandom.current(), shared.getRandom());
    shared.nextBits();
  }

  @Test
  public void appCacheHasOneInstance() throws Exception {
    // Getting the instance on a second thread and comparing it with this thread's shows that
    // getInstance returns one shared object.
    FutureTask<AppCache> other = new FutureTask<>(AppCache::getInstance);
    new Thread(other).start();
    assertSame(other.get(), AppCache.getInstance());
  }

  @Test
  public void looperHandlerPassesMessageToCallback() {
    List<Integer> handled = new ArrayList<>();
    LooperHandler handler = new LooperHandler(Looper.getMainLooper(), (Message msg) -> handled.add(msg.what));
    handler.sendEmptyMessage(7);
    // Robolectric keeps the main looper paused, so idle runs the queued message before the check.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(7), handled);
  }

  @Test
  public void hafeziKindOneSetsDelegateOnce() {
    DelegateFactory delegate = new DelegateFactory();
    delegate.pending = "pending";
    InstanceProvider provider = () -> "value";
    new HafeziFailureRunnable(delegate, 1, provider).run();
    // Kind 1 stores the provider itself as the delegate value and clears pending.
    assertSame(provider, delegate.value);
    assertNull(delegate.pending);
    try {
      // A second kind-1 run must throw IllegalStateException and keep the first value.
      new HafeziFailureRunnable(delegate, 1, provider).run();
      fail();
    } catch (IllegalStateException expected) {
      assertSame(provider, delegate.value);
    }
  }

  @Test
  public void tajwidKindOneAddsProviderThenItsValue() {
    SetFactory factory = new SetFactory();
    InstanceProvider provider = () -> "value";
    new TajwidFailureRunnable(factory, 1, provider).run();
    assertTrue(factory.values.contains(provider));
    // provided is reset so that only the kind-2 run adds to it.
    factory.provided = new HashSet<>();
    new TajwidFailureRunnable(factory, 2, provider).run();
    // values still holds one entry, so kind 2 added the provider's value to provided and did not
    // add the provider to values.
    assertEquals(1, factory.values.size());
    assertTrue(factory.provided.contains("value"));
  }
}
