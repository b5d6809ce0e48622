/*
 * Hosts a single tab holding a payment screen inside the shared tab container, with the app bar
 * hidden. initComponents pulls the menu storage, preferences manager and presenters from the
 * application's component. createTabs and getTitle both read menuStorage, so they depend on
 * initComponents having filled it. The tab is a PaymentFragment that gets its arguments in a
 * bundle, keeps its form hidden, and gets two OfferSource holders that point back to this
 * fragment.
 */
package offer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import app.selratra.ru.selratra.presentation.ui.view.OfferListView
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.setVisible
import app.payments.presenter.PaymentArgs
import app.payments.presenter.PaymentFragment
import themes.Theme

class PaymentsTabsFragment : ContainerTabsFragment() {

	lateinit var offerListView: OfferListView

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		appBarView.setVisible(false)
	}

	override fun createTabs(): ArrayList<Pair<String, Fragment>> {

		val tabs = ArrayList<Pair<String, Fragment>>()

		// A missing menu title becomes an empty tab label instead of null.
		tabs.add(Pair(menuStorage.getTitle("payment") ?: "",
				PaymentFragment().also {
					val args = PaymentArgs(null, null, null, null, 0x1C1)
					val bundle = Bundle()
					// PaymentFragment reads its PaymentArgs from this "ARG_VALUE" bundle entry.
					bundle.putParcelable("ARG_VALUE", args)
					it.arguments = bundle
					it.isFormVisible = false
					// Both holders wrap this fragment and differ only by the index, 0 for the pay
					// button and 1 for the offer list.
					it.payButtonHolder = OfferSource(this, 0)
					it.offerListHolder = OfferSource(this, 1)
				}
		))
		return tabs

	}

	override fun getTitle() = menuStorage.getTitle("payment")

	override fun initComponents() {
		val baseApp = requireActivity().application as BaseApp
		val appComponent = baseApp.appComponent()

		menuStorage = appComponent.menuStorageProvider.get()
		sharedPreferencesManager = appComponent.sharedPreferencesManagerProvider.get()
		organizationPresenter = appComponent.organizationPresenter()
		pushPresenter = appComponent.pushPresenter()
	}

	override fun onThemeApplied(theme: Theme) {
		super.onThemeApplied(theme)
		// This uses sharedPreferencesManager, so it relies on initComponents having set it.
		applyPrimaryButtonTheme(sharedPreferencesManager, theme)
	}

	override fun getTitleResId() = R.layout.fragment_container_tabs_payment

	override fun bindViews(view: View) {
		super.bindViews(view)
		// offerListView is lateinit, so reading it before bindViews has run throws
		// UninitializedPropertyAccessException.
		offerListView = view.findViewById(R.id.outerOfferListView)
	}

}
