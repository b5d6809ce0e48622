package lorrirex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The registry of the measurement flag definitions; reading creators first loads the registry. */
public final class LorriRex {
    public static final List creators = Collections.synchronizedList(new ArrayList());

    private LorriRex() {
    }
}
