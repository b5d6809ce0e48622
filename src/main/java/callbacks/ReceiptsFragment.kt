/*
 * Shows a screen of receipts for a selected year. onAttach builds the presenter and menu storage
 * from the application component. onCreateView then checks that every required child view exists
 * and packs them into one binding. onActivityCreated wires the pull-to-refresh and year-picker
 * clicks, attaches the presenter and starts the first load. showReceipts spreads a ReceiptList
 * over the invoice, alert, year and receipt-card views, and setContentVisibility is the one place
 * that toggles the main panels for the progress, empty and loaded states.
 */
package callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.helpers.setVisibilityAnimatedDefault
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptAction
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptKeyValue
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptList
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptSummary
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.selratra.ru.selratra.presentation.ui.view.PaymentInvoiceView
import app.selratra.ru.selratra.presentation.ui.view.ReceiptsColumnCardView
import app.selratra.ru.selratra.presentation.ui.view.WarningInfoColumnView
import app.selratra.base.BaseMainFragment
import app.selratra.base.BasePresenter
import app.ui.list2.TextValue
import app.payments.mapping.ApiConfig
import app.screens2.DetailViews as FragmentReceiptsBinding
import callbacks.NotificationStatusAction as ReceiptsPresenterContract
import dialogs.DialogHelper
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import r2.ReceiptsInteractor
import r2.SupportInteractor
import app.secure.SecurePrefs
import pass.ui.Action2
import pass.ui.Dictionary2
import pass.ui.ReceiptSummary2
import pass.ui.ServiceRow
import pass.ui.SizedStatus
import pass.ui.TextItem
import pass.ui.Warning
import pass.ui.WarningLevel
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.SelectableItemView
import themes.Theme

class ReceiptsFragment : BaseMainFragment(), ReceiptsView {

	/**
	 * Assigned in onAttach; getPresenter reads it, so any use before onAttach throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var presenter: ReceiptsPresenter
	/**
	 * Assigned in onAttach and read only in release to look up the screen title.
	 */
	private lateinit var menuStorage: MenuStorage
	/**
	 * Assigned only after every required view is found, so it is never left holding a partial set
	 * of views.
	 */
	lateinit var binding: FragmentReceiptsBinding

	/**
	 * Finds the entry among the presenter's years whose value equals the given year and passes its
	 * index and the full list to ReceiptsBiFunction with code 1. For years [2022, 2023] and
	 * "2023", the index is 1. If the list is null or nothing matches, indexOfFirst gives -1,
	 * takeIf drops it and nothing happens.
	 */
	private val onYearSelected: (String) -> Unit = { year ->
		(getPresenter() as ReceiptsPresenter).let { p -> p.years?.let { years -> years.indexOfFirst { (it as ReceiptKeyValue).value == year }.takeIf { it >= 0 }?.let { i -> ReceiptsBiFunction(p, 1, years[i]).invoke(i, years) } } }
	}

	/**
	 * Returned by getDefaultAction as the screen's default retry.
	 */
	private val refreshAction: () -> Unit = {
		(getPresenter() as ReceiptsPresenter).loadAnnualReceipts()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_receipts, container, false)
		// Set to each ID just before that view is looked up, so the exception below names the
		// first view that is missing.
		var missingId = R.id.containerInfoVG
		val containerInfoVG = ViewBindings.findChildViewById<LinearLayout>(view, R.id.containerInfoVG)
		if (containerInfoVG != null) {
			// The root is passed twice to the binding, once as the root view and once as the
			// screen container.
			val containerScreenVG = view as ConstraintLayout
			missingId = R.id.globalErrorView
			val globalErrorView = ViewBindings.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
			if (globalErrorView != null) {
				missingId = R.id.messagesView
				val messagesView = ViewBindings.findChildViewById<WarningInfoColumnView>(view, R.id.messagesView)
				if (messagesView != null) {
					missingId = R.id.paymentInvoiceView
					val paymentInvoiceView =
						ViewBindings.findChildViewById<PaymentInvoiceView>(view, R.id.paymentInvoiceView)
					if (paymentInvoiceView != null) {
						missingId = R.id.receiptColumnCardView
						val receiptColumnCardView =
							ViewBindings.findChildViewById<ReceiptsColumnCardView>(view, R.id.receiptColumnCardView)
						if (receiptColumnCardView != null) {
							missingId = R.id.receipts_content
							val receiptsContent =
								ViewBindings.findChildViewById<NestedScrollView>(view, R.id.receipts_content)
							if (receiptsContent != null) {
								missingId = R.id.receipts_content_swipe_refresh
								val receiptsContentSwipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(
									view,
									R.id.receipts_content_swipe_refresh
								)
								if (receiptsContentSwipeRefresh != null) {
									missingId = R.id.receipts_empty_data
									val receiptsEmptyData =
										ViewBindings.findChildViewById<TextView>(view, R.id.receipts_empty_data)
									if (receiptsEmptyData != null) {
										missingId = R.id.receipts_progress_bar
										val receiptsProgressBar =
											ViewBindings.findChildViewById<ProgressBar>(view, R.id.receipts_progress_bar)
										if (receiptsProgressBar != null) {
											missingId = R.id.yearSelectableItemView
											val yearSelectableItemView = ViewBindings.findChildViewById<SelectableItemView>(
												view,
												R.id.yearSelectableItemView
											)
											if (yearSelectableItemView != null) {
												// The argument order must match the binding
												// constructor's parameter order, because several
												// views share types and would not be caught if
												// swapped.
												binding = FragmentReceiptsBinding(
													containerScreenVG,
													containerInfoVG,
													containerScreenVG,
													globalErrorView,
													messagesView,
													paymentInvoiceView,
													receiptColumnCardView,
													receiptsContent,
													receiptsContentSwipeRefresh,
													receiptsEmptyData,
													receiptsProgressBar,
													yearSelectableItemView
												)
												return containerScreenVG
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
		// Reached only when a lookup returned null; getResourceName turns the numeric ID into its
		// "package:type/name" form for the message.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	/**
	 * Listeners are set and the presenter is attached before the load starts, so the first result
	 * already has a view to report to.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		binding.refreshLayout.setOnRefreshListener {
			(getPresenter() as ReceiptsPresenter).loadAnnualReceipts()
		}

		(binding.selectableView as SelectableItemView).setOnClickListener {
			// Sends the year row's current text to ReceiptsFunction with code 2, the same path
			// used by the year value click in showReceipts.
			ReceiptsFunction(this, 2).invoke(TextValue((binding.selectableView as SelectableItemView).valueView.text.toString()))
		}

		// With null data both checks are false, so the info panel starts hidden until receipts
		// arrive.
		updateTotalVisibility(null)

		(getPresenter() as BasePresenter).attach(this)

		(getPresenter() as ReceiptsPresenter).loadAnnualReceipts()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		theme = resolveStartTheme()
	}

	/**
	 * The info panel is shown when a total pay amount exists or there is at least one alert. Null
	 * data, null info, or no total with an empty alert list hides it.
	 */
	private fun updateTotalVisibility(data: ReceiptList?) {
		val hasTotal = data?.info?.totalPayAmount != null
		val hasWarnings = data?.info?.alerts?.isNotEmpty() == true
		val visible = hasTotal || hasWarnings
		binding.infoLayout.setVisibilityAnimatedDefault(visible, visible)
	}

	/**
	 * Returns the contract type, so callers cast back to ReceiptsPresenter or BasePresenter for
	 * the calls they need.
	 */
	fun getPresenter(): ReceiptsPresenterContract {
		return presenter
	}

	/**
	 * Runs before onCreateView and onActivityCreated, so the presenter and menu storage are ready
	 * by the time the view code reads them. Each provider result is cast, and a different type
	 * throws ClassCastException here.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		val app = requireActivity().application as BaseApp

		val appComponent = app.appComponent()
		sharedPreferencesManager = appComponent.preferencesProvider.get() as SecurePrefs
		supportPresenter = appComponent.supportPresenter()

		presenter = ReceiptsPresenter(
			appComponent.receiptsInteractorProvider.get() as ReceiptsInteractor,
			appComponent.supportInteractorProvider.get() as SupportInteractor,
			appComponent.apiConfigProvider.get() as ApiConfig
		)

		menuStorage = appComponent.menuStorageProvider.get() as MenuStorage
	}

	/**
	 * Shows the content container, hides the receipt cards and the year row, and shows the title
	 * text, which showReceipts also uses for the empty message.
	 */
	fun showEmptyReceipts() {
		setContentVisibility(content = true, receipts = false)
		binding.titleText.setVisibilityGoneAnimatedDefault(true, true)
		(binding.selectableView as SelectableItemView).setVisibilityAnimatedDefault(false, false)
	}

	/**
	 * The year row stays visible only if it already has text and the presenter still reports a
	 * selected year. While show is true the content is hidden and the spinner is shown.
	 */
	fun showProgress(show: Boolean) {
		val yearText = (binding.selectableView as SelectableItemView).valueView.text
		setContentVisibility(content = !show, year = yearText.isNotEmpty(), progress = show)
	}

	override val titleView: TextView
		get() = binding.titleText

	override val errorInternetConnectionView: GlobalErrorView
		get() = binding.globalError

	override fun getDefaultAction(): () -> Unit = refreshAction

	override val progressBar: ProgressBar
		get() = binding.progressBar

	override fun release() {
		super.release()
		// The activity title is restored only when storage has a "receipts" title and the host is
		// a MainActivity.
		val title = menuStorage.getTitle("receipts")
		if (title != null) {
			val mainActivity = activity as? MainActivity
			mainActivity?.setTitle(title)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		(getPresenter() as BasePresenter).detach()
	}

	fun showReceipts(data: ReceiptList) {
		setContentVisibility(content = true, receipts = true)

		// The invoice is hidden first and shown again only when data.info is present, so a missing
		// info block leaves it hidden.
		val invoiceView = (binding.listView as PaymentInvoiceView)
		invoiceView.setVisibilityAnimatedDefault(false, false)
		data.info?.let { infoCard ->
			invoiceView.bind(
				ServiceRow(
					infoCard.totalPayAmount.title,
					infoCard.totalPayAmount.value,
					infoCard.getActionPaymentsPayForm()?.title,
					null,
					resolveStartTheme(),
				)
			) {
				// Tapping the invoice's pay action runs ActionCallback with code 0 on the whole
				// list.
				ActionCallback(data, 0, this@ReceiptsFragment).invoke()
			}
			invoiceView.setVisibilityAnimatedDefault(true, false)
		}

		val messagesView = (binding.bodyView as WarningInfoColumnView)
		val alerts = data.info?.alerts
		// Hidden at once and then animated according to the alerts, so an empty alert list ends
		// hidden and a null list stays hidden.
		messagesView.isGone = true
		if (alerts != null) {
			messagesView.setVisibilityGoneAnimatedDefault(true, false)
			val warningTheme = resolveStartTheme()
			val warningItems = alerts.map { TextItem(it.text, WarningLevel.from(it.status), warningTheme) }
			messagesView.setItems(ArrayList<Any>(warningItems)) { }
			messagesView.setVisibilityGoneAnimatedDefault(alerts.isNotEmpty(), false)
		}
		updateTotalVisibility(data)

		val yearView = (binding.selectableView as SelectableItemView)
		// The presenter hands the selected year to the callback, if there is one
		var currentFilter: String? = null
		(getPresenter() as ReceiptsPresenter).withSelectedYear { index, years -> currentFilter = ((years as List<*>)[index as Int] as ReceiptKeyValue).value; Unit }
		val selectedYear = currentFilter
		yearView.isGone = true
		if (selectedYear != null) {
			yearView.setVisibilityGoneAnimatedDefault(true, false)
			val yearValue = TextValue(selectedYear)
			val onYearClick: (TextValue) -> Unit = { selected ->
				ReceiptsFunction(this@ReceiptsFragment, 2).invoke(selected)
			}
			val yearsCountView = yearView.valueView
			yearsCountView.setTextOrHide(selectedYear)
			// The click sends the year captured at bind time, not whatever text the row holds
			// later.
			yearsCountView.setOnClickListener { onYearClick(yearValue) }
		}

		val cardView = (binding.footerText as ReceiptsColumnCardView)
		val receipts = data.receipts
		cardView.isGone = true
		if (receipts != null) {
			cardView.setVisibilityGoneAnimatedDefault(true, false)
			// A card holds only the mapped ReceiptSummary2, so its title is used to find the
			// original ReceiptSummary. With duplicate titles the first one wins.
			cardView.onClick = { title ->
				findReceiptByTitle(data, (title as ReceiptSummary2).title) { summary ->
					ReceiptsFunction(this@ReceiptsFragment, 0).invoke(summary)
				}
			}
			cardView.onClickAction = { item, action ->
				ReceiptsBiFunction(this@ReceiptsFragment, 0, data).invoke(item, action)
			}
			val cardTheme = resolveStartTheme()
			// Dictionary entries with a null title get "" and only actions whose type is in
			// typesForReceiptCard reach the card.
			val items = receipts.map {
				ReceiptSummary2(
					it.title,
						it.status?.let { st ->
							SizedStatus(
								st.value,
								st.status,
							)
						},
					ArrayList(it.dictionary.map { Dictionary2(it.title.orEmpty(), it.value) }),
					ArrayList(it.alerts.map { alert -> Warning(alert.text, alert.status) }),
					ArrayList(it.actions
						.filter { ReceiptAction.Info.typesForReceiptCard.contains(it.actionInfo) }
						.map { action ->
							Action2(
								action.actionInfo,
								action.title,
							)
						}),
					cardTheme,
				)
			}
			// Items are replaced in the adapter's own list, then the whole list is redrawn.
			cardView.adapter.apply {
				this.items.apply {
					clear()
					addAll(items)
				}
				notifyDataSetChanged()
			}
			// An empty receipts list hides the card view even though receipts was non-null.
			val hasItems = items.isNotEmpty()
			cardView.setVisibilityGoneAnimatedDefault(hasItems, hasItems)
		}

		val emptyView = binding.titleText
		emptyView.isGone = true
		// The title text doubles as the empty-data view and shows "title" and "description" on two
		// lines.
		data.emptyMessage?.let { emptyMessage ->
			emptyView.setVisibilityGoneAnimatedDefault(true, false)
			emptyView.text = emptyMessage.title + "\n" + emptyMessage.description
		}
	}

	fun hideRefreshing() {
		binding.refreshLayout.isRefreshing = false
	}

	override fun onThemeApplied(theme: Theme) {
		super.onThemeApplied(theme)
		activity?.applyStatusBarTheme(theme)

		binding.rootView.applyBackgroundTheme(theme)
		binding.infoLayout.setBackgroundColor(theme.getBackgroundColor(requireContext()))

		(binding.selectableView as SelectableItemView).applyTheme(theme)
		(binding.footerText as ReceiptsColumnCardView).adapter.apply {
			// Each card item stores its own theme, so every item is updated before redrawing, or
			// old cards would keep the previous colours.
			items.forEach {
				(it as ReceiptSummary2).theme = theme
			}
			notifyDataSetChanged()
		}
		(binding.listView as PaymentInvoiceView).applyTheme(theme)
	}

	override fun showErrorInternetConnection() {
		// The error view is shown with a retry that hides it and reloads the receipts.
		errorInternetConnectionView.let { errorView ->
			errorView.setVisibilityGoneAnimatedDefault(true, false)
			errorView.showNetworkError {
				errorView.isGone = true
				(getPresenter() as ReceiptsPresenter).loadAnnualReceipts()
			}
			return
		}
		DialogHelper.showDialog(
			this,
			R.string.internet_error,
		)
	}

	/**
	 * The refresh layout is always made visible. The year row needs both the year flag and a
	 * selected year from the presenter, so an empty or missing year list hides it.
	 */
	fun setContentVisibility(
		content: Boolean,
		receipts: Boolean = false,
		year: Boolean = true,
		progress: Boolean = false,
	) {
		binding.refreshLayout.setVisibilityGoneAnimatedDefault(true, true)
		binding.containerView.setVisibilityGoneAnimatedDefault(content, content)
		(binding.footerText as ReceiptsColumnCardView).setVisibilityGoneAnimatedDefault(receipts, receipts)
		binding.progressBar.setVisibilityGoneAnimatedDefault(progress, false)
		val showYear = if (year) {
			var selectedYear: String? = null
			(getPresenter() as ReceiptsPresenter).withSelectedYear { index, years -> selectedYear = ((years as List<*>)[index as Int] as ReceiptKeyValue).value; Unit }
			selectedYear != null
		} else {
			false
		}
		(binding.selectableView as SelectableItemView).setVisibilityAnimatedDefault(showYear, false)
	}

	companion object {

		@JvmStatic
		fun findReceiptByTitle(list: ReceiptList, title: String?, onFound: (ReceiptSummary) -> Unit) {
			val receipts = list.receipts ?: return
			receipts.firstOrNull { it.title == title }?.let(onFound)
		}
	}

}
