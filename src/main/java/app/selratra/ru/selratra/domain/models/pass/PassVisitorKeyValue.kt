package app.selratra.ru.selratra.domain.models.pass

/**
 * A visitor form entry together with the action the visitor screen takes on it.
 */
class PassVisitorKeyValue {
    var action: Action? = null

    sealed class Action {
        /** Sets the visit date, as "dd.MM.yyyy". */
        data class SetTime(val date: String) : Action()

        /** Opens the screen of a chosen person. */
        data class OpenScreen(val person: Person) : Action()
    }
}
