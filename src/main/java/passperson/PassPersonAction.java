package passperson;

import java.io.Serializable;

/** Broadcast payload ("extra_value") telling the pass screens that a visitor pass changed; it carries no data. */
public class PassPersonAction implements Serializable {
}
