/*
 * App bar with a logo, a title, a flash icon and an organization filter. Clicks on the flash icon
 * and the filter both go to a MetersAppBarClickListener built with this view and an index: 0 for
 * flash and 1 for the filter. The setters update the title, the flash visibility and the filter
 * label, and the public onClickFlash and onClickOrganizationsFilter lambdas start as no-ops.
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
import app.selratra.ru.selratra.R
import app.ui.list2.FilterTitle
import app.ui.list2.ItemCallback
import ru.selratra.sdk.uikit.view.OrganizationFilterView
import pass.ui.MetersAppBarClickListener

class MetersAppBarView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val container: ViewGroup
    val logo: ImageView
    private val title: TextView
    val flash: ImageView
    private val organizationFilter: OrganizationFilterView

    var onClickFlash: () -> Unit = {}
    var onClickOrganizationsFilter: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_meters_appbar, this, true)

        container = findViewById(R.id.containerAppBarVG)
        logo = findViewById(R.id.logoIV)
        title = findViewById(R.id.titleTV)
        flash = findViewById(R.id.flashIV)
        organizationFilter = findViewById(R.id.organizationFilterView)

        flash.setOnClickListener(
            MetersAppBarClickListener(this, 0)
        )
        organizationFilter.setOnClickListener(
            MetersAppBarClickListener(this, 1)
        )
    }

    fun setFlashVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden flash icon takes up no space in the bar.
        val visibility = if (visible) View.VISIBLE else View.GONE
        flash.visibility = visibility
    }

    fun setOrganization(value: FilterTitle) {
        // Rebinds the filter view with the given title and an ItemCallback cast to a FilterTitle
        // callback.
        organizationFilter.bind(value, ItemCallback(5) as (FilterTitle) -> Unit)
    }

    fun setTitle(value: String) {
        title.text = value
    }

    companion object {

        const val DEFAULT_FLAGS = 0

    }

}
