package app.selratra.base

import android.support.v4.media.session.a_2

/** Paid receipt details state: an action finished without error. */
object SuccessNotification : a_2()
