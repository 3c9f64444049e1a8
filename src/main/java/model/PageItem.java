/*
 * Immutable value naming one page image file shown by the viewer.
 */
package model;

/** One page image of the viewer, named as the downloaded zip names it. */
public final class PageItem {
  public final String fileName;

  public PageItem(String fileName) {
    this.fileName = fileName;
  }
}
