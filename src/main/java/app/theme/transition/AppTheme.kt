package app.theme.transition

/** The app's colour theme as the theme transition and the start-theme hosts pass it around; Theme is the concrete palette. */
abstract class AppTheme {
    abstract fun id(): String
}
