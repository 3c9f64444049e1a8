/*
 * Builds a new list of page file names on every call.
 */
package data;

import java.util.ArrayList;
import java.util.Locale;

import model.PageItem;

/** The 611 pages of a page set, by the file names the downloaded zip holds: 001.jpg to 611.jpg. */
public final class PageList {
  private static final int PAGE_COUNT = 611;

  public static ArrayList<PageItem> getPages() {
    ArrayList<PageItem> pages = new ArrayList<>(PAGE_COUNT);
    for (int i = 1; i <= PAGE_COUNT; i++) {
      // Locale.US keeps the digits ASCII whatever the device locale is; for example, page 7
      // becomes 007.jpg.
      pages.add(new PageItem(String.format(Locale.US, "%03d.jpg", i)));
    }
    return pages;
  }
}
