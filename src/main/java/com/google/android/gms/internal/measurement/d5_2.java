package com.google.android.gms.internal.measurement;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/** R8 class-merged helpers under the name the files use (not a measurement class): Kotlin list helpers and the DataStore file; each member hands on to the library. */
public final class d5_2 {
    private d5_2() {
    }

    /** CollectionsKt.listOf of the array's elements. */
    public static <T> List<T> D(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.listOf of one element. */
    public static <T> List<T> C(T element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.arrayListOf of the array's elements (a new mutable list). */
    public static <T> ArrayList<T> H(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** CollectionsKt.getLastIndex: size - 1, -1 for an empty list. */
    public static <T> int s(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** CollectionsKt.getIndices: 0..size - 1. */
    public static IntRange r(Collection<?> collection) {
        return CollectionsKt.getIndices(collection);
    }

    /** CollectionsKt.throwIndexOverflow: throws ArithmeticException("Index overflow has happened."). */
    public static void P() {
        CollectionsKt.throwIndexOverflow();
    }

    /** DataStoreFile.dataStoreFile: the file datastore/name under the app's files directory. */
    public static File n(Context context, String name) {
        return DataStoreFile.dataStoreFile(context, name);
    }
}
