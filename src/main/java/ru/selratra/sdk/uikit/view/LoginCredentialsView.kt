/*
 * Builds a login form made of a logo, login and password inputs, a sign-in button, and
 * registration and recovery links. Each control forwards its tap to a replaceable callback field.
 * Sign-in passes the current text of both inputs to `onClickLogin`. Errors are set per field and
 * cleared together as soon as either field is edited.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import app.selratra.ru.selratra.R

import com.google.android.material.textfield.TextInputLayout

import app.ui.helpers.addTextChangedCallback

class LoginCredentialsView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Receives the login and password text as they are at the moment of the tap.
     */
    @JvmField var onClickLogin: (String, String) -> Unit = { _, _ -> }
    @JvmField var onClickPasswordRecovery: () -> Unit = {}
    @JvmField var onClickRegistration: () -> Unit = {}
    var onClickPlatformLogo: () -> Unit = {}

    /**
     * Reads `onClickPlatformLogo` on each call, so a handler assigned after construction is the
     * one that runs.
     */
    val onLogoClick: () -> Unit = { onClickPlatformLogo() }

    private val logoContainer: ViewGroup
    private val logoView: LogoV2View
    @JvmField val inputsContainer: ViewGroup
    @JvmField val loginLayout: TextInputLayout
    @JvmField val passwordLayout: TextInputLayout
    private val signInButton: Button
    private val signUpView: TextView
    private val recoveryView: TextView
    private val copyrightView: TextView

    private val inputLayouts: List<TextInputLayout>

    init {
        LayoutInflater.from(context).inflate(R.layout.view_login_credentials, this, true)

        this.logoContainer = findViewById(R.id.containerLogoLL)
        this.logoView = findViewById(R.id.logoView)
        this.inputsContainer = findViewById(R.id.containerInputsLL)
        this.loginLayout = findViewById(R.id.loginTIL)
        this.passwordLayout = findViewById(R.id.passwordTIL)
        this.signInButton = findViewById(R.id.actionSingInB)
        this.signUpView = findViewById(R.id.actionSingUpB)
        this.recoveryView = findViewById(R.id.recoveryTV)
        this.copyrightView = findViewById(R.id.copyrightLabelTV)

        inputLayouts = listOf(loginLayout, passwordLayout)
        // Any edit in either field clears the errors on both fields.
        inputLayouts.forEach { layout -> layout.editText?.addTextChangedCallback { forgetErrorForInput() } }

        signInButton.setOnClickListener {
            onClickLogin.invoke(
                loginLayout.editText?.text.toString(),
                passwordLayout.editText?.text.toString()
            )
        }
        signUpView.setOnClickListener { onClickRegistration.invoke() }
        recoveryView.setOnClickListener { onClickPasswordRecovery.invoke() }

        // The logo's click listener is attached 300 ms after construction. Taps before then run no
        // handler from this class.
        postDelayed({ logoView.setOnClickListener { onLogoClick() } }, 300L)
    }

    // The names the Java callers read: the sign-in button, the registration and recovery links,
    // and both input layouts.
    @JvmField val submitView: Button = signInButton
    /**
     * These initializers run after the init block because they are declared after it. Moved above
     * it, they would read the view fields before they are assigned.
     */
    @JvmField val optionView: TextView = signUpView
    @JvmField val extraOptionView: TextView = recoveryView
    @JvmField val inputs: List<TextInputLayout> = inputLayouts

    /**
     * The error stays until the user edits either field, which calls `forgetErrorForInput`.
     */
    fun setErrorForLogin(error: String) {
        loginLayout.error = error
    }

    fun setErrorForPassword(error: String) {
        passwordLayout.error = error
    }

    fun forgetErrorForInput() {
        inputLayouts.forEach { layout -> layout.error = null }
    }
}
