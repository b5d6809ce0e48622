/*
 * Groups FCM message type strings into nested objects by topic: news, meters, receipts and
 * requests. Each object holds string constants plus a types set built from them, so a received
 * type string can be matched to its topic with a single contains check.
 */
package app.selratra.ru.selratra.fcm

import androidx.annotation.Keep

import java.io.Serializable

/*
    all types for support FCM messages.
 */
@Keep
object Type : Serializable {

    @Keep
    object News : Serializable {
        const val new = "announcement.new"
        /**
         * Every types set must list all constants of its object, or a missing type will not match
         * its topic.
         */
        val types = setOf(new)
    }

    @Keep
    object Meters : Serializable {
        const val submit = "meter.submit"
        const val expiration = "meter.expiration"
        val types = setOf(submit, expiration)
    }

    @Keep
    object Receipt : Serializable {
        const val new = "receipt.new"
        const val expiration = "receipt.expiration"
        val types = setOf(new, expiration)
    }

    @Keep
    object Request : Serializable {
        const val new = "requests.new"
        const val changingStatus = "requests.worker.status"
        const val setting = "requests.worker.setted"
        val types = setOf(new, changingStatus, setting)
    }
}
