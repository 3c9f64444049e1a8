/*
 * Holds the values of one quarter row, which ParaAdapter binds as the row's two texts and its
 * image resource.
 */
package adapter;

/** One quarter of a para: its label, its page within the para and its quarter drawable. */
public final class ParaItem {
  public final String title;
  public final String page;
  public final int imageRes;

  public ParaItem(String title, String page, int imageRes) {
    this.title = title;
    this.page = page;
    this.imageRes = imageRes;
  }
}
