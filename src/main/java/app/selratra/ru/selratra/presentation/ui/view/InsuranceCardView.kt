/*
 * A themed card with a title, a description, an icon, an info icon and an on/off switch, backed by
 * a ThemedCard value. `applyTheme` recolours the text, background, switch and info icon, and picks
 * the light or dark insurance icon only once a value is bound. `setTurnOn` updates the switch, the
 * value's flag and the `onTurnOn` callback together.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.selratra.ru.selratra.R
import app.ui.helpers.tintImage
import app.ui.helpers.tintSwitch
import themes.DarkTheme
import themes.Theme
import pass.ui.ThemedCard

class InsuranceCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Holds the container, title, description and icon. The switch and the info icon are not
     * included.
     */
    @JvmField val tintedViews = ArrayList<View>()
    /**
     * Reading this before it is assigned throws. `setTurnOn` writes to it, so a value must be
     * bound before that call.
     */
    lateinit var value: ThemedCard

    val container: ViewGroup
    val turnOnSwitch: SwitchCompat
    val title: TextView
    val description: TextView
    val icon: ImageView
    val infoIcon: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_insurance_card, this, true)

        container = findViewById(R.id.containerInsuranceVG)
        turnOnSwitch = findViewById(R.id.turnOnSwitch)
        title = findViewById(R.id.titleTV)
        description = findViewById(R.id.descriptionTV)
        icon = findViewById(R.id.iconIV)
        infoIcon = findViewById(R.id.infoIV)

        tintedViews.addAll(listOf(container, title, description, icon))
    }

    fun applyTheme(theme: Theme) {
        val secondaryTextColor = theme.textSecondaryColor(context)
        val primaryTextColor = theme.textPrimaryColor(context)
        val backgroundColor = theme.backgroundColor(context)

        turnOnSwitch.tintSwitch(theme)
        title.setTextColor(primaryTextColor)
        description.setTextColor(secondaryTextColor)
        container.setBackgroundColor(backgroundColor)
        // A DarkTheme gets the dark default icon colour; any other theme gets the light one.
        infoIcon.tintImage(if (theme is DarkTheme) R.color.colorDesignSystemIconDefaultDark else R.color.colorDesignSystemIconDefault)

        // With no value bound, the method returns here and leaves the icon as it is. Any exception
        // while picking or setting the icon is swallowed, so the colours applied above still
        // stand.
        try {
            // The icon is only set once a card value is bound.
            if (!::value.isInitialized) return
            val iconResource = when(theme) {
                is DarkTheme -> R.drawable.ic_insurance_base_dark
                else -> R.drawable.ic_insurance_base
            }
            icon.setImageResource(iconResource)
        } catch (_: Exception) {}
    }

    fun setTurnOn(isTurnOn: Boolean) {
        // The switch changes first and the value second. If `value` is unbound, the write below
        // throws after the switch has already changed, and the callback never runs.
        turnOnSwitch.isChecked = isTurnOn
        value.turnOn = isTurnOn
        onTurnOn(isTurnOn)
    }

    var onTurnOn: (Boolean) -> Unit = {}
}
