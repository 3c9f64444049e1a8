/*
 * Drives the emoji text helpers (view helper, edit-text watcher, input filter, transformation
 * method) through each state of the process-wide EmojiCompat: never configured, load failed,
 * loaded, and loaded after text was typed. init installs EmojiCompat with a Loader that only keeps
 * its callback, so each test ends the load when it chooses. smileRepo supplies metadata that marks
 * just one emoji. The singleton is reset around every test, since init would otherwise keep an
 * earlier instance.
 */
package text.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.SpannedString;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiSpan;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.FlatBufferBuilder;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import java.nio.ByteBuffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {
  /**
   * U+1F600 as a UTF-16 surrogate pair, so it takes two chars; hence the 0..2 and 1..3 filter
   * ranges below.
   */
  static final String SMILE = "\uD83D\uDE00";

  // Keeps the callback, so a test completes or fails the load when it chooses.
  static final class Loader implements EmojiCompat.MetadataRepoLoader {
    /**
     * Set during EmojiCompat.init, which calls load at once, so init().callback is usable straight
     * away.
     */
    EmojiCompat.MetadataRepoLoaderCallback callback;

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
      this.callback = callback;
    }
  }

  // A font holding only a 'meta' table whose 'Emji' data lists U+1F600.
  static MetadataRepo smileRepo() throws Exception {
    FlatBufferBuilder fb = new FlatBufferBuilder();
    int codepoints = MetadataItem.createCodepointsVector(fb, new int[] {0x1F600});
    int item = MetadataItem.createMetadataItem(fb, 1, true, (short) 0, (short) 0, (short) 10, (short) 10, codepoints);
    MetadataList.finishMetadataListBuffer(fb, MetadataList.createMetadataList(fb, 1, MetadataList.createListVector(fb, new int[] {item}), 0));
    byte[] data = fb.sizedByteArray();
    // 56 bytes of headers: 12 for the offset table, 16 for the one table record, 16 for the meta
    // header and 12 for its data map. The metadata therefore starts at 56, which is meta's offset
    // 28 plus the map's offset 28.
    ByteBuffer font = ByteBuffer.allocate(56 + data.length);
    font.putInt(0x00010000).putShort((short) 1).position(12);
    font.putInt(0x6D657461).putInt(0).putInt(28).putInt(28 + data.length); // table record 'meta' at 28
    font.putInt(1).putInt(0).putInt(0).putInt(1);                          // meta header, one data map
    font.putInt(0x456D6A69).putInt(28).putInt(data.length);                // 'Emji' at meta + 28
    // Rewinding lets the repo read the font from byte 0.
    font.put(data).rewind();
    return MetadataRepo.create(Typeface.DEFAULT, font);
  }

  static Loader init() {
    Loader loader = new Loader();
    // Config's constructor is protected, hence the empty subclass; setReplaceAll gives every
    // listed emoji a span, even one the platform font could draw.
    EmojiCompat.init(new EmojiCompat.Config(loader) {}.setReplaceAll(true));
    return loader;
  }

  /**
   * Casts to Spanned, so pass only text that carries spans, such as an Editable or a filter
   * result.
   */
  static int emojiSpans(CharSequence text) {
    return ((Spanned) text).getSpans(0, text.length(), EmojiSpan.class).length;
  }

  @Before
  @After
  public void unconfigure() {
    // Clearing the singleton lets the next init take effect; the cast picks the reset overload
    // that takes an instance.
    EmojiCompat.reset((EmojiCompat) null);
  }

  @Test
  public void notConfiguredLeavesViewAlone() {
    TextView textView = new TextView(RuntimeEnvironment.getApplication());
    EmojiTextViewHelper helper = new EmojiTextViewHelper(textView);
    helper.helper.setEnabled(false);
    assertFalse(helper.helper.isEnabled());
    InputFilter[] filters = textView.getFilters();
    assertSame(filters, helper.helper.filterInputs(filters));
    EditText editText = new EditText(RuntimeEnvironment.getApplication());
    editText.addTextChangedListener(new EmojiEditTextWatcher(editText));
    editText.setText("a" + SMILE);
    assertEquals(0, emojiSpans(editText.getText()));
  }

  @Test
  public void failedLoadPassesThrough() {
    init().callback.onFailed(new RuntimeException("no font"));
    EditText editText = new EditText(RuntimeEnvironment.getApplication());
    editText.addTextChangedListener(new EmojiEditTextWatcher(editText));
    editText.setText("a" + SMILE);
    assertEquals(0, emojiSpans(editText.getText()));
    String text = SMILE;
    // Once loading has failed, the filter and the transformation hand back the very same object,
    // unprocessed.
    assertSame(text, new EmojiInputFilter(editText).filter(text, 0, 2, new SpannedString(""), 0, 0));
    assertSame(text, new EmojiTransformationMethod(null).getTransformation(text, editText));
  }

  @Test
  public void loadedProcessesTypedTextFiltersAndTransformation() throws Exception {
    init().callback.onLoaded(smileRepo());
    EditText editText = new EditText(RuntimeEnvironment.getApplication());
    editText.addTextChangedListener(new EmojiEditTextWatcher(editText));
    editText.setText("a" + SMILE);
    assertEquals(1, emojiSpans(editText.getText()));

    // Only the 1..3 slice of the source, the emoji itself, comes back, now carrying one span.
    CharSequence filtered = new EmojiInputFilter(editText).filter("x" + SMILE + "y", 1, 3, new SpannedString(""), 0, 0);
    assertEquals(SMILE, filtered.toString());
    assertEquals(1, emojiSpans(filtered));
    assertEquals(1, emojiSpans(new EmojiTransformationMethod(null).getTransformation("b" + SMILE, editText)));

    TextView textView = new TextView(RuntimeEnvironment.getApplication());
    EmojiTextViewHelper helper = new EmojiTextViewHelper(textView);
    helper.helper.setEnabled(true);
    assertTrue(textView.getTransformationMethod() instanceof EmojiTransformationMethod);
    // Enabling installs the transformation method and appends the filter last; disabling removes
    // both again.
    assertTrue(textView.getFilters()[textView.getFilters().length - 1] instanceof EmojiInputFilter);
    helper.helper.setEnabled(false);
    assertNull(textView.getTransformationMethod());
    for (InputFilter filter : textView.getFilters()) {
      assertFalse(filter instanceof EmojiInputFilter);
    }
  }

  @Test
  public void textTypedWhileLoadingIsProcessedOnceLoaded() throws Exception {
    Loader loader = init();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    EditText editText = new EditText(activity);
    activity.setContentView(editText);
    // The EditText sits in an activity's window, and pending main-looper work has run before the
    // test types.
    shadowOf(Looper.getMainLooper()).idle();
    EmojiEditTextWatcher watcher = new EmojiEditTextWatcher(editText);
    editText.addTextChangedListener(watcher);
    editText.setText("a" + SMILE);
    // While loading, the watcher has registered a callback and the text stays without spans.
    assertNotNull(watcher.callback);
    assertEquals(0, emojiSpans(editText.getText()));
    loader.callback.onLoaded(smileRepo());
    // Running the main looper delivers the load to the watcher, which then spans the text typed
    // earlier.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, emojiSpans(editText.getText()));
  }
}
