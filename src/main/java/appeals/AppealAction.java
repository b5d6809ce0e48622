package appeals;

import java.io.Serializable;

/** Broadcast payload ("extra_value") telling the appeal screens that an appeal changed; it carries no data. */
public final class AppealAction implements Serializable {
}
