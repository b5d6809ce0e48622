/*
 * Shows one notification's details, first from the fragment arguments and then from the data that
 * NotificationPresenter loads by push id. onAttach builds the presenter from the application's
 * component, and onCreateView builds the binding by looking up each child view. onActivityCreated
 * needs both of these: it sets up the top bar and pull-to-refresh, shows any notification passed
 * in the arguments, attaches the presenter, marks an unread item as read and starts the load. The
 * presenter answers through showNotification, showErrorCode and showDone, and onDestroyView
 * detaches it.
 */
package notificationdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import actions.IndexedAction
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.notifications.Notification
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import bindings.FragmentNotificationDetailsBinding
import com.google.android.material.appbar.AppBarLayout
import androidx.viewbinding.ViewBindings as CoreUtils
import kotlin.lazy as l_2
import app.ui.helpers.applyStatusBarTheme
import kotlin.Function0 as Action2
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment.Companion.applyFragmentTextTheme
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment.Companion.applyTextThemeFromFragment
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import t1.b_2
import themes.Theme
import views.ViewUtils
import app.selratra.util.AppUtils

/**
 * Notification details screen.
 */
class NotificationDetailsFragment : BaseMainFragment(), NotificationView2 {

    /**
     * Assigned in onAttach; using it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: NotificationPresenter
    /**
     * Assigned only in onCreateView, and only when every required child view is found.
     */
    lateinit var binding: FragmentNotificationDetailsBinding
    /**
     * The first access to value runs DetailsAction kind 1, which reads the arguments; later calls
     * reuse that result.
     */
    val argLazy = l_2(DetailsAction(this, 1))

    companion object {

        // Each set bit of mask resets the matching flag to its default value.
        fun applyVisibility(fragment: NotificationDetailsFragment, showContent: Boolean?, showEmpty: Boolean?, mask: Int) {
            // The parameters are copied into vars so that mask bits 4 and 8 can force them to
            // false.
            var showContent = showContent;
            var showEmpty = showEmpty;
            // Bit 1 clear means the swipe layout stays visible; bit 1 set hides it.
            var visible = true;
            if (((mask and 1) == 0))
                visible = true;
            else
                visible = false;
            val showSwipe = visible;
            if (((mask and 4) != 0))
                showContent = false;
            if (((mask and 8) != 0))
                showEmpty = false;
            // visible is reused here for the progress bar, which shows unless bit 16 is set; e.g.
            // mask 15 (1+2+4+8) hides swipe, content and empty but shows progress.
            if (((mask and 16) == 0))
                visible = true;
            else
                visible = false;
            val swipeLayout = fragment.binding.swipeRefreshLayout;
            AppUtils.setVisibleIf(swipeLayout, showSwipe);
            // Every call stops the refresh spinner, whatever the mask.
            fragment.binding.swipeRefreshLayout.isRefreshing = false;
            AppUtils.setVisibleIf(fragment.binding.contentView, showContent);
            AppUtils.setVisibleIf(fragment.binding.emptyData, showEmpty);
            AppUtils.setVisibleIf(fragment.binding.progressBar, visible);
        }
    }

    override val titleResId: Int = R.string.notification_details_title

    override val titleView: TextView
        get() = binding.emptyData

    override val progressBar: ProgressBar
        get() = binding.progressBar

    override val errorInternetConnectionView: GlobalErrorView
        get() = binding.globalErrorView

    /**
     * Kind 2 resolves the push id and requests its details again, the same request that
     * onActivityCreated makes.
     */
    val contentLoader = DetailsAction(this, 2)
    override fun getDefaultAction(): () -> Unit
        = contentLoader as () -> Unit

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Настройка внешнего вида тулбара
        binding.appTopBarView.configure(title = "", action = DetailsAction(this, 0) as () -> Unit)

        // Arguments that already carry a notification are shown at once, before any load returns.
        getArg().notification?.let { bindNotification(it) }
        // Pull-to-refresh repeats the initial load; if the push id can't be resolved it does
        // nothing.
        binding.swipeRefreshLayout.setOnRefreshListener {
            getArg().resolvePushId()?.let { getPresenter().loadPushDetails(it, 30) }
        }
        presenter.attach(this)

        // Маркируем уведомление прочитанным
        getArg().apply {
            val notify = item
            // Only an unread item is marked read; a null or already-read item is skipped.
            if (notify != null && !notify.readStatus)
                NotificationPresenter.setPushRead(presenter, notify.pushId)
        }

        // Кидаем запрос
        getArg().apply {
            val pushId = resolvePushId()
            // No request is sent when resolvePushId returns null.
            if (pushId != null) presenter.loadPushDetails(pushId, 30)
        }
    }

    fun bindNotification(notification: Notification) {
        ViewUtils.setTextSafe(binding.dateTV, notification.sentDate)
        ViewUtils.setTextSafe(binding.titleTV, notification.title)
        val body = notification.body
        val contentTV = binding.contentTV
        // An empty body hides contentTV, but its text is still assigned afterwards.
        ViewUtils.setVisible(contentTV, body.length > 0, body.length > 0, 4)
        contentTV.text = body
    }

    fun getArg(): NotificationArgs = argLazy.value as NotificationArgs

    /**
     * Requires the application to be a BaseApp; the cast throws ClassCastException otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Подключаем зависимости
        val appComp = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComp.sharedPreferencesManagerProvider.get()
        supportPresenter = appComp.getSubscriptionPresenter()

        // A new presenter is built on each attach, so no state carries over between attachments.
        presenter = NotificationPresenter(appComp.notificationInteractorProvider.get())
    }

    fun getPresenter(): NotificationPresenter = presenter

    /**
     * Builds the binding by hand: required children are checked in a fixed order, and id always
     * holds the one being checked.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notification_details, parent, false)
        var id = R.id.appTopBarLayout
        // appTopBarLayout and contentWebView must exist but are not kept in the binding.
        if ((CoreUtils.findChildViewById(view, R.id.appTopBarLayout) as AppBarLayout?) != null) {
            id = R.id.appTopBarView
            val appTopBarView = CoreUtils.findChildViewById(view, R.id.appTopBarView) as AppTopBarView?
            if (appTopBarView != null) {
                // The root RelativeLayout fills two constructor slots, the first and the third.
                val root = view as RelativeLayout
                id = R.id.contentTV
                val contentTV = CoreUtils.findChildViewById(view, R.id.contentTV) as TextView?
                if (contentTV != null) {
                    id = R.id.contentView
                    val contentView = CoreUtils.findChildViewById(view, R.id.contentView) as RelativeLayout?
                    if (contentView != null) {
                        id = R.id.contentWebView
                        if ((CoreUtils.findChildViewById(view, R.id.contentWebView) as WebView?) != null) {
                            id = R.id.dateTV
                            val dateTV = CoreUtils.findChildViewById(view, R.id.dateTV) as TextView?
                            if (dateTV != null) {
                                id = R.id.emptyData
                                val emptyData = CoreUtils.findChildViewById(view, R.id.emptyData) as TextView?
                                if (emptyData != null) {
                                    id = R.id.globalErrorView
                                    val globalErrorView =
                                        CoreUtils.findChildViewById(view, R.id.globalErrorView) as GlobalErrorView?
                                    if (globalErrorView != null) {
                                        id = R.id.progressBar
                                        val progressBar =
                                            CoreUtils.findChildViewById(view, R.id.progressBar) as ProgressBar?
                                        if (progressBar != null) {
                                            id = R.id.swipeRefreshLayout
                                            val swipeRefreshLayout = CoreUtils.findChildViewById(
                                                view,
                                                R.id.swipeRefreshLayout
                                            ) as SwipeRefreshLayout?
                                            if (swipeRefreshLayout != null) {
                                                id = R.id.titleTV
                                                val titleTV =
                                                    CoreUtils.findChildViewById(view, R.id.titleTV) as TextView?
                                                if (titleTV != null) {
                                                    binding = FragmentNotificationDetailsBinding(
                                                        root, appTopBarView, root, contentTV, contentView, dateTV,
                                                        emptyData, globalErrorView, progressBar, swipeRefreshLayout,
                                                        titleTV
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, dateTV is absent, id is still R.id.dateTV here, so the message names
        // that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches what onActivityCreated attached, so results that arrive later don't reach a
        // destroyed view.
        presenter.detach()
    }

    /**
     * Any other code changes nothing. For example, code 1 (mask 15) hides swipe, content and empty
     * and shows progress; code 2 (mask 18 with empty true) keeps swipe visible, shows the empty
     * label and hides progress; code 3 (mask 22) also forces content off; code 4 (mask 26) shows
     * content and forces empty off.
     */
    override fun showErrorCode(result: Int) {
        when (result) {
            1 -> applyVisibility(this, null, null, 15)
            2 -> applyVisibility(this, null, true, 18)
            3 -> applyVisibility(this, null, true, 22)
            4 -> applyVisibility(this, true, null, 26)
            5 -> applyVisibility(this, null, null, 18)
        }
    }

    override fun showNotification(content: Notification) {
        bindNotification(content)
    }

    override fun showDone() {
        // Without a resolvable push id, nothing is sent.
        getArg().resolvePushId()?.let { pushId ->
            IndexedAction(13)
            val action = NotificationAction(pushId)
            // An Intent with the action "action_notifications_details" carries a
            // NotificationAction for this push id under "extra_value" and is handed to
            // b_2.a(...).c.
            b_2.a(BaseApp.appContext()).c(Intent("action_notifications_details").apply {
                putExtra("extra_value", action)
            })
        }
    }

    override fun release() {
        super.release()
        // errorView is hidden only while the fragment is resumed; otherwise only the base release
        // runs.
        if (isResumed)
            errorView?.visibility = View.GONE
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        // activity is null-checked, so the status bar is skipped when the fragment has no
        // activity.
        activity?.applyStatusBarTheme(theme)

        binding.containerScreenVG.applyBackgroundTheme(theme)

        binding.appTopBarView.applyTheme(theme)

        // dateTV is themed through applyTextThemeFromFragment, while titleTV and contentTV go
        // through applyFragmentTextTheme.
        applyTextThemeFromFragment(binding.dateTV)
        applyFragmentTextTheme(binding.titleTV)
        applyFragmentTextTheme(binding.contentTV)

    }
}
