package errors

import android.os.Handler

/** Holds the handler on which delayed error actions are posted, so a pending one can be removed again. */
class ErrorHandler(@JvmField val handler: Handler)
