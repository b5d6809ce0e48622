package app.selratra.base

import android.support.v4.media.session.a_2

/** Paid receipt details state: the details were loaded and mapped to viewModel. */
class DetailsLoaded(@JvmField val viewModel: Any?) : a_2()
