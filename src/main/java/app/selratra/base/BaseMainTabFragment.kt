/*
 * Base for main-tab fragments: it keeps an active flag tied to the lifecycle and re-applies the
 * start theme on every onStart. Its release step resets the MainActivity toolbar for the tab. That
 * step reads the parent container's navigation stack to choose between a back-triggering book
 * button and the torch button, then shows or hides the app bar. runWithInternetOrLocalError passes
 * the action to the host activity's connection check when the host is an ErrorHandlingActivity or
 * BaseActivity; otherwise it checks the network itself.
 */
package app.selratra.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import com.google.android.material.appbar.AppBarLayout
import errors.GlobalErrorHandler
import app.ui.helpers.isNetworkConnected
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment
import ru.selratra.sdk.uikit.view.LocalErrorView

/**
 * Base class for all tab fragments in the main navigation flow.
 */
abstract class BaseMainTabFragment : ThemeBindingFragment(), Releasable {

    /**
     * Set true in onActivityCreated and false in onPause; onStart and onResume do not set it back.
     */
    var isActive: Boolean = false

    val isAppBarEnabled: Boolean = true

    val errorHandler: GlobalErrorHandler =
        GlobalErrorHandler()

    /**
     * Subclasses override this to hide the app bar; release applies the value.
     */
    open val isAppBarVisible: Boolean
        get() = isAppBarEnabled

    /**
     * Zero means no title, so release leaves the toolbar title unchanged.
     */
    open val titleRes: Int get() = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isActive = true
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    /**
     * Final, so every tab re-resolves and applies its theme on each start.
     */
    final override fun onStart() {
        super.onStart()
        theme = resolveStartTheme()
        onThemeApplied(theme)
    }

    override fun release() {
        // When the activity is not a MainActivity, release does nothing.
        val mainActivity = activity as? MainActivity

        mainActivity?.let {
            if (titleRes != 0) {
                val title = titleRes
                (mainActivity.binding.mainToolbarTitle as TextView).text =
                    mainActivity.getString(title)
            }

            with(mainActivity) {
                setTorchVisible(false)
                MainActivity.disableToolbarAction(this)
                MainActivity.disableToolbarDelete(this)

                // The cast throws when the parent is null or is not a BaseContainerFragment.
                val containerFragment =
                    this@BaseMainTabFragment.parentFragment as BaseContainerFragment
                // A stack of size one puts a book icon in the action slot, and a tap calls
                // onBackPressed; larger stacks show the torch button.
                if (containerFragment.navigationStack.size == 1) {
                    val bookButton = binding.mainToolbarAction as ImageView
                    bookButton.setImageResource(R.drawable.ic_book)
                    bookButton.setOnClickListener {
                        mainActivity.onBackPressed()
                    }
                } else {
                    showTorchButton()
                }

                val isVisible = this@BaseMainTabFragment.isAppBarVisible
                (binding.appBarLayout as AppBarLayout).setVisibility(
                    if (isVisible)
                        View.VISIBLE
                    else
                        View.GONE
                )

            }
        }
    }

    fun runWithInternetOrLocalError(action: () -> Unit) {
        // The hosting activity checks the connection when there is one
        val errorHandlingActivity = activity as? ErrorHandlingActivity
        if (errorHandlingActivity != null) {
            errorHandlingActivity.withInternet(action)
            return
        }

        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            baseActivity.withInternet(action)
            return
        }

        if (activity == null) {
            return
        }

        // Hides the outer local error view before the fresh check, so an earlier error is not left
        // showing.
        view?.findViewById<LocalErrorView>(R.id.outerLocalErrorView)?.visibility = View.GONE

        if (!isNetworkConnected(this)) {
            val context = requireContext()
            context.getString(R.string.error_info_title_internet_lost)
            context.getString(R.string.error_info_description_internet_lost)

            // Shows the error with code 10002 and empty callbacks, and the action is not run.
            errorHandler.showError(null, this, 10002, null, null, { }, { })
            return
        }
        requireContext()
        action.invoke()
    }
}
