package presentation.quadator.details

import android.support.v4.media.session.a_2

/** The paid receipt details presenter's contract under the name R8 left it: draws one screen state. */
interface NotificationStatusAction {
    fun render(action: a_2)
}
