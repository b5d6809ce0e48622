package app.pass.person

import app.selratra.ru.selratra.domain.models.pass.PassKeyValue
import java.io.Serializable

/** Argument of the pass details screen: the pass's key/value rows as listed, stored in the fragment's arguments under KEY. */
class CalendarDialogArg(val keyValues: List<PassKeyValue>) : Serializable {
    companion object {
        const val KEY = "arg_value"
    }
}
