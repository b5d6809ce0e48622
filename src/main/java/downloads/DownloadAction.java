package downloads;

/** The download action a no-op item callback (ItemCallback kind 21) receives; the code only checks it is not null. */
public final class DownloadAction {
}
