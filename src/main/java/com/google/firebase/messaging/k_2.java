package com.google.firebase.messaging;

import android.content.Intent;

/** A messaging intent handler under the name R8 gave it; RunnableDispatcher kind 6 hands it an intent. */
public interface k_2 {
    void a(Intent intent);
}
