package views

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import app.ui.helpers.dpToPx
import app.ui.helpers.inflate
import app.ui.helpers.isNetworkConnected
import app.ui.helpers.setImageTint
import app.ui.helpers.setMargins
import app.ui.helpers.setTextOrGone
import app.ui.helpers.setVisibilityGoneAnimatedDefault

/**
 * The static view helpers that the screens call on `ViewUtils`, under the many package names the
 * renaming gave it; each member hands on to androidx or to the app.ui.helpers extensions. The class
 * is open because some files also use it as the base type of their state objects.
 */
open class ViewUtils {
    companion object {
        // Layout

        /** Inflates [layout] for [parent], not attached to it. */
        @JvmStatic
        fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View = parent.inflate(layout)

        /** androidx ViewBindings.findChildViewById: the view with [id] below [rootView], or null. */
        @JvmStatic
        fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

        /** The view with [id] below [rootView], or null. */
        @JvmStatic
        fun <T : View> findChildView(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

        /** The view with [id] below [rootView], or null. */
        @JvmStatic
        fun <T : View> findViewByIdRecursive(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

        /** androidx bundleOf: a Bundle holding the pairs. */
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

        /** A Bundle holding the pair. */
        @JvmStatic
        fun toBundle(pair: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(pair)

        /** [dp] in pixels at the screen density. */
        @JvmStatic
        fun dpToPx(dp: Int): Int = app.ui.helpers.dpToPx(dp)

        /** [dp] in pixels at the context's density, truncated. */
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

        /** [dp] in pixels at the screen density. */
        @JvmStatic
        fun dp(dp: Int): Int = app.ui.helpers.dpToPx(dp)

        // Margins and paddings, in pixels. A null side keeps its value; the trailing int of the
        // Java calls is the default-argument mask, which the nulls already express. The forms with
        // three sides give start, end and top.

        /** Sets the margins; a null side keeps its margin. */
        @JvmStatic
        fun setMargins(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?, defaults: Int) =
            view.setMargins(left, top, right, bottom)

        /** Sets the top margin (the other two are null in every call). */
        @JvmStatic
        fun setMargins(view: View, start: Int?, end: Int?, top: Int?, defaults: Int) =
            view.setMargins(start, top, end, null)

        /** Sets the top margin (the other two are null in every call). */
        @JvmStatic
        fun updateMargins(view: View, start: Int?, end: Int?, top: Int?, defaults: Int) =
            view.setMargins(start, top, end, null)

        /** Sets the top margin (the other two are null in every call). */
        @JvmStatic
        fun setLayoutSize(view: View, start: Int?, end: Int?, top: Int?, defaults: Int) =
            view.setMargins(start, top, end, null)

        /** Sets the top margin (the other two are null in every call). */
        @JvmStatic
        fun updateSpacing(view: View, start: Int?, end: Int?, top: Int?, defaults: Int) =
            view.setMargins(start, top, end, null)

        /** Sets all four margins. */
        @JvmStatic
        fun setSpacing(view: View, left: Int, top: Int, right: Int, bottom: Int) =
            view.setMargins(left, top, right, bottom)

        /** Sets the margins; a null side keeps its margin. */
        @JvmStatic
        fun setMarginsDefault(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?, defaults: Int) =
            view.setMargins(left, top, right, bottom)

        /** Sets the margins; a null side keeps its margin. */
        @JvmStatic
        fun applyStyle(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?) =
            view.setMargins(left, top, right, bottom)

        /** Sets the paddings; a null side keeps its padding. */
        @JvmStatic
        fun setPadding(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?) =
            view.updatePadding(
                left ?: view.paddingLeft,
                top ?: view.paddingTop,
                right ?: view.paddingRight,
                bottom ?: view.paddingBottom
            )

        /** Sets the paddings; a null side keeps its padding. */
        @JvmStatic
        fun setPadding(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?, defaults: Int) =
            setPadding(view, left, top, right, bottom)

        /** Sets the top padding (the other two are null in every call). */
        @JvmStatic
        fun updatePadding(view: View, start: Int?, end: Int?, top: Int?, defaults: Int) =
            setPadding(view, start, top, end, null)

        /** Sets the top padding (the other two are null in every call). */
        @JvmStatic
        fun applyPadding(view: View, start: Int?, end: Int?, top: Int?, defaults: Int) =
            setPadding(view, start, top, end, null)

        // Visibility. The four-argument forms are (view, visible, animated, default-argument mask).

        /** androidx View.isVisible: VISIBLE or GONE. */
        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            view.isVisible = visible
        }

        /** Shows the view or makes it GONE; see app.ui.helpers.setVisibilityGoneAnimatedDefault. */
        @JvmStatic
        fun setVisible(view: View, visible: Boolean, animated: Boolean, defaults: Int) =
            setVisibilityGoneAnimatedDefault(view, visible, animated, defaults)

        /** Shows the view or makes it GONE; see app.ui.helpers.setVisibilityGoneAnimatedDefault. */
        @JvmStatic
        fun setVisibleDefault(view: View, visible: Boolean, animated: Boolean, defaults: Int) =
            setVisibilityGoneAnimatedDefault(view, visible, animated, defaults)

        /** Shows the view or makes it GONE; see app.ui.helpers.setVisibilityGoneAnimatedDefault. */
        @JvmStatic
        fun setNotificationVisible(view: View, visible: Boolean, animated: Boolean, defaults: Int) =
            setVisibilityGoneAnimatedDefault(view, visible, animated, defaults)

        /** Shows the view or makes it GONE; see app.ui.helpers.setVisibilityGoneAnimatedDefault. */
        @JvmStatic
        fun setFlagsVisibility(view: View, visible: Boolean, animated: Boolean, defaults: Int) =
            setVisibilityGoneAnimatedDefault(view, visible, animated, defaults)

        /** Shows the view or makes it GONE; see app.ui.helpers.setVisibilityGoneAnimatedDefault. */
        @JvmStatic
        fun hide(view: View, visible: Boolean, animated: Boolean, defaults: Int) =
            setVisibilityGoneAnimatedDefault(view, visible, animated, defaults)

        /** Shows the view or makes it GONE; see app.ui.helpers.setVisibilityGoneAnimatedDefault. */
        @JvmStatic
        fun applyInsets(view: View, visible: Boolean, animated: Boolean, defaults: Int) =
            setVisibilityGoneAnimatedDefault(view, visible, animated, defaults)

        /** Shows the view or makes it GONE; see app.ui.helpers.setVisibilityGoneAnimatedDefault. */
        @JvmStatic
        fun setVisibilityAnimated(view: View, visible: Boolean, animated: Boolean, defaults: Int = 0) =
            setVisibilityGoneAnimatedDefault(view, visible, animated, defaults)

        /** Shows the view or makes it GONE; see app.ui.helpers.setVisibilityGoneAnimatedDefault. */
        @JvmStatic
        fun setVisibilityGoneAnimatedDefault(view: View, visible: Boolean, animated: Boolean, defaults: Int = 0) =
            app.ui.helpers.setVisibilityGoneAnimatedDefault(view, visible, animated, defaults)

        /** Shows the view or makes it GONE with a fade. */
        @JvmStatic
        fun setVisibleAnimated(view: View, visible: Boolean) = view.setVisibilityGoneAnimatedDefault(visible)

        /** Enables or disables the button; the animated flag and the mask change nothing. */
        @JvmStatic
        fun setButtonEnabled(view: View, enabled: Boolean, animated: Boolean, defaults: Int) {
            view.isEnabled = enabled
        }

        // Text

        /** Sets the text; null gives an empty text. */
        @JvmStatic
        fun setText(view: TextView, text: CharSequence?) {
            view.text = text ?: ""
        }

        /** Sets the text; null gives an empty text. */
        @JvmStatic
        fun setTextSafe(view: TextView, text: CharSequence?) = setText(view, text)

        /** Sets the text; null gives an empty text. */
        @JvmStatic
        fun setTitleText(view: TextView, text: CharSequence?) = setText(view, text)

        /** Sets the text; null gives an empty text. */
        @JvmStatic
        fun applyText(view: TextView, text: CharSequence?) = setText(view, text)

        /** Sets the text; null gives an empty text. */
        @JvmStatic
        fun bindText(view: TextView, text: CharSequence?) = setText(view, text)

        /** Sets the text; null gives an empty text. */
        @JvmStatic
        fun TextView.applyTextTheme(text: CharSequence?) = setText(this, text)

        /** Sets the text and shows the view, or makes it GONE when the text is null or empty. */
        @JvmStatic
        fun setTextOrHide(view: TextView, text: CharSequence?) = view.setTextOrGone(text)

        // Tints

        /** Tints the image with the colour resource. */
        @JvmStatic
        fun setTint(view: ImageView, @ColorRes colorRes: Int) = setImageTint(view, colorRes)

        /** Tints the image with the colour resource. */
        @JvmStatic
        fun setTintRes(view: ImageView, @ColorRes colorRes: Int) = setImageTint(view, colorRes)

        /** Tints the image with the colour resource. */
        @JvmStatic
        fun tintView(view: ImageView, @ColorRes colorRes: Int) = setImageTint(view, colorRes)

        // Input

        /** Calls [onChanged] with the text after every change; returns the watcher. */
        @JvmStatic
        fun addTextChangedWatcher(input: EditText, onChanged: (String) -> Any?): TextWatcher =
            input.doAfterTextChanged { if (it != null) onChanged(it.toString()) }

        /** Calls [onChanged] with the text after every change. */
        @JvmStatic
        fun addTextChangedCallback(input: EditText, onChanged: (String) -> Any?) {
            addTextChangedWatcher(input, onChanged)
        }

        /** Calls [textWatcher] with the text after every change. */
        @JvmStatic
        fun addTextWatcher(target: EditText, textWatcher: (String) -> Any?) {
            addTextChangedWatcher(target, textWatcher)
        }

        /** Calls [onChanged] with the text after every change. */
        @JvmStatic
        fun onTextChanged(input: EditText, onChanged: (String) -> Any?) {
            addTextChangedWatcher(input, onChanged)
        }

        /** Calls [onChanged] with the text after every change. */
        @JvmStatic
        fun setInputCallback(input: EditText, onChanged: (String) -> Any?) {
            addTextChangedWatcher(input, onChanged)
        }

        /** Hides the soft keyboard shown for [view]. */
        @JvmStatic
        fun hideKeyboard(context: Context, view: View) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Shows or hides the soft keyboard for the fragment's window. Nothing happens while the
         * fragment has no view; showing also needs an Activity context.
         */
        @JvmStatic
        fun configureSystemBars(fragment: Fragment, visible: Boolean) {
            val view = fragment.view ?: return
            if (!visible) {
                hideKeyboard(view.context, view)
                return
            }
            val activity = view.context as? Activity ?: return
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.show(WindowInsetsCompat.Type.ime())
        }

        // Other

        /** True when the fragment's context has a connected network. */
        @JvmStatic
        fun isNetworkConnected(fragment: Fragment): Boolean = fragment.context?.isNetworkConnected ?: false

        /** Runs [block] and ignores any Exception it throws. */
        @JvmStatic
        fun runSafely(context: Context, block: () -> Unit) {
            try {
                block()
            } catch (e: Exception) {
            }
        }
    }
}
