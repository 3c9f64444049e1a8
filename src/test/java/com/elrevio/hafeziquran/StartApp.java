/*
 * Command-line launcher that runs its own single Robolectric test through JUnitCore. The test
 * builds MainActivity through its full start-up and drains the main looper. It then prints the
 * action-bar title, the tabs and the first list rows, and draws the decor view into a bitmap saved
 * as a PNG. The process exits with 0 only when the run succeeded.
 */
package com.elrevio.hafeziquran;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrevio.hafeziquran.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android does (create, start, resume, visible), prints what
 * the main screen shows and saves a picture of it to target/main-screen.png. Run by the README's
 * start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  public static void main(String[] args) {
    // Set before runClasses so that Robolectric sees the property when its runner starts.
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result result = JUnitCore.runClasses(StartApp.class);
    // Failure traces go to stderr, and the exit status carries the overall result.
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Idling runs the work posted during start-up, so the list is populated before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
    TabLayout tabs = activity.findViewById(R.id.tabs);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      System.out.println("Tab " + i + (tabs.getSelectedTabPosition() == i ? " (shown): " : ": ") + tabs.getTabAt(i).getText());
    }
    ViewPager pager = activity.findViewById(R.id.view_pager);
    RecyclerView list = pager.findViewById(R.id.sura_list);
    // Prints at most five rows, or fewer when the list has laid out fewer children.
    for (int i = 0; i < Math.min(5, list.getChildCount()); i++) {
      System.out.println("Row " + i + ": " + texts(list.getChildAt(i)));
    }
    View window = activity.getWindow().getDecorView();
    // NATIVE graphics mode makes draw produce real pixels; a zero width or height would make
    // createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    File png = new File("target/main-screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved " + png.getAbsolutePath());
  }

  /**
   * Collects TextView texts depth-first, each followed by a space; other leaf views add nothing.
   */
  private static String texts(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText() + " ";
    }
    StringBuilder sb = new StringBuilder();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        sb.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return sb.toString();
  }
}
