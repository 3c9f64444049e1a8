/*
 * Holds one para for ParaAdapter. Its heading, number and title fill the header row, and each
 * entry of items becomes a quarter row in list order.
 */
package adapter;

import java.util.List;

/** One para: its Arabic heading, Bengali number, "পারা-N" title and quarters. */
public final class ParaGroup {
  public final String heading;
  public final String number;
  public final String title;
  public final List<ParaItem> items;

  public ParaGroup(String heading, String number, String title, List<ParaItem> items) {
    this.heading = heading;
    this.number = number;
    this.title = title;
    this.items = items;
  }
}
