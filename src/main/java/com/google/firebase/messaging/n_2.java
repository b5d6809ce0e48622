package com.google.firebase.messaging;

/** A pending messaging token request under the name R8 gave it; c() carries it out. */
public interface n_2 {
    void c();
}
