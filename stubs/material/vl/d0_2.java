// Stand-in for okio's Socket (a connected socket's source and sink), which okio 3.6 here doesn't have.
package vl;

import okio.Sink;
import okio.Source;

/** okio's Socket under the name R8 gave it: c is its source, i0 its sink. */
public interface d0_2 {
    Source c();

    Sink i0();
}
