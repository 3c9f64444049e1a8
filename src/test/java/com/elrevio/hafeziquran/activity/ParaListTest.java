/*
 * Opens MainActivity's third tab (index 2) and taps rows of its para list, checking the page
 * position that each row hands to the viewer, the size and end of the table, and the floating
 * button's reaction to scrolling. The helpers come from SuraListsTest: tab switches the ViewPager
 * page, row scrolls a position into view and returns its bound view, and opened pops the started
 * ViewerActivity intent.
 */
package com.elrevio.hafeziquran.activity;

import static com.elrevio.hafeziquran.activity.SuraListsTest.idle;
import static com.elrevio.hafeziquran.activity.SuraListsTest.opened;
import static com.elrevio.hafeziquran.activity.SuraListsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.hafeziquran.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ParaListTest {
  private ActivityController<MainActivity> c;
  private RecyclerView list;

  @Before
  public void start() {
    c = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    list = SuraListsTest.tab(c, 2, R.id.recyclerPara);
  }

  @After
  public void close() {
    c.close();
  }

  private int tap(int pos) {
    row(list, pos).performClick();
    // Returns -1 when the viewer intent has no "position" extra, so a missing extra fails the
    // equality checks.
    return opened(c.get()).getIntExtra("position", -1);
  }

  @Test
  public void quarterTapOpensViewerAtTablePage() {
    // Row 0 heads the first group, so row 1, its first quarter, opens page 1.
    assertEquals(1, tap(1));
  }

  /**
   * Each group takes five rows, so the row number of a group's third quarter is group * 5 + 3; for
   * example, 16 * 5 + 3 = 83 and 27 * 5 + 3 = 138.
   */
  @Test
  public void tableEdges() {
    // group 28 starts at row 28 * 5; its third quarter
    assertEquals(572, tap(143));
    // third quarters of paras 17 and 28: page 11 of the para, as labelled
    assertEquals(331, tap(83));
    assertEquals(551, tap(138));
    // the khatm dua group is its header row alone, the last of 151
    assertEquals(151, list.getAdapter().getItemCount());
    // The last row, index 150, carries its own label in paraNumber instead of a number.
    assertEquals("খ", ((TextView) row(list, 150).findViewById(R.id.paraNumber)).getText().toString());
  }

  @Test
  public void scrollingShrinksThenExtendsTheButton() {
    // Scrolling down 300 px shrinks the button, and scrolling back only 100 px extends it again
    // while the list is still below the top.
    list.scrollBy(0, 300);
    idle();
    assertFalse(MainActivity.floatingButton.isExtended());
    list.scrollBy(0, -100);
    idle();
    assertTrue(MainActivity.floatingButton.isExtended());
  }
}
