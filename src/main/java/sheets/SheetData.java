package sheets;

/** The sheet data a no-op item callback (ItemCallback kind 28) receives; the code only checks it is not null. */
public final class SheetData {
}
