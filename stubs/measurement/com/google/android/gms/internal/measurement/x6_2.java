// Stand-in for the analytics library's remote-config flags that the app's code reads: only the
// members the app reads, each flag holding its typed default.
package com.google.android.gms.internal.measurement;

/** The flag source object of one analytics flag group; the app only casts to it. */
public final class x6_2 {
}
