/*
 * Inflates a settings row with a title, two optional descriptions and a switch, and fills it from
 * a StateValue passed to bind. bind stores the value and wires the row's click to flip the switch
 * and report the new state. It also repositions the switch according to the value's decorator and
 * applies the value's theme. state and isChecked read the stored value rather than the switch, so
 * they keep whatever was last bound until bind runs again.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.selratra.ru.selratra.R
import app.ui.helpers.setTextOrHide
import app.ui.helpers.tintSwitch
import app.ui.list2.StateValue
import themes.Theme

class SettingsSwitchableView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val settingContainer: ViewGroup
    @JvmField val switchView: SwitchCompat
    private val titleView: TextView
    private val firstDescriptionView: TextView
    private val secondDescriptionView: TextView

    var onChangeState: (Boolean) -> Unit = {}

    private var currentState: StateValue? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_settings_switchable, this, true)

        this.settingContainer = findViewById(R.id.containerSettingVG)
        this.switchView = findViewById(R.id.switchSC)
        this.titleView = findViewById(R.id.titleTV)
        this.firstDescriptionView = findViewById(R.id.firstDescriptionTV)
        this.secondDescriptionView = findViewById(R.id.secondDescriptionTV)
    }

    val state get() = this.currentState

    internal fun bind(value: StateValue, onChangeState: (Boolean) -> Unit) {
        currentState = value

        titleView.text = value.title
        firstDescriptionView.setTextOrHide(value.firstDescription)
        secondDescriptionView.setTextOrHide(value.secondDescription)

        this.onChangeState = onChangeState

        // Negates the bound value, not the switch's current check. Repeated clicks before the next
        // bind therefore each report the same result: a value bound with state true reports false
        // on every click.
        val notifyChange = { onChangeState(!value.state) }

        // The whole row toggles the setting; the switch itself is not clickable.
        settingContainer.setOnClickListener {
            switchView.isChecked = !value.state
            notifyChange()
        }

        val state = value.state
        switchView.isChecked = state
        switchView.isClickable = false

        val decorator = value.stateDecorator
        // The rules are moved only when the switch sits in a RelativeLayout; otherwise both calls
        // are skipped. With a shown decorator the switch is centered vertically, and otherwise it
        // is pinned to the top.
        val switchParams = switchView.layoutParams as? RelativeLayout.LayoutParams
        switchParams?.removeRule(
            if (decorator.show) {
                RelativeLayout.ALIGN_PARENT_TOP
            } else {
                RelativeLayout.CENTER_VERTICAL
            }
        )
        switchParams?.addRule(
            if (decorator.show) {
                RelativeLayout.CENTER_VERTICAL
            } else {
                RelativeLayout.ALIGN_PARENT_TOP
            }
        )

        applyTheme(value.theme)
    }

    /**
     * Falls back to false before any bind.
     */
    val isChecked: Boolean get() = this.state?.state ?: false

    internal fun applyTheme(theme: Theme) {
        titleView.setTextColor(theme.primaryTextColor(context))
        firstDescriptionView.setTextColor(theme.secondaryTextColor(context))
        secondDescriptionView.setTextColor(theme.secondaryTextColor(context))

        switchView.tintSwitch(theme)
    }
}
