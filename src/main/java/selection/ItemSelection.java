package selection;

/** Selection callbacks of the para list. */
public final class ItemSelection {
  /** Told of a selection in the para list; it declares nothing of its own. */
  public interface ItemSelectionListener {
  }
}
