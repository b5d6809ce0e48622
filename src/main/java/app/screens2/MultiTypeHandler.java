/*
 * Bundles unrelated callback roles into one object: the int kind picks the role, and primary and
 * secondary hold whatever that role needs. For Kotlin metadata, a kind-21 instance keeps a
 * SerializerExtensionProtocol in primary and a nested kind-22 instance in secondary. Its
 * annotation loaders read an extension list from a proto through the protocol and hand each entry
 * to the nested instance, which resolves classes in the module and turns arguments into constant
 * values. For RxJava, a, d and onError pass the disposable, items and errors to the observer in
 * primary (secondary for kind 19), applying a mapper or side-effect consumer from secondary on the
 * way. Other members serve Glide encoding and stream callbacks, Play services messaging tasks, a
 * CardView and an Insets pair. Most members cast the fields to the types their kind stores without
 * checking kind, so the constructor used decides which members make sense.
 */
package app.screens2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.g1_2;

import requestedit.CreatingAction;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.data.repositories.TaskDispatcher;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import views.ViewUtils;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.SerializerExtensionProtocol;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.d5_2;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

import io.reactivex.exceptions.CompositeException;

import java.util.Collections;
import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;



import app.ui.list2.c0_2;

import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;

import lorrirex.e0_2;


import ru.selratra.sdk.uikit.view.GlobalErrorV2View;
import ru.selratra.sdk.uikit.view.LocalErrorView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;



/**
 * Shared implementation of several callbacks; the behaviour of each member is selected by {@link #kind}.
 */
public final class MultiTypeHandler implements i8.k_2<Object>, r8.m_2, ri.y_2, sb.a_2, hg.l_2, uj.a_2, uj.c_2, sb.c_2 {

    /**
     * Set once by a constructor and tested by the switches in a, d, onError and toString; all
     * other members assume a kind without checking it.
     */
    public final int kind;
    /**
     * Unlike the other two fields this one is not final; the CardView constructor never assigns
     * it, so it stays null for kind 10.
     */
    public Object primary;
    /**
     * Final, so every constructor assigns it exactly once; depending on kind it holds a receiver,
     * mapper, consumer holder, nested deserializer, view, stream or map.
     */
    public final Object secondary;

    /**
     * General constructor for kinds that only store two values, as bindLoaderView does for kind 5.
     */
    public MultiTypeHandler(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same fields as the first constructor with the first two arguments in the other order; flag
     * is not stored.
     */
    public MultiTypeHandler(Object secondary, Object primary, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 29: this is handed to source.A inside a wd.b_2 before primary is assigned, and primary
     * then starts as an empty HashSet.
     */
    public MultiTypeHandler(f0.a_2 source, ad.c_2 secondary) {
        this.kind = 29;
        this.secondary = secondary;
        source.A(new wd.b_2(0, this));
        this.primary = new HashSet<>();
    }

    /**
     * Kind 24: secondary is fixed to the string ClientTelemetry.API and primary holds the given
     * value; settings is not stored.
     */
    public MultiTypeHandler(za.b_2 primary, e0_2 settings) {
        this.kind = 24;
        this.secondary = "ClientTelemetry.API";
        this.primary = primary;
    }

    /**
     * Kind 4: keeps the global error view in primary and the local one in secondary;
     * relativeLayout is not stored.
     */
    public MultiTypeHandler(RelativeLayout relativeLayout, GlobalErrorV2View globalErrorView, LocalErrorView localErrorView) {
        this.kind = 4;
        this.primary = globalErrorView;
        this.secondary = localErrorView;
    }

    /**
     * Kind 9: primary maps FqNames to states, and secondary is a memoized function that, on a
     * miss, passes the FqName and the current primary map to findValueForMostSpecificFqname and
     * caches the result, null results included, so each name is computed at most once.
     */
    public MultiTypeHandler(Map annotationStates) {
        this.kind = 9;
        this.primary = annotationStates;
        this.secondary = new kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager("Java nullability annotation states").createMemoizedFunctionWithNullableValues((kotlin.jvm.functions.Function1<kotlin.reflect.jvm.internal.impl.name.FqName, Object>) fqName -> kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt.findValueForMostSpecificFqname(fqName, (Map<kotlin.reflect.jvm.internal.impl.name.FqName, ?>) this.primary));
    }

    /**
     * Builds the state of the kinds that take no other arguments; kinds 11 and 12 and any unlisted
     * kind pair a c0_2 with an AppBroadcastReceiver built around this, each with its own numeric
     * arguments.
     */
    public MultiTypeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.primary = new c0_2(25);
                this.secondary = new app.receivers.AppBroadcastReceiver(this, 10, false);
                return;
            case 12:
                this.primary = new c0_2(28);
                this.secondary = new app.receivers.AppBroadcastReceiver(this, 11, false);
                return;
            case 25:
                // Kind 25 starts with two empty Rects that callers fill in.
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 27:
                // Kind 27 holds the two maps that notifyFailures copies; synchronizedMap locks on
                // the wrapper itself, so notifyFailures locking on these same objects keeps each
                // copy from seeing a half-done update, and weak keys drop entries once nothing
                // else refers to them.
                this.primary = Collections.synchronizedMap(new WeakHashMap<>());
                this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            default:
                this.primary = new c0_2(21);
                this.secondary = new app.receivers.AppBroadcastReceiver(this, 9, false);
                return;
        }
    }

    /**
     * Kind 15: wraps the binder according to its interface descriptor, so exactly one of primary
     * and secondary is non-null afterwards; getInterfaceDescriptor can itself throw
     * RemoteException.
     */
    public MultiTypeHandler(IBinder binder) throws RemoteException {
        this.kind = 15;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        // A platform messenger binder goes into primary as a Messenger.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else {
            // Any other descriptor, null included, is logged and rejected with RemoteException, so
            // no instance exists for it.
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient",
                        "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            // The compat descriptor is instead wrapped by ta.g_2 and kept in secondary.
            this.secondary = new ta.g_2(binder);
            this.primary = null;
        }
    }

    /**
     * Kind 21: the annotation loader; protocol names the proto extensions to read, and secondary
     * is a kind-22 instance that does the deserializing, which also null-checks notFoundClasses.
     */
    public MultiTypeHandler(kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor module, kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses notFoundClasses, SerializerExtensionProtocol protocol) {
        this.kind = 21;
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        this.primary = protocol;
        this.secondary = new MultiTypeHandler(module, notFoundClasses);
    }

    /**
     * Kind 22: the deserializer behind deserializeAnnotation, deserializeConstantValue and
     * isValueCompatible; module resolves classes and built-in types, and notFoundClasses is passed
     * along to the class lookup.
     */
    public MultiTypeHandler(kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor module, kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses notFoundClasses) {
        this.kind = 22;
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(notFoundClasses, "notFoundClasses");
        this.primary = module;
        this.secondary = notFoundClasses;
    }

    /**
     * Kind 10: only secondary is set, for setShadowPadding.
     */
    public MultiTypeHandler(CardView cardView) {
        this.kind = 10;
        this.secondary = cardView;
    }

    /**
     * view must be a FrameLayout, or the cast throws ClassCastException before any lookup; the
     * result is kind 5 with the layout in primary and the progress bar, found through
     * ViewUtils.findViewByIdRecursive, in secondary.
     */
    public static MultiTypeHandler bindLoaderView(View view) {
        FrameLayout layout = (FrameLayout) view;
        ProgressBar progressBar = (ProgressBar) ViewUtils.findViewByIdRecursive(view, R.id.loaderProgressBar);
        // A missing bar fails with NullPointerException naming the resource instead of returning a
        // handler with a null secondary.
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(R.id.loaderProgressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new MultiTypeHandler(layout, 5, progressBar);
    }

    /** The callback that the broadcast receiver of the subscriber kinds (9 to 11) hands its value to. */
    public Object getCallback() {
        return primary;
    }

    /** The broadcast receiver of kinds 6, 11 and 12, held in secondary. */
    public app.receivers.AppBroadcastReceiver getReceiver() {
        return (app.receivers.AppBroadcastReceiver) secondary;
    }

    /**
     * Sends a fresh CreatingAction under action_request_create_or_update through the app-wide
     * LocalBroadcastManager, which delivers only to receivers registered with it inside this
     * process.
     */
    public static void sendCreateOrUpdateRequest(MultiTypeHandler handler) {
        CreatingAction action = new CreatingAction();
        BaseApp baseApp = BaseApp.instance;
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(BaseApp.Companion.appContext());
        Intent intent = new Intent("action_request_create_or_update");
        // Receivers read the action back from the extra_value extra.
        intent.putExtra("extra_value", action);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Receives the upstream Disposable; kinds 17, 18 and any unlisted kind pass it unchanged to
     * the observer in primary.
     */
    @Override
    public void a(io.reactivex.disposables.Disposable disposable) {
        switch (kind) {
            case 17:
                ((hg.l_2) primary).a(disposable);
                return;
            case 18:
                ((hg.l_2) primary).a(disposable);
                return;
            // For kind 19, primary must be an AtomicReference; RxJava's replace swaps in the new
            // disposable without disposing the previous one, and disposes the new one at once if
            // the reference already holds the disposed marker.
            case 19:
                // Kind 19 hands the disposable to DisposableHelper.replace with primary, while the other kinds
                // forward it to primary.
                io.reactivex.internal.disposables.DisposableHelper.replace((java.util.concurrent.atomic.AtomicReference) primary, disposable);
                return;
            default:
                ((hg.l_2) primary).a(disposable);
                return;
        }
    }

    /**
     * Kind 21: reads the property's compile-time constant from its proto extension, returns null
     * when there is none, and otherwise lets the nested kind-22 instance build a constant typed by
     * expectedType.
     */
    @Override
    public Object b(ProtoContainer container, ProtoBuf.Property proto, KotlinType expectedType) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        ProtoBuf.Annotation.Argument.Value value = (ProtoBuf.Annotation.Argument.Value) ProtoBufUtilKt.getExtensionOrNull(proto, ((SerializerExtensionProtocol) primary).getCompileTimeValue());
        if (value == null) {
            return null;
        }
        return ((MultiTypeHandler) secondary).deserializeConstantValue(expectedType, value, container.getNameResolver());
    }

    /**
     * Enum entry annotations: a missing extension list counts as empty, and each entry becomes a
     * descriptor through deserializeAnnotationProto, in proto order.
     */
    @Override
    public List c(ProtoContainer container, ProtoBuf.EnumEntry proto) {
        Intrinsics.checkNotNullParameter(container, "container");
        Iterable annotations = (List) proto.getExtension(((SerializerExtensionProtocol) primary).getEnumEntryAnnotation());
        if (annotations == null) {
            annotations = CollectionsKt.emptyList();
        }
        // collectionSizeOrDefault presizes the list to the source size, or to 10 when the Iterable
        // is not a Collection.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        for (ProtoBuf.Annotation annotation : (Iterable<ProtoBuf.Annotation>) annotations) {
            list.add(deserializeAnnotationProto(annotation, container.getNameResolver()));
        }
        return list;
    }

    /**
     * Delivers one item downstream; the downstream observer is primary except for kind 19, where
     * it is secondary.
     */
    @Override
    public void d(Object item) {
        switch (kind) {
            case 17:
                ((hg.l_2) primary).d(item);
                return;
            // Kind 18 first runs the Consumer in secondary's c field as a side effect; if it
            // throws, the error goes to downstream.onError and the item itself is never delivered.
            case 18: {
                hg.l_2 downstream = (hg.l_2) primary;
                try {
                    ((io.reactivex.functions.Consumer) ((tg.b_2) secondary).c).accept(item);
                } catch (Throwable error) {
                    g1_2.F(error);
                    downstream.onError(error);
                    return;
                }
                downstream.d(item);
                return;
            }
            case 19:
                ((hg.l_2) secondary).d(item);
                return;
            // Any other kind maps the item with the Function in secondary; a mapper exception, or
            // the NullPointerException requireNonNull throws for a null result, goes to
            // this.onError, which for these kinds reaches primary, and nothing reaches d. Example:
            // a mapper returning null for item 5 sends one NullPointerException carrying the
            // mapper message.
            default: {
                Object mapped;
                try {
                    mapped = ((io.reactivex.functions.Function) secondary).apply(item);
                    io.reactivex.internal.functions.ObjectHelper.requireNonNull(mapped, "The mapper function returned a null value.");
                } catch (Throwable error) {
                    g1_2.F(error);
                    onError(error);
                    return;
                }
                ((hg.l_2) primary).d(mapped);
                return;
            }
        }
    }

    /**
     * Sends the error to the same observer that receives items for this kind, so errors and items
     * never split across observers.
     */
    @Override
    public void onError(Throwable error) {
        int kind = this.kind;
        Object secondary = this.secondary;
        switch (kind) {
            // Kind 17 first lets the TaskDispatcher in secondary's c field see the error; if that
            // throws, the observer gets a CompositeException holding the original error first and
            // the dispatcher failure second.
            case 17:
                try {
                    ((TaskDispatcher) ((tg.b_2) secondary).c).accept(error);
                } catch (Throwable failure) {
                    g1_2.F(failure);
                    error = new CompositeException(error, failure);
                }
                ((hg.l_2) primary).onError(error);
                return;
            case 18:
                ((hg.l_2) primary).onError(error);
                return;
            case 19:
                ((hg.l_2) secondary).onError(error);
                return;
            default:
                ((hg.l_2) primary).onError(error);
                return;
        }
    }

    /**
     * Ignores the task and its outcome: removes the TaskCompletionSource in primary from the map
     * in the secondary instance's own secondary field, so notifyFailures called on that instance
     * no longer reaches it.
     */
    @Override
    public void p(com.google.android.gms.tasks.Task task) {
        ((Map) ((MultiTypeHandler) secondary).secondary).remove((com.google.android.gms.tasks.TaskCompletionSource) primary);
    }

    /**
     * Glide callback: rethrows any IOException recorded by the ExceptionPassthroughInputStream in
     * secondary, first returning a non-null bitmap to the pool so the failed decode does not keep
     * it.
     */
    @Override
    public void e(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
        try {
            IOException exception = ((com.bumptech.glide.util.ExceptionPassthroughInputStream) secondary).getException();
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked IOException leave a method that declares none; its
            // return value is never used because it always throws.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type annotations: same pattern as the other loaders, but with the nameResolver passed in
     * rather than one taken from a container.
     */
    @Override
    public ArrayList f(ProtoBuf.Type proto, NameResolver nameResolver) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Iterable annotations = (List) proto.getExtension(((SerializerExtensionProtocol) primary).getTypeAnnotation());
        if (annotations == null) {
            annotations = CollectionsKt.emptyList();
        }
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        for (ProtoBuf.Annotation annotation : (Iterable<ProtoBuf.Annotation>) annotations) {
            list.add(deserializeAnnotationProto(annotation, nameResolver));
        }
        return list;
    }

    /**
     * Callable annotations: constructor and function protos each read their own extension, a
     * property proto picks one by callableKind, and any other message type throws
     * IllegalStateException.
     */
    @Override
    public List g(ProtoContainer container, MessageLite proto, int callableKind) {
        SerializerExtensionProtocol protocol = (SerializerExtensionProtocol) primary;
        Intrinsics.checkNotNullParameter(proto, "proto");
        d2.b_2.s(callableKind, "kind");
        Iterable annotations;
        if (proto instanceof ProtoBuf.Constructor) {
            annotations = (List) ((ProtoBuf.Constructor) proto).getExtension(protocol.getConstructorAnnotation());
        } else if (proto instanceof ProtoBuf.Function) {
            annotations = (List) ((ProtoBuf.Function) proto).getExtension(protocol.getFunctionAnnotation());
        } else {
            if (!(proto instanceof ProtoBuf.Property)) {
                throw new IllegalStateException(("Unknown message: " + proto).toString());
            }
            // callableKind minus one acts as an ordinal: 2 reads the property's own annotations, 3
            // the getter's and 4 the setter's, and anything else throws. Example: callableKind 3
            // gives ordinal 2 and reads getPropertyGetterAnnotation.
            int ordinal = callableKind - 1;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalStateException("Unsupported callable kind with property proto");
                    }
                    annotations = (List) ((ProtoBuf.Property) proto).getExtension(protocol.getPropertySetterAnnotation());
                } else {
                    annotations = (List) ((ProtoBuf.Property) proto).getExtension(protocol.getPropertyGetterAnnotation());
                }
            } else {
                annotations = (List) ((ProtoBuf.Property) proto).getExtension(protocol.getPropertyAnnotation());
            }
        }
        if (annotations == null) {
            annotations = CollectionsKt.emptyList();
        }
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        for (ProtoBuf.Annotation annotation : (Iterable<ProtoBuf.Annotation>) annotations) {
            list.add(deserializeAnnotationProto(annotation, container.getNameResolver()));
        }
        return list;
    }

    @Override
    public ArrayList r(ProtoContainer.Class container) {
        Intrinsics.checkNotNullParameter(container, "container");
        Iterable annotations = (List) container.getClassProto().getExtension(((SerializerExtensionProtocol) primary).getClassAnnotation());
        if (annotations == null) {
            annotations = CollectionsKt.emptyList();
        }
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        for (ProtoBuf.Annotation annotation : (Iterable<ProtoBuf.Annotation>) annotations) {
            list.add(deserializeAnnotationProto(annotation, container.getNameResolver()));
        }
        return list;
    }

    /**
     * Parameter annotations: the result depends only on the parameter proto and the container's
     * name resolver.
     */
    @Override
    public List h(ProtoContainer container, MessageLite callableProto, int callableKind,
            int parameterIndex, ProtoBuf.ValueParameter proto) {
        Intrinsics.checkNotNullParameter(callableProto, "callableProto");
        d2.b_2.s(callableKind, "kind");
        Iterable annotations = (List) proto.getExtension(((SerializerExtensionProtocol) primary).getParameterAnnotation());
        if (annotations == null) {
            annotations = CollectionsKt.emptyList();
        }
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        for (ProtoBuf.Annotation annotation : (Iterable<ProtoBuf.Annotation>) annotations) {
            list.add(deserializeAnnotationProto(annotation, container.getNameResolver()));
        }
        return list;
    }

    /**
     * Glide encoder: wraps the drawable's bitmap in a BitmapResource backed by the pool in primary
     * and lets the BitmapEncoder in secondary write it to file, returning its success flag; the
     * resource must hold a BitmapDrawable or the cast fails.
     */
    @Override
    public boolean i(Object resource, File file, com.bumptech.glide.load.Options options) {
        com.bumptech.glide.load.engine.Resource drawableResource = (com.bumptech.glide.load.engine.Resource) resource;
        return ((com.bumptech.glide.load.resource.bitmap.BitmapEncoder) secondary).encode(
                new com.bumptech.glide.load.resource.bitmap.BitmapResource(((BitmapDrawable) drawableResource.get()).getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) primary), file, options);
    }

    /**
     * Returns an empty list for every property; getClass throws NullPointerException if primary is
     * null.
     */
    @Override
    public List j(ProtoContainer container, ProtoBuf.Property proto) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        ((SerializerExtensionProtocol) primary).getClass();
        Iterable annotations = CollectionsKt.emptyList();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        for (ProtoBuf.Annotation annotation : (Iterable<ProtoBuf.Annotation>) annotations) {
            list.add(deserializeAnnotationProto(annotation, container.getNameResolver()));
        }
        return list;
    }

    /**
     * Returns the fixed value 2 whatever the options are.
     */
    @Override
    public int k(com.bumptech.glide.load.Options options) {
        return 2;
    }

    /**
     * Continuation for a Play services messaging task: a failed task, or one whose result bundle
     * is null or lacks the google.messenger key, is returned unchanged; otherwise the request
     * bundle in secondary goes through the Rpc client in primary and that new task is returned.
     */
    @Override
    public Object l(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.cloudmessaging.Rpc client = (com.google.android.gms.cloudmessaging.Rpc) primary;
        Bundle data = (Bundle) secondary;
        client.getClass();
        if (!task.isSuccessful()) {
            return task;
        }
        BaseBundle result = (Bundle) task.getResult();
        return result != null && result.containsKey("google.messenger") ? client.send(data) : task;
    }

    /**
     * Type parameter annotations, using the nameResolver passed in, with a missing extension list
     * counted as empty.
     */
    @Override
    public ArrayList m(ProtoBuf.TypeParameter proto, NameResolver nameResolver) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Iterable annotations = (List) proto.getExtension(((SerializerExtensionProtocol) primary).getTypeParameterAnnotation());
        if (annotations == null) {
            annotations = CollectionsKt.emptyList();
        }
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        for (ProtoBuf.Annotation annotation : (Iterable<ProtoBuf.Annotation>) annotations) {
            list.add(deserializeAnnotationProto(annotation, nameResolver));
        }
        return list;
    }

    /**
     * Receiver annotations: function protos and property protos with callableKind 2 to 4 pass, any
     * other proto or kind throws IllegalStateException, and every passing call returns an empty
     * list.
     */
    @Override
    public List n(ProtoContainer container, MessageLite proto, int callableKind) {
        SerializerExtensionProtocol protocol = (SerializerExtensionProtocol) primary;
        Intrinsics.checkNotNullParameter(proto, "proto");
        d2.b_2.s(callableKind, "kind");
        if (proto instanceof ProtoBuf.Function) {
            protocol.getClass();
        } else {
            if (!(proto instanceof ProtoBuf.Property)) {
                throw new IllegalStateException(("Unknown message: " + proto).toString());
            }
            int ordinal = callableKind - 1;
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                // Only callableKind 1 or values outside 1 to 4 reach this message, which spells 1
                // as FUNCTION and any other value as null.
                throw new IllegalStateException("Unsupported callable kind with property proto for receiver annotations: "
                        .concat(callableKind != 1
                                ? callableKind != 2 ? callableKind != 3 ? callableKind != 4 ? "null" : "PROPERTY_SETTER"
                                        : "PROPERTY_GETTER" : "PROPERTY"
                                : "FUNCTION").toString());
            }
            protocol.getClass();
        }
        Iterable annotations = CollectionsKt.emptyList();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        for (ProtoBuf.Annotation annotation : (Iterable<ProtoBuf.Annotation>) annotations) {
            list.add(deserializeAnnotationProto(annotation, container.getNameResolver()));
        }
        return list;
    }

    /**
     * Like j, returns an empty list for every property after checking primary for null.
     */
    @Override
    public List o(ProtoContainer container, ProtoBuf.Property proto) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        ((SerializerExtensionProtocol) primary).getClass();
        Iterable annotations = CollectionsKt.emptyList();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        for (ProtoBuf.Annotation annotation : (Iterable<ProtoBuf.Annotation>) annotations) {
            list.add(deserializeAnnotationProto(annotation, container.getNameResolver()));
        }
        return list;
    }

    /**
     * Returns null for every property after the null check, unlike b, which reads the compile-time
     * constant.
     */
    @Override
    public Object q(ProtoContainer container, ProtoBuf.Property proto, KotlinType expectedType) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        return null;
    }

    /**
     * Holds the RecyclableBufferedInputStream's monitor while calling fixMarkLimit, so the call
     * does not interleave with other code synchronized on that stream.
     */
    @Override
    public void s() {
        com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream stream = (com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream) primary;
        synchronized (stream) {
            stream.fixMarkLimit();
        }
    }

    /**
     * Kind 27: snapshots both maps while holding each map's lock, then works on the copies, so the
     * loops neither hold the locks nor see later changes. A true all selects every entry;
     * otherwise only entries whose Boolean value is true.
     */
    public void notifyFailures(boolean all, Status status) {
        HashMap pendingResults;
        synchronized ((Map) primary) {
            pendingResults = new HashMap<>((Map) primary);
        }
        HashMap taskSources;
        synchronized ((Map) secondary) {
            taskSources = new HashMap<>((Map) secondary);
        }
        // Any selected entry of the first map ends the call with ClassCastException before the
        // second map is read, so task sources are failed only when no entry there is selected.
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (all || (Boolean) entry.getValue()) {
                // The keys of this map cannot be cast to the expected result type
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // Example: all false with {s1=true, s2=false} fails only s1.
        for (Map.Entry entry : (Set<Map.Entry>) taskSources.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((com.google.android.gms.tasks.TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
        }
    }

    @Override
    public String toString() {
        // Only kind 13 prints its two Insets as lower and upper bounds; any other kind uses
        // Object.toString.
        if (kind != 13) {
            return super.toString();
        }
        return "Bounds{lower=" + (androidx.core.graphics.Insets) primary + " upper=" + (androidx.core.graphics.Insets) secondary + "}";
    }

    /**
     * Kind 22: resolves the annotation class from the proto id in the module, then matches each
     * argument to a constructor parameter by name and deserializes its value. Arguments are read
     * only when the proto has any, the class resolved without error, it is an annotation class and
     * it has exactly one constructor, since singleOrNull returns null for zero or several;
     * otherwise the map is eh.v_2.q.
     */
    public kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl deserializeAnnotation(ProtoBuf.Annotation proto, NameResolver nameResolver) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        kotlin.reflect.jvm.internal.impl.name.ClassId classId = kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getClassId(nameResolver, proto.getId());
        kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor annotationClass = kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt.findNonGenericClassAcrossDependencies((kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor) primary, classId, (kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses) secondary);
        Map arguments;
        if (proto.getArgumentCount() != 0 && !kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.isError(annotationClass)) {
            Object flag = kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.JVM_NAME;
            if (kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isAnnotationClass(annotationClass)) {
                Collection constructors = annotationClass.getConstructors();
                Intrinsics.checkNotNullExpressionValue(constructors, "getConstructors(...)");
                kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor constructor = (kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor) CollectionsKt.singleOrNull(constructors);
                if (constructor != null) {
                    Iterable parameters = constructor.getValueParameters();
                    Intrinsics.checkNotNullExpressionValue(parameters, "getValueParameters(...)");
                    // The capacity never goes below 16. For example, 20 parameters give
                    // MapsKt.mapCapacity(20) when that value is above 16.
                    int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                    int initialCapacity = mapCapacity < 16 ? 16 : mapCapacity;
                    LinkedHashMap parametersByName = new LinkedHashMap<>(initialCapacity);
                    for (Object parameter : parameters) {
                        parametersByName.put(((ValueParameterDescriptor) parameter).getName(), parameter);
                    }
                    Iterable argumentList = proto.getArgumentList();
                    Intrinsics.checkNotNullExpressionValue(argumentList, "getArgumentList(...)");
                    ArrayList list = new ArrayList<>();
                    // An argument whose name matches no parameter is dropped; a matched one whose
                    // value fails isValueCompatible is kept as an ErrorValueWithMessage naming
                    // both types, so the annotation still builds.
                    for (ProtoBuf.Annotation.Argument argument : (Iterable<ProtoBuf.Annotation.Argument>) argumentList) {
                        Intrinsics.checkNotNull(argument);
                        ValueParameterDescriptor parameter = (ValueParameterDescriptor) parametersByName
                                .get(kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getName(nameResolver, argument.getNameId()));
                        Object entry = null;
                        if (parameter != null) {
                            kotlin.reflect.jvm.internal.impl.name.Name name = kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getName(nameResolver, argument.getNameId());
                            KotlinType type = parameter.getType();
                            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                            ProtoBuf.Annotation.Argument.Value value = argument.getValue();
                            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                            kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue constant = deserializeConstantValue(type, value, nameResolver);
                            if (isValueCompatible(constant, type, value)) {
                                entry = constant;
                            }
                            if (entry == null) {
                                String message = "Unexpected argument value: actual type " + value.getType()
                                        + " != expected type " + type;
                                Intrinsics.checkNotNullParameter(message, "message");
                                entry = new kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue.ErrorValueWithMessage(message);
                            }
                            // Each kept argument becomes a name-to-value Pair, and toMap keeps
                            // them in proto order.
                            entry = new kotlin.Pair(name, entry);
                        }
                        if (entry != null) {
                            list.add(entry);
                        }
                    }
                    // With duplicate names in list, MapsKt.toMap decides which entry wins.
                    arguments = MapsKt.toMap(list);
                } else {
                    arguments = eh.v_2.q;
                }
            } else {
                arguments = eh.v_2.q;
            }
        } else {
            arguments = eh.v_2.q;
        }
        // The descriptor always uses the class's default type and no source element, whichever
        // branch built the arguments.
        kotlin.reflect.jvm.internal.impl.types.SimpleType type = annotationClass.getDefaultType();
        SourceElement source = SourceElement.NO_SOURCE;
        return new kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl(type, arguments, source);
    }

    /**
     * Kind 22: switches on the value type's ordinal plus one, so a null type gives -1 and reaches
     * the default branch; integral kinds narrow the stored long, and the unsigned flag picks the
     * U-variant for byte, short, int and long.
     */
    public kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue deserializeConstantValue(KotlinType expectedType, ProtoBuf.Annotation.Argument.Value value, NameResolver nameResolver) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        boolean isUnsigned = kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.IS_UNSIGNED.get(value.getFlags());
        ProtoBuf.Annotation.Argument.Value.Type type = value.getType();
        switch (type == null ? -1 : type.ordinal() + 1) {
            case 1: {
                // Narrowing keeps the low bits: a stored 200 becomes byte -56, wrapped as
                // UByteValue when the unsigned flag is set.
                byte byteValue = (byte) (int) value.getIntValue();
                if (isUnsigned) {
                    return new kotlin.reflect.jvm.internal.impl.resolve.constants.UByteValue(byteValue);
                }
                return new kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue(byteValue);
            }
            case 2: {
                // The char takes the low 16 bits of the stored long.
                Character character = (char) (int) value.getIntValue();
                return new kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue(character);
            }
            case 3: {
                short shortValue = (short) (int) value.getIntValue();
                if (isUnsigned) {
                    return new kotlin.reflect.jvm.internal.impl.resolve.constants.UShortValue(shortValue);
                }
                return new kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue(shortValue);
            }
            case 4: {
                int intValue = (int) value.getIntValue();
                if (isUnsigned) {
                    return new kotlin.reflect.jvm.internal.impl.resolve.constants.UIntValue(intValue);
                }
                return new kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue(intValue);
            }
            case 5: {
                long longValue = value.getIntValue();
                if (isUnsigned) {
                    return new kotlin.reflect.jvm.internal.impl.resolve.constants.ULongValue(longValue);
                }
                return new kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue(longValue);
            }
            case 6: {
                float floatValue = value.getFloatValue();
                return new kotlin.reflect.jvm.internal.impl.resolve.constants.FloatValue(floatValue);
            }
            case 7: {
                double doubleValue = value.getDoubleValue();
                return new kotlin.reflect.jvm.internal.impl.resolve.constants.DoubleValue(doubleValue);
            }
            case 8: {
                // Any nonzero stored integer means true.
                Boolean booleanValue = value.getIntValue() != 0L;
                return new kotlin.reflect.jvm.internal.impl.resolve.constants.BooleanValue(booleanValue);
            }
            case 9: {
                // getStringValue is an index into the resolver's string table, not the text
                // itself.
                String string = nameResolver.getString(value.getStringValue());
                return new StringValue(string);
            }
            case 10: {
                kotlin.reflect.jvm.internal.impl.name.ClassId classId = kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getClassId(nameResolver, value.getClassId());
                // A class literal keeps the ClassId plus its array dimension count.
                int arrayDimensions = value.getArrayDimensionCount();
                return new KClassValue(classId, arrayDimensions);
            }
            case 11: {
                kotlin.reflect.jvm.internal.impl.name.ClassId classId = kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getClassId(nameResolver, value.getClassId());
                kotlin.reflect.jvm.internal.impl.name.Name entryName = kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getName(nameResolver, value.getEnumValueId());
                return new kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue(classId, entryName);
            }
            case 12: {
                ProtoBuf.Annotation annotationProto = value.getAnnotation();
                Intrinsics.checkNotNullExpressionValue(annotationProto, "getAnnotation(...)");
                kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl annotation = deserializeAnnotation(annotationProto, nameResolver);
                return new kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue(annotation);
            }
            // Each element is deserialized against the built-in Any type, fetched again per
            // element, while the array itself takes expectedType; nested arrays recurse through
            // case 13.
            case 13: {
                Iterable elements = value.getArrayElementList();
                Intrinsics.checkNotNullExpressionValue(elements, "getArrayElementList(...)");
                int capacity = CollectionsKt.collectionSizeOrDefault(elements, 10);
                ArrayList list = new ArrayList<>(capacity);
                for (ProtoBuf.Annotation.Argument.Value element : (Iterable<ProtoBuf.Annotation.Argument.Value>) elements) {
                    kotlin.reflect.jvm.internal.impl.types.SimpleType anyType = ((kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor) primary).getBuiltIns().getAnyType();
                    Intrinsics.checkNotNull(element);
                    list.add(deserializeConstantValue(anyType, element, nameResolver));
                }
                return new kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue(list, expectedType);
            }
            // Any other type, including a null one, throws IllegalStateException naming the type
            // and expectedType.
            default: {
                String message = ("Unsupported annotation argument type: " + value.getType() + " (expected " + expectedType + ")")
                        .toString();
                throw new IllegalStateException(message);
            }
        }
    }

    /**
     * Checks a deserialized constant against the parameter type: class literals (index 10) match
     * only when the expected type's class is KClass or not a class, arrays (13) check length and
     * then each element recursively, and every other kind compares the constant's type in the
     * module with expectedType by equality.
     */
    public boolean isValueCompatible(kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue result, KotlinType expectedType, ProtoBuf.Annotation.Argument.Value value) {
        kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor module = (kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor) primary;
        ProtoBuf.Annotation.Argument.Value.Type type = value.getType();
        int index;
        if (type == null) {
            index = -1;
        } else {
            index = type.ordinal() + 1;
        }
        if (index != 10) {
            if (index != 13) {
                return Intrinsics.areEqual(result.getType(module), expectedType);
            }
            // A result that is not an ArrayValue, or one whose length differs from the proto's
            // element list, falls through to the IllegalStateException below.
            if (result instanceof kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue) {
                Object elements = ((kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue) result).getValue();
                if (((List) elements).size() == value.getArrayElementList().size()) {
                    // An expectedType with no array element type makes the value incompatible.
                    KotlinType elementType = module.getBuiltIns().getArrayElementTypeOrNull(expectedType);
                    if (elementType == null) {
                        return false;
                    }
                    kotlin.ranges.IntProgression indices = d5_2.r((Collection) elements);
                    // An empty array with a matching count is compatible without further checks.
                    if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                        return true;
                    }
                    Iterator iterator = indices.iterator();
                    kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue element;
                    ProtoBuf.Annotation.Argument.Value elementValue;
                    // Walks the indices from d5_2.r and returns false at the first element that
                    // fails. Example: [1, "a"] against element type Int fails at index 1, since a
                    // String constant's type differs from Int.
                    do {
                        kotlin.collections.IntIterator indexIterator = (kotlin.collections.IntIterator) iterator;
                        if (!indexIterator.hasNext()) {
                            return true;
                        }
                        int nextInt = indexIterator.nextInt();
                        element = (kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue) ((List) elements).get(nextInt);
                        elementValue = (ProtoBuf.Annotation.Argument.Value) value.getArrayElementList().get(nextInt);
                        Intrinsics.checkNotNullExpressionValue(elementValue, "getArrayElement(...)");
                    } while (isValueCompatible(element, elementType, elementValue));
                    return false;
                }
            }
            String message = "Deserialized ArrayValue should have the same number of elements as the original array value: "
                    + result;
            throw new IllegalStateException(message.toString());
        }
        // A type parameter or other non-class classifier gives a null expectedClass and is
        // accepted.
        kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor classifier = expectedType.getConstructor().getDeclarationDescriptor();
        kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor expectedClass;
        if (classifier instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) {
            expectedClass = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) classifier;
        } else {
            expectedClass = null;
        }
        if (expectedClass == null) {
            return true;
        }
        kotlin.reflect.jvm.internal.impl.name.Name name = kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.BUILTINS_MODULE_NAME;
        if (kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isKClass(expectedClass)) {
            return true;
        }
        return false;
    }

    /** Kind 9: the state of the most specific annotation package for fqName, memoized in secondary. */
    @Override
    public Object get(kotlin.reflect.jvm.internal.impl.name.FqName fqName) {
        return ((kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable) secondary).invoke(fqName);
    }

    /**
     * Every annotation loader goes through here; it expects secondary to be a MultiTypeHandler
     * built as kind 22, as the kind-21 constructor sets up.
     */
    public kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl deserializeAnnotationProto(ProtoBuf.Annotation proto, NameResolver nameResolver) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        return ((MultiTypeHandler) secondary).deserializeAnnotation(proto, nameResolver);
    }

    /**
     * Used on a kind-10 instance, whose secondary is the CardView.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) secondary;
        // CardView keeps its shadow rect and super.setPadding private; setting its content padding
        // again makes its own delegate recompute the shadow padding and apply shadow plus content.
        cardView.setContentPadding(cardView.getContentPaddingLeft(), cardView.getContentPaddingTop(),
                cardView.getContentPaddingRight(), cardView.getContentPaddingBottom());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is, whatever its
        // type; callers write throw sneakyThrow(...) so the compiler sees the method end there.
        throw (T) thrown;
    }
}
