package model;

/** The file event a no-op item callback (ItemCallback kind 16) receives; the code only checks it is not null. */
public final class FileEvent {
}
