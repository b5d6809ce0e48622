package app.screens2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.presentation.common.views.LollipopFixedWebView;

import cj.g0_2;
import cj.k_2;
import cj.v_2;

import eh.z_2;

import ei.o0;
import ei.p0_2;
import ei.r0_2;

import java.io.IOException;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rh.j_2;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.LogoV1View;

import uj.y_2;

import vl.c0_2;
import vl.d0_2;
import vl.e0_2;

/**
 * Methods read the Object fields through casts that hold for one kind only; calling one on a
 * holder of another kind throws ClassCastException.
 */
public final class MultiStateHolder implements uj.e_2, d0_2 {

    /**
     * kind comes from the caller, and rootLayout is not stored.
     */
    public MultiStateHolder(RelativeLayout rootLayout, AppTopBarView resolver, RelativeLayout owner, ProgressBar payload, LollipopFixedWebView table, int i) {
        this.kind = i;
        this.resolver = resolver;
        this.owner = owner;
        this.payload = payload;
        this.table = table;
    }

    @Override
    public uj.d_2 e(hj.b_2 classId) {
        j_2.f(classId, "classId");
        k_2 classData = (k_2) ((LinkedHashMap) this.table).get(classId);
        if (classData == null) {
            return null;
        }
        ad.c_2 names = (ad.c_2) this.owner;
        dj.a_2 version = (dj.a_2) this.resolver;
        ((y_2) this.payload).D(classId);
        p0_2 source = o0.i;
        return new uj.d_2(names, classData, version, source);
    }

    @Override
    public e0_2 c() {
        return (wl.e_2) this.payload;
    }

    @Override
    public c0_2 i0() {
        return (wl.d_2) this.table;
    }

    @Override
    public String toString() {
        // Kind 7 shows the socket's own text; every other kind uses Object.toString.
        switch (kind) {
            case 7:
                Socket socket = (Socket) owner;
                String string = socket.toString();
                j_2.e(string, "toString(...)");
                return string;
                default: return super.toString();
        }
    }

    public MultiStateHolder(g0_2 classProto, ad.c_2 owner, dj.a_2 resolver, y_2 payload) {
        kind = 5;
        this.owner = owner;
        this.resolver = resolver;
        this.payload = payload;
        Iterable classList = classProto.w;
        j_2.e(classList, "getClass_List(...)");
        int size = z_2.j0(eh.q_2.T(classList, 10));
        // Capacity never drops below 16, even for an empty list.
        int capacity = size < 16 ? 16 : size;
        Map map = new LinkedHashMap<>(capacity);
        for (Object o : classList) {
            Object element;
            Object original = element = o;
            k_2 classData = (k_2) element;
            // A repeated key keeps the later element but its first position in iteration order.
            map.put(android.support.v4.media.session.a_2.l((ad.c_2) this.owner, classData.u), original);
        }
        table = map;
    }

    /**
     * payload is built before table, so wl.e_2 receives this while table is still null.
     */
    public MultiStateHolder(Socket socket) throws IOException {
        kind = 7;
        owner = socket;
        resolver = new AtomicInteger();
        payload = new wl.e_2(this);
        table = new wl.d_2(this);
    }

    public MultiStateHolder(FrameLayout rootLayout, RecyclerView owner, ImageView payload, TextView resolver, ProgressBar table) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.resolver = resolver;
        this.table = table;
    }

    public MultiStateHolder(RelativeLayout rootLayout, RelativeLayout owner, GlobalErrorView resolver, ImageView payload, LogoV1View table) {
        kind = 0;
        this.owner = owner;
        this.resolver = resolver;
        this.payload = payload;
        this.table = table;
    }

    /**
     * table holds a transformer that refers back to this holder and to resolver.
     */
    public MultiStateHolder(PaymentBinding owner, ui.d_2 resolver, dh.e_2 payload) {
        kind = 4;
        j_2.f(resolver, "typeParameterResolver");
        this.owner = owner;
        this.resolver = resolver;
        this.payload = payload;
        j_2.f(resolver, "typeParameterResolver");
        w8.a_2 transformer = new w8.a_2();
        transformer.q = this;
        transformer.r = resolver;
        wi.e_2 listener = new wi.e_2();
        transformer.s = new x8.k_2(listener);
        table = transformer;
    }

    public MultiStateHolder(wj.h descriptor) {
        kind = 6;
        // Set first because the steps below read the descriptor back through this.table.
        this.table = descriptor;
        Iterable iterable = descriptor.u.J;
        j_2.e(iterable, "getEnumEntryList(...)");
        int size = z_2.j0(eh.q_2.T(iterable, 10));
        int capacity = size < 16 ? 16 : size;
        Map map = new LinkedHashMap<>(capacity);
        for (Object o : iterable) {
            Object element;
            Object original = element = o;
            v_2 enumEntry = (v_2) element;
            // As in the kind 5 constructor, a repeated key keeps the later entry at its first
            // position.
            map.put(android.support.v4.media.session.a_2.m((ej.g_2) descriptor.B.b, enumEntry.t), original);
        }
        owner = map;
        wj.h descriptor1 = (wj.h) this.table;
        resolver = ((xj.l_2) ((StorageComponents) descriptor1.B.a_3).storage).c(new kj.j_2(this, 4, descriptor1));
        xj.l_2 storage = (xj.l_2) ((StorageComponents) ((wj.h) this.table).B.a_3).storage;
        di.i_2 listener = new di.i_2(16, this);
        storage.getClass();
        payload = new xj.i_2(storage, listener);
    }

    /** Tells which constructor filled this holder; the meaning of the other fields depends on it. */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object resolver;
    public final Object table;

    /**
     * Walks up the owner chain of kind 8 holders and stops at a null parent. A chain that loops
     * back recurses until StackOverflowError.
     */
    public boolean containsRecursive(r0_2 descriptor) {
        if (((r0_2) resolver).equals(descriptor)) return true;
        MultiStateHolder parent = (MultiStateHolder) owner;
        return parent != null ? parent.containsRecursive(descriptor) : false;
    }

    /**
     * A null parent marks the top of the chain.
     */
    public MultiStateHolder(MultiStateHolder parent, r0_2 resolver, List payload, Map table) {
        kind = 8;
        owner = parent;
        this.resolver = resolver;
        this.payload = payload;
        this.table = table;
    }
}
