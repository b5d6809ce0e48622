/*
 * Extension functions bind a form Field to uikit column views. They hide the view first and show
 * it again with animation only when a field is given.
 */
package app.selratra.ru.selratra.domain.models.realestate

import android.view.View
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import themes.LightTheme
import themes.Theme
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import ru.selratra.sdk.uikit.view.KeyValueColumnView

fun KeyValueColumnView.display(
    field: RealEstateCreatingState.Field?,
    theme: Theme = LightTheme(),
    onClick: () -> Unit = {}
) {
    // Hidden first, so a null field leaves the view gone.
    visibility = View.GONE
    field?.run {
        setVisibilityGoneAnimatedDefault(true)
        // An entered value takes priority; without one, the Info value is shown instead.
        val value = this.value?.let { it.value } ?: info.value
        bind(key = info.key, value = value, theme = theme, action = { onClick() })
    }
}

fun KeyInputColumnView.display(
    field: RealEstateCreatingState.Field?,
    theme: Theme = LightTheme()
) {
    visibility = View.GONE
    field?.run {
        setVisibilityGoneAnimatedDefault(true)
        // The input starts empty when nothing is entered, and the Info value serves as its symbol.
        bindColumn(
            key = info.key, value = this.value?.let { it.value } ?: "", symbol = info.value,
            theme = theme
        )
    }
}
