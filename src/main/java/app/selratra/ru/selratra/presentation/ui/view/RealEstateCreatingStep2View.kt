/*
 * Provides the second step of the real-estate creation form: it inflates its layout and exposes
 * five input rows for first, second and last name, birthday and registration address. The input
 * object and onInput callback are public, so a caller can gather the row values into one
 * RegistrationInput and report it.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import pass.ui.RegistrationInput

class RealEstateCreatingStep2View(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val firstNameView: KeyInputColumnView
    val secondNameView: KeyInputColumnView
    val lastNameView: KeyInputColumnView
    val birthdayView: KeyInputColumnDateView
    val addressView: KeyInputColumnView

    var onInput: (RegistrationInput) -> Unit = { }

    /**
     * Created once per view. The reference never changes, but its five fields start as empty
     * strings and can be overwritten in place.
     */
    val input: RegistrationInput = RegistrationInput().apply {
        firstname = ""
        secondname = ""
        lastname = ""
        birthday = ""
        addressRegistration = ""
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_real_estate_creating_step_2, this, true)
        firstNameView = findViewById(R.id.firstNameKeyInputColumnView)
        secondNameView = findViewById(R.id.secondNameKeyInputColumnView)
        lastNameView = findViewById(R.id.lastNameKeyInputColumnView)
        birthdayView = findViewById(R.id.birthdayKeyInputColumnView)
        addressView = findViewById(R.id.addressKeyInputColumnView)
    }
}
