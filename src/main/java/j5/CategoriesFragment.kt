/*
 * Shows the subcategories of one main category read from the fragment arguments, lets the user
 * check services, and opens an order form with the checked ones. onAttach builds the presenter and
 * preferences from the application component, onCreateView binds the required views into a
 * ComponentContainer, and onActivityCreated wires the top bar, info card, list adapter and next
 * button before attaching the presenter. onResume reloads the list on every return to the screen,
 * and onThemeApplied recolors the bound views. A local broadcast receiver is registered in
 * onCreate and unregistered in onDestroy, so it spans the whole fragment lifetime rather than one
 * view.
 */
package j5

import views.ViewUtils
import appcontext.AppContext
import app.selratra.parcel.SwitchClickListener
import ae.ComponentContainer
import app.receivers.AppBroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.fcm.LambdaDispatcher
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import com.google.android.material.appbar.AppBarLayout
import modules.ResourceModule as ContextModule
import broadcast.ReceiverHolder as ActionReceiverHolder
import themes.Theme
import app.services.CategoryAdapter
import app.ui.list2.MessageDialogData as InfoCardItem
import categories.CategoriesPresenter as AppealFormFragment
import servicemodels.ServiceItemModel
import orderform.OrderFormArg
import orderform.OrderFormScreen
import r2.ServiceSelectionInteractor
import categories.MainCategoryPresentationModel
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.InfoCardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.secure.SecurePrefs

class CategoriesFragment : BaseMainFragment(), BaseView {
  lateinit var presenter: AppealFormFragment

  lateinit var binding: ComponentContainer

  /**
   * The same holder is registered in onCreate and unregistered in onDestroy, so both calls act on
   * one receiver instance.
   */
  val orderReceiver: ActionReceiverHolder = ActionReceiverHolder(12)

  /**
   * Reads the MAIN_CATEGORY argument on first access and caches it; the non-null cast in
   * CategoriesArgLambda fails if the argument is absent.
   */
  val mainCategoryLazy: Lazy<Any> = lazy(CategoriesArgLambda(0,
      this))

  /**
   * Valid only after onActivityCreated installs a CategoryAdapter; before that the adapter is null
   * and the cast fails.
   */
  val categoriesAdapter: CategoryAdapter
    get() = (binding.recycler as RecyclerView).adapter as CategoryAdapter

  val mainCategory: MainCategoryPresentationModel
    get() = mainCategoryLazy.value as MainCategoryPresentationModel

  override fun onActivityCreated(bundle: Bundle?) {
    super.onActivityCreated(bundle)
    // The back action builds a CategoriesArgLambda with index 1, whose invoke presses back on the
    // host activity.
    with(AppTopBarView) { (binding.topBar as AppTopBarView).configure(title = mainCategory.title, action = { CategoriesArgLambda(1, this@CategoriesFragment)() }) }
    val infoCard = binding.infoCard as InfoCardView
    val header = getString(R.string.service_header)
    val description = getString(R.string.service_write_any_type)
    infoCard.bind(InfoCardItem(null, header, description, 9), ActionHandler(this, 0))
    val recycler = binding.recycler as RecyclerView
    recycler.setLayoutManager(LinearLayoutManager(recycler.getContext()))
    recycler.setAdapter(CategoryAdapter(ActionHandler(this,
        2), LambdaDispatcher(7, this)))
    (binding.nextButton as AppCompatButton).setOnClickListener(SwitchClickListener(16, this))
    // Attached last, after the views and adapter exist, since onResume reaches the adapter through
    // presenter.view.
    presenter.attach(this)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val application = requireActivity().application
    val component = (application as BaseApp).appComponent()
    this.sharedPreferencesManager = component.securePrefs.get() as SecurePrefs
    this.supportPresenter = component.supportPresenter()
    // Created here, before onCreate and onCreateView, so every later lifecycle callback can use
    // the presenter.
    this.presenter = AppealFormFragment(component.serviceSelectionInteractor.get() as ServiceSelectionInteractor, ContextModule(component.appContext, 3, false))
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    this.orderReceiver.callback = ActionHandler(this,
        1)
    // Listens for the local action_service_create_order broadcast.
    LocalBroadcastManager.getInstance(AppContext.getAppInstance()).registerReceiver(this.orderReceiver.receiver as AppBroadcastReceiver, IntentFilter("action_service_create_order"))
  }

  fun openChosenCategories(buyerKey: String?) {
    val items = presenter.loadCategories(mainCategory.subCategoryKey)
    // Collects checked services across all loaded categories: for categories holding [a checked,
    // b] and [c checked] the list is [a, c]; with none checked the order form still opens, with an
    // empty list.
    val selected = items
      .flatMap { it.services }
      .filterTo(ArrayList()) { (it as ServiceItemModel).checked }
    BaseMainFragment.openScreen(this, OrderFormScreen(OrderFormArg(buyerKey, mainCategory, selected, null, 8)))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_categories, container, false)
    // missingId always holds the id being looked up, so when a lookup returns null the exception
    // below names that first absent view.
    var missingId = R.id.appTopBarLayout
    if (ViewUtils.findViewByIdRecursive(view, R.id.appTopBarLayout) as AppBarLayout? != null) {
      missingId = R.id.appTopBarView
      val topBar = ViewUtils.findViewByIdRecursive(view, R.id.appTopBarView) as AppTopBarView?
      if (topBar != null) {
        missingId = R.id.categoriesRecyclerView
        val recycler = ViewUtils.findViewByIdRecursive(view, R.id.categoriesRecyclerView) as RecyclerView?
        if (recycler != null) {
          val root = view as RelativeLayout
          missingId = R.id.infoCardView
          val infoCard = ViewUtils.findViewByIdRecursive(view, R.id.infoCardView) as InfoCardView?
          if (infoCard != null) {
            missingId = R.id.nextButton
            val nextButton = ViewUtils.findViewByIdRecursive(view, R.id.nextButton) as AppCompatButton?
            if (nextButton != null) {
              binding = ComponentContainer(root, topBar, recycler, root, infoCard, nextButton, 14)
              return root
            }
          }
        }
      }
    }
    val resourceName = view.getResources().getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  override fun onDestroy() {
    super.onDestroy()
    LocalBroadcastManager.getInstance(AppContext.getAppInstance()).unregisterReceiver(this.orderReceiver.receiver as AppBroadcastReceiver)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with attach in onActivityCreated, so the presenter keeps no view after the hierarchy
    // is destroyed.
    presenter.detach()
  }

  override fun onResume() {
    super.onResume()
    val presenter = presenter
    val subCategoryKey = mainCategory.subCategoryKey
    try {
      val data = presenter.loadCategories(subCategoryKey)
      // The view comes back through the presenter, so nothing is bound while the presenter is
      // detached.
      val view = presenter.view as CategoriesFragment?
      if (view != null) {
        val adapter = view.categoriesAdapter
        // The color provider is set before the items, so rows bind with the current theme.
        adapter.colorProvider = view.theme
        adapter.setItems(data)
      }

      // Reached only when loading and binding succeed; any exception skips this call and leaves
      // the list as it was.
      presenter.onLoaded(subCategoryKey)
    } catch (e: Exception) {
    }

  }

  override fun onThemeApplied(theme: Theme) {
    super.onThemeApplied(theme)
    val hostActivity = activity
    // The status bar is themed only while the fragment has an activity.
    if (hostActivity != null) {
      hostActivity.applyStatusBarTheme(theme)
    }

    val container = binding.container as RelativeLayout
    container.applyBackgroundTheme(theme)
    (binding.topBar as AppTopBarView).applyTheme(theme)
    (binding.infoCard as InfoCardView).applyTheme(theme)
    categoriesAdapter.colorProvider = theme
    // Rebinds every row after the new colorProvider is set.
    categoriesAdapter.notifyDataSetChanged()
    (binding.nextButton as AppCompatButton).applyPrimaryButtonTheme(theme)
  }
}
