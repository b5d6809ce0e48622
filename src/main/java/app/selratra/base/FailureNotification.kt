package app.selratra.base

import android.support.v4.media.session.a_2

/** Paid receipt details state: loading failed with error. */
class FailureNotification(@JvmField val error: Throwable) : a_2()
