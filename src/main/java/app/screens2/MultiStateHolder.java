/*
 * Holds four untyped slots and a kind tag naming the constructor that filled them; each method
 * casts the slots to what one kind stores, so on another kind a cast can fail with
 * ClassCastException. e() serves kind 5, whose table maps class ids to class protos; c(), i0() and
 * toString serve kind 7, which wraps a socket's Okio streams; containsRecursive walks the parent
 * chain of kind 8. Kinds 0 and 1, and the first constructor with its caller-chosen kind, only keep
 * views.
 */
package app.screens2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.presentation.common.views.LollipopFixedWebView;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;

import java.io.IOException;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.LogoV1View;

import kotlin.jvm.functions.Function1;

import okio.Sink;
import okio.Source;

import vl.d0_2;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class MultiStateHolder implements uj.e_2, d0_2 {

    public MultiStateHolder(RelativeLayout rootLayout, AppTopBarView resolver, RelativeLayout owner, ProgressBar payload, LollipopFixedWebView table, int i) {
        this.kind = i;
        this.resolver = resolver;
        this.owner = owner;
        this.payload = payload;
        this.table = table;
    }

    /**
     * Looks up the class proto in the kind-5 table and returns null for an unknown id. Otherwise
     * it pairs the proto with the name resolver in owner, the binary version in resolver and the
     * source element that the payload function returns for this id.
     */
    @Override
    public kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData e(kotlin.reflect.jvm.internal.impl.name.ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        ProtoBuf.Class classData = (ProtoBuf.Class) ((LinkedHashMap) this.table).get(classId);
        if (classData == null) {
            return null;
        }
        kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver names = (kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver) this.owner;
        kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion version = (kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion) this.resolver;
        SourceElement source = (SourceElement) ((Function1) this.payload).invoke(classId);
        return new kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData(names, classData, version, source);
    }

    /**
     * For kind 7, the Okio source reading the socket's input.
     */
    @Override
    public Source c() {
        return (Source) this.payload;
    }

    /**
     * For kind 7, the Okio sink writing to the socket's output.
     */
    @Override
    public Sink i0() {
        return (Sink) this.table;
    }

    /**
     * Kind 7 returns the wrapped socket's own text; every other kind falls back to Object's
     * identity-based text.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 7:
                Socket socket = (Socket) owner;
                String string = socket.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
                default: return super.toString();
        }
    }

    /**
     * Kind 5: keys each class proto of the package fragment by the ClassId the name resolver gives
     * for its fqName, so owner must be set before the loop. Capacity is mapCapacity of the list
     * size (10 if the iterable is not a Collection), raised to at least 16, so a fragment of 5
     * classes still starts at 16. A repeated ClassId keeps its first position but takes the later
     * proto.
     */
    public MultiStateHolder(ProtoBuf.PackageFragment classProto, kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver owner, kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion resolver, Function1 payload) {
        kind = 5;
        this.owner = owner;
        this.resolver = resolver;
        this.payload = payload;
        Iterable classList = classProto.getClass_List();
        Intrinsics.checkNotNullExpressionValue(classList, "getClass_List(...)");
        int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(classList, 10));
        int capacity = size < 16 ? 16 : size;
        Map map = new LinkedHashMap<>(capacity);
        for (Object o : classList) {
            Object element;
            Object original = element = o;
            ProtoBuf.Class classData = (ProtoBuf.Class) element;
            map.put(kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getClassId((kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver) this.owner, classData.getFqName()), original);
        }
        table = map;
    }

    /**
     * Kind 7: keeps the socket in owner, a counter starting at 0 in resolver, and Okio's source
     * and sink over that socket in payload and table; an IOException from opening them propagates
     * to the caller.
     */
    public MultiStateHolder(Socket socket) throws IOException {
        kind = 7;
        owner = socket;
        resolver = new AtomicInteger();
        payload = okio.Okio.source(socket);
        table = okio.Okio.sink(socket);
    }

    /**
     * Kind 1 keeps the RecyclerView, image, text and progress bar; the frame root is dropped.
     */
    public MultiStateHolder(FrameLayout rootLayout, RecyclerView owner, ImageView payload, TextView resolver, ProgressBar table) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.resolver = resolver;
        this.table = table;
    }

    /**
     * Kind 0 keeps the layout, error view, image and logo; the root is dropped.
     */
    public MultiStateHolder(RelativeLayout rootLayout, RelativeLayout owner, GlobalErrorView resolver, ImageView payload, LogoV1View table) {
        kind = 0;
        this.owner = owner;
        this.resolver = resolver;
        this.payload = payload;
        this.table = table;
    }

    /**
     * Kind 4: resolver must be non-null and is checked before anything is stored. table gets a
     * w8.a_2 whose fields point back to this holder, to the resolver and to an upper-bound eraser
     * built from a RawProjectionComputer with both erasure options false.
     */
    public MultiStateHolder(kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents owner, kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver resolver, kotlin.Lazy payload) {
        kind = 4;
        Intrinsics.checkNotNullParameter(resolver, "typeParameterResolver");
        this.owner = owner;
        this.resolver = resolver;
        this.payload = payload;
        Intrinsics.checkNotNullParameter(resolver, "typeParameterResolver");
        w8.a_2 transformer = new w8.a_2();
        transformer.q = this;
        transformer.r = resolver;
        kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawProjectionComputer listener = new kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawProjectionComputer();
        transformer.s = new kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser(listener, new kotlin.reflect.jvm.internal.impl.types.TypeParameterErasureOptions(false, false));
        table = transformer;
    }

    /**
     * Kind 6: owner maps each enum entry's name to its proto, sized like kind 5. table is stored
     * first because the next lines read the descriptor back from it, and owner is filled before
     * this holder is passed into the memoized function in resolver and the lazy value in payload,
     * both made by the descriptor's storage manager.
     */
    public MultiStateHolder(kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor descriptor) {
        kind = 6;
        this.table = descriptor;
        Iterable iterable = descriptor.getClassProto().getEnumEntryList();
        Intrinsics.checkNotNullExpressionValue(iterable, "getEnumEntryList(...)");
        int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int capacity = size < 16 ? 16 : size;
        Map map = new LinkedHashMap<>(capacity);
        for (Object o : iterable) {
            Object element;
            Object original = element = o;
            ProtoBuf.EnumEntry enumEntry = (ProtoBuf.EnumEntry) element;
            map.put(kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getName(descriptor.getC().getNameResolver(), enumEntry.getName()), original);
        }
        owner = map;
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor descriptor1 = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor) this.table;
        resolver = descriptor1.getC().getStorageManager().createMemoizedFunctionWithNullableValues(new kj.j_2(this, 4, descriptor1));
        kotlin.reflect.jvm.internal.impl.storage.StorageManager storage = ((kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor) this.table).getC().getStorageManager();
        di.i_2 listener = new di.i_2(16, this);
        storage.getClass();
        payload = storage.createLazyValue(listener);
    }

    /** Tells which constructor filled this holder; the meaning of the other fields depends on it. */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object resolver;
    public final Object table;

    /**
     * True when this holder or any ancestor reached through owner holds an equal descriptor in
     * resolver; the walk ends at a null owner. Example: holder B with alias Y and parent A with
     * alias X; B.containsRecursive(X) compares Y, recurses into A, matches X and returns true.
     * resolver must be non-null, since equals is called on it.
     */
    public boolean containsRecursive(TypeAliasDescriptor descriptor) {
        if (((TypeAliasDescriptor) resolver).equals(descriptor)) return true;
        MultiStateHolder parent = (MultiStateHolder) owner;
        return parent != null ? parent.containsRecursive(descriptor) : false;
    }

    /**
     * Kind 8: one link of a chain, with the parent in owner; pass null for the first link so
     * containsRecursive stops there.
     */
    public MultiStateHolder(MultiStateHolder parent, TypeAliasDescriptor resolver, List payload, Map table) {
        kind = 8;
        owner = parent;
        this.resolver = resolver;
        this.payload = payload;
        this.table = table;
    }
}
