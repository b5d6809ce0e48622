/*
 * A bottom-sheet dialog that lists the user's accounts and carries out the AccountsView callbacks.
 * onAttach pulls the presenters and preference stores from the application component and attaches
 * the presenters, and onDestroy detaches them. onViewCreated binds the views, colors them from the
 * ThemeArg in the fragment arguments, and then asks the presenter for accounts. The presenter's
 * answers come back through showState and showAccounts, which toggle the list, the spinner and the
 * empty text. showProgress and goToLoginScreen clear stored data and leave for MainActivity or
 * LoginActivity, and the message methods build themed alerts.
 */
package app.accounts

import account.model.PersonalAccountPresentationModel
import android.content.DialogInterface
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.sharedpreferences.MarketplaceSharedPreferences
import app.selratra.ru.selratra.data.repositories.UiActionFunction
import app.selratra.ru.selratra.fcm.PushPresenter
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogs.AlertDialogHelper
import app.dispatch.ActionFunction
import app.dispatch.InformationPresenter
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import messages.DialogHelper
import app.selratra.parcel.BinaryActionDispatcher
import parcel.DContract
import ru.selratra.sdk.uikit.view.GlobalErrorView
import app.secure.SecurePrefs as SecureManager
import app.selratra.util.AppUtils

class AccountsBottomSheetDialogFragment(
    callbacks : (Any?) -> Unit
) : BottomSheetDialogFragment(), AccountsView {

    /**
     * The framework recreates fragments through a no-argument constructor, and that instance gets
     * the UiActionFunction default as its callback, so a callback passed to the primary
     * constructor does not survive recreation.
     */
    constructor() :
            this(UiActionFunction(8) as (Any?) -> Unit)

    /**
     * Invoked only from showProgress, with pendingRequest as the argument.
     */
    val callbacks : (Any?) -> Unit

    init {
        this.callbacks = callbacks
    }

    /**
     * View fields are bound in onViewCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listRV : RecyclerView
    lateinit var titleTV : TextView
    lateinit var badgeIV : ImageView
    /**
     * Presenter and preference fields are assigned in onAttach, before any presenter is attached.
     */
    lateinit var presenter : AccountsPresenter
    lateinit var sharedPreferencesManager : SecureManager
    lateinit var marketplaceSharedPreferencesManager :
            MarketplaceSharedPreferences
    lateinit var emptyTV : TextView
    lateinit var supportPresenter : InformationPresenter

    lateinit var pushPresenter: PushPresenter

    /**
     * When null at the time showProgress runs, no callback is made.
     */
    var pendingRequest : PersonalAccountPresentationModel? = null
    lateinit var loadingPB : ProgressBar

    /**
     * Reads the ThemeArg from the arguments on the first call and then returns the value cached by
     * presenterLazy, so later changes to the arguments are not seen.
     */
    fun getComponent() : ThemeArg =
        presenterLazy.value as ThemeArg

    /**
     * Looked up on the first connection error and cached, and it stays null if the layout has no
     * such view.
     */
    var globalErrorView : GlobalErrorView? = null
    val presenterLazy = lazy(ArgLazyInit(this, 0))

    /**
     * Each flag shows or hides one view: the list, the spinner or the empty text, and showState
     * always passes exactly one true.
     */
    private fun updateVisibility(
        withList : Boolean,
        withProgress : Boolean,
        withEmptyView : Boolean
    ) {
        setVisibilityGoneAnimatedDefault(listRV, withList,
            false, 4)
        setVisibilityGoneAnimatedDefault(loadingPB,
            withProgress, false, 4)
        setVisibilityGoneAnimatedDefault(emptyTV,
            withEmptyView, false, 4)
    }

    override fun onAttach(context : Context) {
        super.onAttach(context)

        // Every dependency is resolved before the three attach calls, so all lateinit presenter
        // and preference fields are already set when the presenters receive this view.
        val appComponent = (this.requireActivity().application
                as BaseApp).appComponent()
        this.presenter = appComponent.accountsPresenter()
        this.pushPresenter = appComponent.pushPresenter()
        this.sharedPreferencesManager =
            appComponent.sharedPreferencesManagerProvider.get() as SecureManager
        this.marketplaceSharedPreferencesManager =
            appComponent.marketplaceSharedPreferencesProvider.get() as
                    MarketplaceSharedPreferences
        this.supportPresenter = appComponent.supportPresenter()
        this.presenter.attach(this)
        this.pushPresenter.attach(this)
        this.supportPresenter.attach(this)
    }

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View? = inflater.inflate(R.layout.
        fragment_accounts_bottom_sheet, container, false)

    override fun onDestroy() {
        super.onDestroy()
        this.presenter.detach()
        this.pushPresenter.detach()
        this.supportPresenter.detach()
    }

    override fun onViewCreated(
        view : View,
        savedInstanceState : Bundle?
    ) {
        this.titleTV = view.findViewById(R.id.titleTV)
        this.badgeIV = view.findViewById(R.id.badgeIV)
        this.listRV = view.findViewById(R.id.listRV)
        // The adapter is a fragment property and not a view, so its items outlive a recreated
        // view.
        this.listRV.
            setAdapter(this.accountsAdapter)
        this.listRV.setLayoutManager(LinearLayoutManager(this.requireContext()))
        this.loadingPB = view.findViewById(R.id.loadingPB)
        this.emptyTV = view.findViewById(R.id.emptyTV)
        // Text and icon colors both come from the theme carried in the fragment arguments.
        val titleBlack = this.getComponent().theme.
            getTextColor(this.requireContext())
        val uploadFileIcon = this.getComponent().theme.
            getIconColor(this.requireContext())
        this.activity?.let {
            it.applyStatusBarTheme(
                this.getComponent().theme)
        }
        val currentDialog = this.dialog
        currentDialog?.setOnShowListener(
            BottomSheetBackgroundListener(currentDialog, this, 0))
        this.badgeIV.setColorFilter(uploadFileIcon)
        this.titleTV.setTextColor(titleBlack)
        // Requested last, after every view field is bound, so that showState and showAccounts find
        // listRV, loadingPB and emptyTV set.
        this.presenter.setAccounts(null)
    }

    /**
     * Holds the item list that showAccounts replaces in full.
     */
    private val accountsAdapter= MultiTypeAdapter(this,
        ActionFunction(7, this))
    /**
     * Invoking this asks the presenter for the account list again and returns Unit.
     */
    val reloadAction =
        ArgLazyInit(this, 1)

    /**
     * Clears support info and marketplace preferences, dismisses the sheet and reports
     * pendingRequest to callbacks. Only if an activity is still attached does it then start
     * MainActivity and finish that activity.
     */
    override fun showProgress() {
        app.secure.SupportInfoCleaner.clearSupportInfo()
        this.marketplaceSharedPreferencesManager.clear()
        this.dismiss()
        this.pendingRequest?.let {
            this.callbacks(it)
        }
        this.activity?.let {
            this.startActivity(Intent(it, MainActivity::class.java))
            it.finish()
        }
    }

    override fun showState(
        state : Int
    ) {
        // Maps a state code to one visible view: 1 shows the spinner, 2 and 3 show the empty text,
        // 4 shows the list, and any other value leaves visibility unchanged.
        run {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state != 4) {
                            return
                        }
                        this.updateVisibility(true, false,
                                false)
                        return
                    }
                    this.updateVisibility(false,false,
                        true)
                    return
                }
                this.updateVisibility(false,false,
                    true)
                return
            }
            this.updateVisibility(false,true,false)
        }
    }

    override fun onCreateDialog(bundle : Bundle?) : Dialog {
        val dialog = super.onCreateDialog(bundle)
        dialog.setOnShowListener(DialogShowListener(this, 0))
        return dialog
    }

    /**
     * Runs only while attached to an activity. It removes the push device silently, cancels
     * notifications and clears the secure preferences, then opens LoginActivity and finishes the
     * current activity.
     */
    override fun goToLoginScreen() {
        this.activity?.let {
            this.pushPresenter.
                deviceRemovingSilent()
            AppUtils.cancelNotifications()
            this.sharedPreferencesManager.clear2()
            this.startActivity(Intent(it, LoginActivity::class.java))
            it.finish()
        }
    }

    /**
     * Replaces the adapter's own list rather than keeping the caller's, then refreshes every row.
     * An empty list still shows the list, not the empty text.
     */
    override fun showAccounts(
        accounts : List<*>
    ) {
        this.updateVisibility(true, false, false)
        val adapter = this.accountsAdapter
        val items = adapter.items
        items.clear()
        items.addAll(accounts)
        adapter.notifyDataSetChanged()
    }

    override fun showErrorInternetConnection() {
        // requireView throws if the fragment has no view yet.
        if(this.globalErrorView == null) {
            this.globalErrorView = this.requireView().
                findViewById(R.id.globalErrorView)
        }
        // If the layout has no global error view, this falls back to a plain message dialog with
        // the internet_error text.
        this.globalErrorView?.let {
            it.applyTheme(this.getComponent().theme)
            setVisibilityGoneAnimatedDefault(it,
                true, false, 6)
            it.showNetworkError(DContract(it,4,this))
        }?:run {
            DialogHelper.showMessage(this, R.string.
                internet_error, null, null, null,
                null, 253)
        }
    }

    override fun showMessage(
        title : String?,
        msg : String,
        negativeBtn : String,
        negativePressed : ((DialogInterface, Int) -> Unit)?,
        positiveBtn : String?,
        positiveAction : ((DialogInterface, Int) -> Unit)?,
        canbeCanceled : Boolean,
        _dismiss : ((DialogInterface) -> Unit)?
    ) {
        // Nothing is shown when the fragment has no context.
        this.context?.let {
            val theme = this.getComponent().theme
            val dropDownItemResource = UiActionFunction(7)
            // An empty negative label is passed as null. For example, "" becomes null while
            // "Cancel" is passed unchanged.
            val negativeBtnNullable : String? =
                if (negativeBtn.length == 0) null else negativeBtn
            // Missing callbacks are replaced by BinaryActionDispatcher defaults, and a missing
            // positive label by the clear_ok string, so the alert always receives a positive
            // label.
            val negativeAction = negativePressed ?: BinaryActionDispatcher(2)
            val positiveBtnNullable=positiveBtn ?: this.getString(
                R.string.
                    clear_ok)
            AlertDialogHelper.showAlert(it, null, msg, theme,
                canbeCanceled, _dismiss ?: dropDownItemResource,
                negativeBtnNullable,
                negativeAction,
                null, null,
                positiveBtnNullable,
                positiveAction ?: BinaryActionDispatcher(3),
                384)
        }
    }

    override fun showMessage(
        title : String?,
        title2 : Int,
        button1 : String,
        button1Callback : ((DialogInterface, Int) -> Unit)?,
        button2 : String?,
        button2Callback : ((DialogInterface, Int) -> Unit)?,
        cancelable : Boolean,
        dialogCloseListener : ((DialogInterface) -> Unit)?
    ) {
        // Resolves the message resource and delegates with a null title, passing cancelable and
        // the close listener through.
        showMessage(null,this.getString(title2),button1,
            button1Callback,button2,button2Callback,
            cancelable,dialogCloseListener)
    }
}
