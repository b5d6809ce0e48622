/*
 * Shows house information as a key/value list with pull-to-refresh, an error view and a progress
 * bar. onAttach builds the presenter from the application component, and onCreateView binds the
 * views. onActivityCreated then registers ActionHandler kind 0 as the refresh listener, attaches
 * the presenter and starts the first load, and onDestroyView detaches it. The presenter drives the
 * screen back through showHouseElements, updateVisibility and the inherited error handling, and
 * connection errors are shown after a 500 ms delay.
 */
package app.presentation.house

import actions.FragmentAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.domain.models.house.HouseCell
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.screens2.ListScreenViews
import app.ui.helpers.setShown
import app.ui.list2.KeyValueItem
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.KeyValueColumnListView
import themes.Theme
import app.ui.helpers.applyStatusBarTheme

class HouseFragment : BaseMainFragment(), BaseView {

	/**
	 * Both fields are lateinit: presenter is set in onAttach and binding in onCreateView, so
	 * touching either earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var presenter: CacheKey
	lateinit var binding: ListScreenViews

	@JvmField
	val retryListener = FragmentAction(1, this)

	override fun onActivityCreated(bundle: Bundle?) {
		super.onActivityCreated(bundle)
		// This relies on onCreateView having already set binding. The presenter is attached before
		// its state changes to 1 and before the first house-information request is subscribed with
		// HouseCallback kinds 0 and 1.
		binding.refreshLayout.setOnRefreshListener(ActionHandler(0, this))
		presenter.attach(this)
		val housePresenter = presenter
		housePresenter.changeState(1)
		val repository = housePresenter.repository
		housePresenter.safeSubscribe(
			repository.wrapObservable(repository.wrapCompletable(repository.menuRepository.getHouseInformation())),
			HouseCallback(housePresenter, 0),
			HouseCallback(housePresenter, 1)
		)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		val application = requireActivity().application
		val component = (application as BaseApp).appComponent()
		sharedPreferencesManager = component.sharedPreferencesProvider.get()
		supportPresenter = component.supportPresenter()
		presenter = CacheKey(component.houseRepositoryProvider.get())
		val menuStorage: MenuStorage = component.menuStorageProvider.get()
	}

	fun showHouseElements(houseElements: List<HouseCell>) {
		val items = houseElements.map {
			// A missing detailText is shown as an empty string.
			KeyValueItem(it.text, it.detailText ?: "", null, theme, null, 36)
		}
		binding.keyValueList.setItems(ArrayList(items))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_house, container, false)
		val layout = view as RelativeLayout
		// id always names the view currently being looked up, so if one is missing the exception
		// reports that view. For example, a missing progressBar leaves id equal to
		// R.id.progressBar.
		var id = R.id.contentKeyValueList
		val contentKeyValueList = ViewBindings.findChildViewById<KeyValueColumnListView>(view, R.id.contentKeyValueList)
		if (contentKeyValueList != null) {
			id = R.id.globalErrorView
			val globalErrorView = ViewBindings.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
			if (globalErrorView != null) {
				id = R.id.progressBar
				val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
				if (progressBar != null) {
					id = R.id.swipeRefresh
					val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh)
					if (swipeRefresh != null) {
						binding = ListScreenViews(layout, layout, contentKeyValueList, globalErrorView, progressBar, swipeRefresh)
						return layout
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Detaching here pairs with the attach in onActivityCreated.
		presenter.detach()
	}

	override fun onThemeApplied(theme: Theme) {
		super.onThemeApplied(theme)
		activity?.let {
			it.applyStatusBarTheme(theme)
		}
		binding.layout.setBackgroundColor(theme.getBackgroundColor(requireContext()))
	}

	override val errorInternetConnectionView: GlobalErrorView get() = binding.globalError

	override fun getDefaultAction(): () -> Unit = retryListener

	override fun showErrorInternetConnection() {
		// The error is shown 500 ms later through retryIfConnected. That call does nothing if the
		// fragment is no longer added, and it swallows any exception.
		errorInternetConnectionView.postDelayed({ retryIfConnected(this) }, 500L)
	}

	override val progressBar: ProgressBar get() = binding.progressBar

	/**
	 * This wrapper exists because the companion object cannot make a super call on the fragment;
	 * it exposes the inherited showErrorInternetConnection.
	 */
	private fun superShowErrorInternetConnection() {
		super.showErrorInternetConnection()
	}

	companion object {
		@JvmStatic
		fun retryIfConnected(fragment: HouseFragment) {
			try {
				if (fragment.isAdded) {
					fragment.superShowErrorInternetConnection()
				}
			} catch (e: Exception) {
				// failures of the delayed retry are ignored
			}
		}

		// Set bits: 1 shows the content; 2, 4 and 8 stop the refresh indicator and hide the list and the progress bar.
		@JvmStatic
		fun updateVisibility(fragment: HouseFragment, flags: Int) {
			// Example: flags 1 shows the layout, keeps refreshing and shows both the list and the
			// progress bar. Flags 15 shows the layout with refreshing stopped and hides the list
			// and the progress bar. Flags 0 hides the layout while refreshing stays true.
			val isContentVisible = (flags and 1) != 0
			val isContentRefreshing = (flags and 2) == 0
			val isListVisible = (flags and 4) == 0
			val isListLoading = (flags and 8) == 0
			fragment.binding.refreshLayout.setShown(isContentVisible)
			fragment.binding.refreshLayout.isRefreshing = isContentRefreshing
			fragment.binding.keyValueList.setShown(isListVisible)
			fragment.binding.progressBar.setShown(isListLoading)
		}
	}
}
