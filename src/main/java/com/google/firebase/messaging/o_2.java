package com.google.firebase.messaging;

/** A messaging result source under the name R8 gave it; RunnableDispatcher kind 8 completes a task with a(). */
public interface o_2 {
    Object a() throws Exception;
}
