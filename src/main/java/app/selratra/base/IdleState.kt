package app.selratra.base

import android.support.v4.media.session.a_2

/** Paid receipt details state: nothing is running and nothing changes on screen. */
object IdleState : a_2()
