/*
 * Profile screen that loads profile information and shows it as key-value lines, with actions for
 * changing the password, deleting the account and logging out. The lifecycle runs in order.
 * onAttach builds ProfilePresenter and fetches pushPresenter from the application component.
 * onCreateView builds the binding. onActivityCreated wires the listeners, attaches both presenters
 * and starts the profile request. onDestroyView detaches both presenters. updateVisibility and
 * renderProfileElements are what the presenter side uses to change the views.
 */
package profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.profile.ProfileElement
import app.selratra.ru.selratra.fcm.PushPresenter
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import com.google.android.material.appbar.AppBarLayout
import databinding.FragmentNotificationDetailsBinding
import descriptors.AppComponent
import r2.AuthorizationInteractor
import r2.MenuLoadInteractor
import vote.result.IdentifiedObserver
import app.ui.list2.ConfigurableValue as KeyValueLineItem
import app.secure.SecurePrefs
import rh.i_2
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.setTitleResource
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.KeyValueLineListView
import app.ui.helpers.applyStatusBarTheme
import app.selratra.parcel.SwitchTask
import themes.Theme
import androidx.viewbinding.ViewBindings as ViewLookup
import app.ui.helpers.showView

class ProfileFragment : BaseMainFragment(), BaseView {
	companion object {
		// Flags 1, 4 and 8 hide the swipe layout, the content list and the progress bar
		@JvmStatic
		fun updateVisibility(
			fragment: ProfileFragment,
			flags: Int
		) {
			// A clear bit means visible, so flags = 5 hides the swipe layout and the content list
			// and leaves the progress bar shown.
			var visibility = (flags and 1) == 0
			var contentVisibility = (flags and 4) == 0
			var progressVisibility = (flags and 8) == 0
			with(fragment.binding.swipeRefresh as SwipeRefreshLayout) {
				// Whatever the flags say, the pull-to-refresh spinner is stopped here.
				isRefreshing = false
				showView(this, visibility)
			}
			showView(fragment.binding.contentKeyValueList as KeyValueLineListView, contentVisibility)
			showView(fragment.binding.progressBar as ProgressBar, progressVisibility)
		}
	}

	/**
	 * presenter and pushPresenter are set in onAttach and binding in onCreateView, so any use
	 * before those callbacks throws UninitializedPropertyAccessException.
	 */
	lateinit var presenter: ProfilePresenter
	lateinit var pushPresenter: PushPresenter
	lateinit var binding: FragmentNotificationDetailsBinding
	val titleRes =
		R.string.profile_title
	/**
	 * ProfileTask with code 0 is the back action that getDefaultAction returns.
	 */
	val backListener =
		ProfileTask(this, 0)
	override val errorInternetConnectionView: GlobalErrorView
		get() = binding.globalErrorView as GlobalErrorView

	override fun getDefaultAction(): () -> Unit
		= backListener as () -> Unit

	override val progressBar: ProgressBar
		get() = binding.progressBar as ProgressBar

	override val titleResId: Int
		get() = titleRes

	override fun onActivityCreated(bundle: Bundle?) {
		super.onActivityCreated(bundle)

		binding.let {
			(it.appTopBarView as AppTopBarView).setTitleResource(
				titleRes,
				ProfileTask(
					this,
					1
				) as () -> Unit
			)
			(it.changePasswordTV as TextView).setOnClickListener(
				ProfileClickListener(
					this,
					0
				)
			)
			(it.deleteAccountTV as TextView).setOnClickListener(
				ProfileClickListener(
					this,
					1
				)
			)
			(it.logoutTV as TextView).setOnClickListener(
				ProfileClickListener(
					this,
					2
				)
			)
			(it.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(
				IdentifiedObserver(
					25,
					this
				)
			)
		}.also {
			(binding.debugFcmTV as TextView).visibility =
				View.GONE
			// The presenter is attached, put into state 1, and then subscribed to
			// getProfileInformation, wrapped first by wrapCompletable and then by wrapObservable,
			// with ResultHandler codes 0 and 1 receiving the outcome.
			presenter.attach(this)
			presenter.setState(1)
			val interactor = presenter.informationUseCase
			presenter.safeSubscribe(
				interactor.wrapObservable(
					interactor.wrapCompletable(
						interactor.menuRepository.getProfileInformation()
					)
				),
				ResultHandler(presenter, 0),
				ResultHandler(presenter, 1)
			)
			// pushPresenter is attached last so the logout listener can use it. onDestroyView
			// detaches it.
			pushPresenter.attach(this)
		}
	}


	override fun onCreateView(
		inflater: LayoutInflater,
		group: ViewGroup?, savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(
			R.layout.fragment_profile,
			group,
			false
		)
		// id follows each lookup in turn, so at the throw it names the first view that is missing.
		// If appTopBarView is absent, for example, the message names R.id.appTopBarView.
		var id = R.id.appTopBarLayout
		if ((ViewLookup.findChildViewById(view, R.id.appTopBarLayout) as AppBarLayout?) != null) {
			id = R.id.appTopBarView
			val appTopBarView = ViewLookup.findChildViewById(view, R.id.appTopBarView) as AppTopBarView?
			if (appTopBarView != null) {
				id = R.id.changePasswordTV
				val changePasswordTV = ViewLookup.findChildViewById(view, R.id.changePasswordTV) as TextView?
				if (changePasswordTV != null) {
					// The inflated root itself must be a RelativeLayout. It is passed twice to the
					// binding, as its root and as its rootLayout field.
					val rootLayout = view as RelativeLayout
					id = R.id.contentKeyValueList
					val contentKeyValueList =
						ViewLookup.findChildViewById(view, R.id.contentKeyValueList) as KeyValueLineListView?
					if (contentKeyValueList != null) {
						id = R.id.debugFcmTV
						val debugFcmTV = ViewLookup.findChildViewById(view, R.id.debugFcmTV) as TextView?
						if (debugFcmTV != null) {
							id = R.id.deleteAccountTV
							val deleteAccountTV = ViewLookup.findChildViewById(view, R.id.deleteAccountTV) as TextView?
							if (deleteAccountTV != null) {
								id = R.id.globalErrorView
								val globalErrorView =
									ViewLookup.findChildViewById(view, R.id.globalErrorView) as GlobalErrorView?
								if (globalErrorView != null) {
									id = R.id.logoutTV
									val logoutTV = ViewLookup.findChildViewById(view, R.id.logoutTV) as TextView?
									if (logoutTV != null) {
										id = R.id.progressBar
										val bar = ViewLookup.findChildViewById(view, R.id.progressBar) as ProgressBar?
										if (bar != null) {
											id = R.id.swipeRefresh
											val swipeRefresh =
												ViewLookup.findChildViewById(view, R.id.swipeRefresh) as SwipeRefreshLayout?
											if (swipeRefresh != null) {
												binding =
													FragmentNotificationDetailsBinding(
														rootLayout,
														appTopBarView,
														changePasswordTV,
														rootLayout,
														contentKeyValueList,
														debugFcmTV,
														deleteAccountTV,
														globalErrorView,
														logoutTV,
														bar,
														swipeRefresh
													)
												return rootLayout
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
		// This point is reached only when one of the lookups above returned null.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)


		(requireActivity().application as BaseApp).let {
			var appComponent: AppComponent =
				it.appComponent()
			var securePrefs: SecurePrefs =
				appComponent.securePrefsProvider.get()
			// sharedPreferencesManager and supportPresenter are inherited members and are filled
			// from the same component.
			sharedPreferencesManager = securePrefs
			supportPresenter =
				appComponent.supportPresenter()
			var MenuLoadInteractor: MenuLoadInteractor =
				appComponent.menuLoadInteractorProvider.get()
			var authInteractor: AuthorizationInteractor =
				appComponent.authorizationInteractorProvider.get()
			// A new ProfilePresenter is built on each attach from the menu-load and authorization
			// interactors.
			presenter =
				ProfilePresenter(
					MenuLoadInteractor,
					authInteractor
				)
			pushPresenter =
				appComponent.pushPresenter()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// These calls mirror the attach calls in onActivityCreated, so views released here are no
		// longer referenced by the presenters.
		presenter.detach()
		pushPresenter.detach()
	}

	override fun onThemeApplied(theme: Theme) {
		super.onThemeApplied(theme)
		// The status bar is themed only while an activity is present. When activity is null, that
		// step is skipped and the views are still themed.
		activity?.let {
			it.applyStatusBarTheme(
				theme
			)
		}

		binding.let {
			val context = requireContext()
			(it.rootLayout as RelativeLayout).setBackgroundColor(
				theme.backgroundColor(
					context
				)
			)
			(it.appTopBarView as AppTopBarView).applyTheme(
				theme
			)
			// Only the change-password and delete-account texts take the action color. The logout
			// text keeps its own color.
			theme.actionTextColor(
				context
			).let { textColor ->
				(it.changePasswordTV as TextView).setTextColor(
					textColor
				)
				(it.deleteAccountTV as TextView).setTextColor(
					textColor
				)
			}
		}
	}

	override fun showErrorInternetConnection() {
		// When the error view exists, it is shown with a SwitchTask (code 18) as its network-error
		// callback and the method returns. Otherwise i_2.i is called with R.string.internet_error.
		checkInternetConnection()
		val view = errorInternetConnectionView
		if (view != null) {
			showView(
				view,
				visible = true
			)
			view.showNetworkError(
				SwitchTask(
					view,
					18,
					this
				) as () -> Unit
			)
			return
		}
		i_2.i(
			this,
			R.string.internet_error,
			null,
			null,
			null,
			null,
			253
		)
	}


	fun renderProfileElements(profileElements: List<ProfileElement>) {
		// Elements with null cells add nothing. For example, two elements with 2 cells and null
		// cells give 2 lines.
		profileElements.flatMap {
			it.cells ?: emptyList()
		}.map {
			// Each cell becomes one line of its text and detailText, passing false and the current
			// theme.
			KeyValueLineItem(
				it.text,
				it.detailText,
				false,
				null,
				null,
				theme, 0
			)
		}.also {
			(binding.contentKeyValueList as KeyValueLineListView).setItemsWithTheme(ArrayList(it)) {}
		}
	}


}
