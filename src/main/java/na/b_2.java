package na;

import com.google.android.datatransport.runtime.TransportContext;

import ga.i_2;

/** Transport runtime's PersistedEvent under the name R8 gave it: a stored event with its row id and transport context. */
public final class b_2 {
    public final long id;
    public final TransportContext transportContext;
    public final i_2 event;

    public b_2(long id, TransportContext transportContext, i_2 event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
