package app.presentation.appeals

/**
 * An activity that hosts the appeals tabs and decides whether their toolbar may expand; without
 * such a host the tabs are expandable.
 */
interface AppealsHost {
    val expandable: Boolean
}
