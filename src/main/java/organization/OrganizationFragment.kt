/*
 * Shows organization details as an animated key-value list with swipe-to-refresh. onAttach builds
 * the presenter from the menu load interactor. onCreateView binds the layout, which
 * onActivityCreated then needs to wire refresh and start the first load. The presenter is attached
 * before that load and detached in onDestroyView. Load results come back through the presenter's
 * callbacks, which drive showOrganizationElements, updateVisibility and the delayed internet error
 * display.
 */
package organization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.organization.OrganizationCell
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import databinding.FragmentOrganizationBinding
import app.ui.list2.ContactType
import app.ui.list2.KeyValueItem
import ru.selratra.sdk.uikit.view.GlobalErrorView
import app.ui.helpers.applyStatusBarTheme
import themes.Theme
import app.ui.helpers.setVisibilityGoneAnimated

class OrganizationFragment : BaseMainFragment(), BaseView {

    lateinit var presenter: OrganizationPresenter
    private lateinit var binding: FragmentOrganizationBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val baseApp = requireActivity().application as BaseApp
        sharedPreferencesManager = baseApp.appComponent().securePrefs.get()
        supportPresenter = baseApp.appComponent().supportPresenter()
        // Creating the presenter in onAttach means it exists before onActivityCreated and the
        // retry action use it.
        presenter = OrganizationPresenter(baseApp.appComponent().menuLoadInteractorProvider.get())
        val menuStorage = baseApp.appComponent().menuStorageProvider.get()
    }

    /**
     * The lambda reads presenter only when it is invoked, so building it before onAttach sets the
     * lateinit field does not throw.
     */
    val errorRetryAction: () -> Unit = { presenter.updateInformation() }

    override fun getDefaultAction(): () -> Unit = errorRetryAction


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.swipeRefresh.setOnRefreshListener { presenter.updateInformation() }

        presenter.attach(this)
        // Load the organization information
        val organizationPresenter = presenter
        organizationPresenter.setState(1)
        val interactor = organizationPresenter.interactor
        // The repository call is wrapped by wrapCompletable and then wrapObservable; success goes
        // to onInformationLoaded, and the error is cast to Throwable for onInformationError.
        organizationPresenter.safeSubscribe(
            interactor.wrapObservable(interactor.wrapCompletable(interactor.menuRepository.getOrganizationInformation())),
            { organizationPresenter.onInformationLoaded(it) },
            { organizationPresenter.onInformationError(it as Throwable) }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_organization,container,false)
        binding = FragmentOrganizationBinding.bind(view)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach call in onActivityCreated, so the presenter holds this fragment
        // only while its view exists.
        presenter.detach()
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        binding.root.setBackgroundColor(theme.getBackgroundColor(requireContext()))
    }

    override val errorInternetConnectionView: GlobalErrorView? get() {
        return binding.globalErrorView
    }

    override val progressBar: ProgressBar? get() {
        return binding.progressBar
    }

    fun showOrganizationElements(organizationElements: List<OrganizationCell>) {
        // Cells map one to one, in order, so three cells give three items; a null detailText
        // becomes an empty string, and the type goes through ContactType.fromType.
        val items = organizationElements.map {
            KeyValueItem(
                it.text,
                it.detailText ?: "",
                ContactType.fromType(it.type),
                theme,
                null,
                0
            )
        }
        binding.contentKeyValueList.setItems(ArrayList(items))
    }

    override fun showErrorInternetConnection() {
        // The inherited display runs 500 ms later via showInternetErrorIfNeeded; if the error view
        // is null, nothing is posted.
        errorInternetConnectionView?.postDelayed({ showInternetErrorIfNeeded() }, 500)
    }

    fun showInternetErrorIfNeeded() {
        // The resumed check and the catch keep a late-running delayed callback from showing the
        // error or throwing after the fragment has left the resumed state.
        try {
            if (isResumed) {
                super.showErrorInternetConnection()
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * With the defaults only the swipe container is shown; for example,
     * updateVisibility(contentVisible = true) also shows the content list, without the refresh
     * spinner or progress bar.
     */
    fun updateVisibility(
        listVisible: Boolean = true,
        refreshProgressVisible: Boolean = false,
        contentVisible: Boolean = false,
        progressVisible: Boolean = false
    ) {
        binding.swipeRefresh.setVisibilityGoneAnimated(listVisible)
        binding.swipeRefresh.isRefreshing = refreshProgressVisible
        binding.contentKeyValueList.setVisibilityGoneAnimated(contentVisible)
        binding.progressBar.setVisibilityGoneAnimated(progressVisible)
    }
}
