package app.selratra.base

import android.support.v4.media.session.a_2

/** Paid receipt details state: a load is running. */
object LoadingState : a_2()
