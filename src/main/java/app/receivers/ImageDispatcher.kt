package app.receivers

import android.os.Handler

/**
 * The image loader's dispatcher as the app receiver sees it: airplane-mode and connectivity
 * changes are posted to its handler as messages 10 and 9.
 */
class ImageDispatcher(val handler: Handler)
