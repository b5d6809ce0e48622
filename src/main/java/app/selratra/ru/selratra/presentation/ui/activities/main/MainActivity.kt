/*
 * Runs the main screen: a bottom navigation whose items and tab fragments come from MenuStorage,
 * plus a toolbar and error and loading views. onCreate sends the user to the splash screen when
 * MenuStorage is not initialised. Otherwise it fills the menu, wires the listeners, shows the
 * first tab and attaches the push, rating and badge presenters, which onDestroy detaches again.
 * Tab changes go through showFragment, and back presses are offered to the current tab fragment
 * first. Badge counts arrive through onSelected, onResume reapplies theme colours and reloads
 * badges, and onStart reroutes to the splash screen once four hours have passed since the first
 * start.
 */
package app.selratra.ru.selratra.presentation.ui.activities.main

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import app.main.actions.BackButtonListener
import app.main.actions.GlobalLayoutListener
import app.main.actions.MainActivityAction
import app.main.actions.NavigationListener
import app.main.actions.PushSubscriberListener
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.databinding.ActivityMainBinding
import app.selratra.ru.selratra.fcm.PushHandlingActivity
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity
import app.selratra.base.BaseTabFragment
import app.selratra.base.ErrorHandlingActivity
import app.ui.callbacks.MultiCallback
import app.selratra.parcel.RunnableDispatcher
import errors.ErrorViewsHost
import javax.inject.Inject
import app.ui.listener.ActionListener
import permissions.PermissionResultCallback
import app.dispatch.BadgesPresenter
import app.dispatch.RateAppPresenter
import ru.selratra.sdk.uikit.view.GlobalErrorV2View
import ru.selratra.sdk.uikit.view.LocalErrorView
import themes.DarkTheme
import themes.LightTheme
import themes.Theme
import utils.AppLifecycleHolder.multiCallback as activeCallback
import app.ui.helpers.visible
import app.accounts.MainView

class MainActivity :
    ErrorHandlingActivity(),
    MainView,
    ErrorViewsHost,
    ActionListener {

    @Inject lateinit var menuStorage: MenuStorage
    /**
     * Badge of the last bottom-navigation item, kept by onSelected when a badge arrives for an
     * item that is not in the bottom navigation.
     */
    private var pendingBadge: com.google.android.material.badge.BadgeDrawable? = null
    @Inject lateinit var rateAppPresenter: RateAppPresenter
    @Inject lateinit var badgePresenter: BadgesPresenter

    /**
     * Tab fragments, indexed by tab position; they stay null until onCreate gets past the
     * MenuStorage check.
     */
    private var fragments: List<BaseTabFragment>? = null

    /**
     * Set once in onCreate from the camera-flash system feature; setTorchVisible does nothing
     * while it is false.
     */
    private var hasFlash = false
    /**
     * Zero means onStart has not run yet for this instance; it is set on the first start only and
     * never reset, so later starts measure from that first one.
     */
    private var lastStartTime = 0L

    lateinit var binding: ActivityMainBinding

    // Push notifications
    private val pushSubscriber = PushHandlingActivity.Subscriber()

    val mainActivityAction = MainActivityAction(this, 3)

    companion object {
        const val DEFAULT_TAB_INDEX = 0
        // Four hours times 3,600,000 milliseconds per hour.
        private const val MILLISECONDS_IN_FOUR_HOURS = 14_400_000L

        /**
         * Отключить иконку корзины.
         */
        @JvmStatic
        fun disableToolbarDelete(activity: MainActivity) {
            activity.binding.mainToolbarDelete.visible = false
            // A no-op listener replaces the old one, so a tap on the hidden icon can no longer run
            // the previous action.
            activity.binding.mainToolbarDelete.setOnClickListener {}
        }

        /**
         * Отключить иконку редактирования.
         */
        @JvmStatic
        fun disableToolbarAction(activity: MainActivity) {
            activity.binding.mainToolbarEdit.visible = false
            activity.binding.mainToolbarEdit.setOnClickListener {}
        }
    }

    /**
     * Starts a fresh instance before finishing this one, so the task is never left without this
     * screen.
     */
    override fun recreateActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onSelected(menuItemId: String, menuBadgesItem: String?) {
        // A non-null index means the item sits in the bottom navigation; any other id falls
        // through to the last item.
        val indexNavigationMenu = menuStorage.indexOfNavigationMenu(menuItemId)
        if (indexNavigationMenu != null) {
            val bottomNavigation = binding.mainBottomNavigationView
            val mainMenuItem = bottomNavigation.menu.getItem(indexNavigationMenu)
            // For example, "5" puts 5 on the item's badge, while null or "abc" goes on to
            // removeBadge.
            val compareCount = menuBadgesItem?.toIntOrNull()
            if (compareCount != null) {
                val badge = bottomNavigation.getOrCreateBadge(mainMenuItem.itemId)
                badge.setNumber(compareCount)
                val color = bottomNavigation.context.getColor(R.color.colorSettingsTextBadgeBackground)
                badge.setBackgroundColor(color)
                badge.setHorizontalOffset(8)
                badge.setVerticalOffset(8)
                return
            }
            bottomNavigation.removeBadge(mainMenuItem.itemId)
            return
        }

        // Items outside the bottom navigation share one badge on the last menu item; if the value
        // is null or not a number, nothing changes here.
        val bottomNavigation = binding.mainBottomNavigationView
        val mainMenuItem = bottomNavigation.menu.getItem(bottomNavigation.menu.size() - 1)
        if (menuBadgesItem != null && menuBadgesItem.toIntOrNull() != null) {
            val moreBadge = bottomNavigation.getOrCreateBadge(mainMenuItem.itemId)
            // Сохраняем ссылку на badge последнего пункта меню
            pendingBadge = moreBadge
            val color = bottomNavigation.context.getColor(R.color.colorSettingsTextBadgeBackground)
            moreBadge.setBackgroundColor(color)
            // Badge виден, если у пунктов вне нижней навигации есть уведомления
            val otherBadges = badgePresenter.badgeCache.filterKeys {
                menuStorage.indexOfNavigationMenu(it) == null
            }
            val hasNotifications = otherBadges.isNotEmpty() &&
                otherBadges.values.any { (it?.toIntOrNull() ?: 0) > 0 }
            pendingBadge?.setVisible(hasNotifications)
        }
    }

    override fun hideInternetError() {
        binding.appNotificationView.dismiss()
    }

    override val globalErrorV2View: GlobalErrorV2View get() {
        return binding.globalErrorV2View
    }

    override val localErrorView: LocalErrorView get() {
        return binding.localErrorView
    }

    override fun hideLoading() {
        binding.appNotificationView.dismiss()
    }

    override fun showInternetError() {
        binding.appNotificationView.setLoadingState(false, true)
    }

    override fun showLoading() {
        binding.appNotificationView.setLoadingState(true, false)
    }

    override fun onBackPressed() {
        // The selected item id is used as the index into fragments and compared with
        // DEFAULT_TAB_INDEX.
        val position = binding.mainBottomNavigationView.selectedItemId
        // If the tab fragment consumes the press, nothing else happens. If it does not, a
        // non-default tab switches back to the default tab, and only the default tab lets the
        // activity handle back.
        if (!fragments!![position].handleBackPress()) {
            if (position == DEFAULT_TAB_INDEX) {
                super.onBackPressed()
            } else {
                binding.mainBottomNavigationView.selectedItemId = DEFAULT_TAB_INDEX
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApp).appComponent().inject(this)

        super.onCreate(savedInstanceState)

        setTheme(getAppThemeCurrent())

        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Если MenuStorage не инициализирован, открываем SplashScreenActivity
        if (!menuStorage.isInit) {
            // This returns before fragments, listeners and presenters are set up, so none of the
            // later steps run for this instance.
            openSplashScreen()
            return
        }

        // Меню нижней навигации заполняется из MenuStorage
        val menu = binding.mainBottomNavigationView.menu
        menuStorage.initBottomNavigationView(menu)

        // Получение фрагментов из MenuStorage
        fragments = menuStorage.fragmentForBottomNavigationView

        val bottomNavigationView = binding.mainBottomNavigationView
        bottomNavigationView.setOnNavigationItemSelectedListener(NavigationListener(this))
        bottomNavigationView.setOnNavigationItemReselectedListener(NavigationListener(this))

        binding.mainRoot
            .viewTreeObserver
            .addOnGlobalLayoutListener(GlobalLayoutListener(this))

        showFragment(DEFAULT_TAB_INDEX)

        hasFlash = applicationContext.packageManager.hasSystemFeature("android.hardware.camera.flash")
        // activeCallback is an alias for the shared AppLifecycleHolder.multiCallback; onDestroy
        // reads it back to turn the torch off.
        activeCallback = MultiCallback(this, 10, false)

        pushPresenter.registerInFcm()
        rateAppPresenter.attach(this)

        // Push notifications subscription
        pushSubscriber.subscribe(PushSubscriberListener(this, 0))

        badgePresenter.registerReceivers(this)

        if (savedInstanceState != null) {
            // post defers the dispatcher until the bottom navigation's message queue runs it,
            // after onCreate has finished and the first tab is shown; the bundle carries the
            // "current_item" value written by onSaveInstanceState.
            binding.mainBottomNavigationView.post(RunnableDispatcher(savedInstanceState, 18, this))
        }
        pushPresenter.registerForActivityResult(this, PermissionResultCallback(2))
        pushPresenter.checkNotificationPermission(
            this,
            blockOnDeniedPermissions = MainActivityAction(this, 0),
            blockOnShowPermissionRationaleDialog = MainActivityAction(this, 1)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The torch is turned off on the callback shared through AppLifecycleHolder, which may not
        // be null-checked anywhere else.
        activeCallback?.turnOffTorch()
        rateAppPresenter.detach()
        pushPresenter.detach()
        badgePresenter.detach()
        pushSubscriber.unsubscride()
    }

    override fun onResume() {
        super.onResume()

        setTheme(getAppThemeCurrent())
        useAppTheme(getAppTheme())

        badgePresenter.loadBadges()

        // The bar is recoloured only when getStartTheme returns a Theme; otherwise it keeps its
        // current colours.
        val appTheme = getStartTheme()
        if (appTheme is Theme) {
            // Обновление цветов BottomNavigationView
            binding.mainBottomNavigationView.setBackgroundColor(
                appTheme.backgroundColor(binding.mainBottomNavigationView.context)
            )

            // Обновление состояния иконок BottomNavigationView
            val isDark = appTheme is DarkTheme
            val iconColor = binding.mainBottomNavigationView.context.getColor(
                if (isDark) R.color.colorNavigationIconDefaultDark
                else R.color.colorNavigationIconDefault
            )
            val selectedColor = binding.mainBottomNavigationView.context.getColor(
                if (isDark) R.color.colorNavigationIconSelectedDark
                else R.color.colorNavigationIconSelected
            )
            // ColorStateList uses the first state that matches, so a selected item gets
            // selectedColor, and any other item matches the negated state and gets iconColor.
            val colors = intArrayOf(selectedColor, iconColor)
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            )
            val colorStateList = ColorStateList(states, colors)
            binding.mainBottomNavigationView.setItemIconTintList(colorStateList)
            binding.mainBottomNavigationView.itemTextColor = colorStateList

            // Обновление фона кнопки при нажатии
            val backgroundRes = if (appTheme is LightTheme) {
                R.drawable.background_navigation_item_light
            } else {
                R.drawable.background_navigation_item_dark
            }
            binding.mainBottomNavigationView.setItemBackgroundResource(backgroundRes)
        }

        checkInternet()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the selected item id under "current_item" so that the dispatcher posted in
        // onCreate can use it after recreation.
        outState.putInt("current_item", binding.mainBottomNavigationView.selectedItemId)
    }

    override fun onStart() {
        super.onStart()

        // Через 4 часа после первого старта данные перезагружаются через SplashScreen
        if (lastStartTime == 0L) {
            lastStartTime = System.currentTimeMillis()
            return
        }
        // For example, a first start at T and a later start at T plus five hours gives 18,000,000
        // ms, which is at least 14,400,000, so the splash screen reloads the data.
        val elapsedTime = System.currentTimeMillis() - lastStartTime
        if (elapsedTime >= MILLISECONDS_IN_FOUR_HOURS) {
            openSplashScreen()
        }
    }

    fun showTorchButton() {
        binding.mainToolbarAction.visible = true
        binding.mainToolbarAction.setImageResource(R.drawable.ic_icon_flash_on)

        binding.mainToolbarAction.setOnClickListener(BackButtonListener(this, 1))
    }

    fun openSplashScreen() {
        // baseContext is used to build the intent, and finishing removes this screen so that the
        // splash screen replaces it.
        startActivity(Intent(this@MainActivity.baseContext, SplashScreenActivity::class.java))
        finish()
    }

    fun setTitle(title: String) {
        binding.mainToolbarTitle.text = title
    }

    fun showFragment(tab: Int) {
        // An index outside fragments throws here, before any transaction starts.
        val select = fragments!![tab]
        val localTransaction = supportFragmentManager.beginTransaction()
        // Every fragment the manager holds is hidden first, so only the selected one is visible
        // after the commit.
        for (fragment in supportFragmentManager.fragments) {
            localTransaction.hide(fragment)
        }
        // отобразить новый фрагмент
        var executed = false
        for (fragment in supportFragmentManager.fragments) {
            if (fragment == select) {
                // если уже добавлен, показываем его
                localTransaction.show(select)
                executed = true
                break
            }
        }
        if (!executed) {
            // A fragment not yet added is attached to main_container_host; later calls only show
            // it again, which keeps its state between tab switches.
            localTransaction.add(R.id.main_container_host, select)
        }
        // onShown runs before commit, and commit is asynchronous, so the fragment is told it is
        // shown before the transaction has been executed.
        select.onShown()
        localTransaction.commit()
    }

    override fun useAppTheme(theme: Theme) {
        binding.appNotificationView.applyTheme(theme)

        if (theme is DarkTheme) {
            binding.dividerNavigationView.setBackgroundColor(getColor(R.color.colorDesignSystemDividerLineDark))
        } else {
            // The divider is visible only in the dark theme; every other theme makes it
            // transparent.
            binding.dividerNavigationView.setBackgroundColor(getColor(android.R.color.transparent))
        }
    }

    fun setTorchVisible(visible: Boolean) {
        if (hasFlash) {
            binding.mainToolbarTorch.visible = visible
        }
    }
}
