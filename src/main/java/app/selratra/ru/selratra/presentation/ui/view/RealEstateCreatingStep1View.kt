/*
 * Provides the first step of the real-estate creation form: it inflates its layout and exposes the
 * organization, address and flat key-value rows and the account input row for a caller to fill.
 * The click and input callbacks are public vars that a caller assigns. Each starts as an empty
 * lambda, so calling it before assignment does nothing.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import ru.selratra.sdk.uikit.view.KeyValueColumnView

class RealEstateCreatingStep1View(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val organizationView: KeyValueColumnView
    val addressView: KeyValueColumnView
    val flatView: KeyValueColumnView
    val accountView: KeyInputColumnView

    var onClickOrganization: () -> Unit = { }
    var onClickAddress: () -> Unit = { }
    var onClickFlat: () -> Unit = { }
    var onInputAccount: (String) -> Unit = { }

    /**
     * Read from the input row on every access, so it reflects the row's current value rather than
     * a stored copy.
     */
    val account: String
        get() = accountView.value

    init {
        LayoutInflater.from(context).inflate(R.layout.view_real_estate_creating_step_1, this, true)
        organizationView = findViewById(R.id.organizationKeyValueView)
        addressView = findViewById(R.id.addressKeyValueView)
        flatView = findViewById(R.id.flatKeyValueView)
        accountView = findViewById(R.id.accountKeyInputColumnView)
    }
}
