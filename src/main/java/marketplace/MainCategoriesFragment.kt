/*
 * Shows the marketplace's main categories in a two-column grid and opens a category screen when
 * one is tapped. onAttach builds the MarketplacePresenter from the application component.
 * onActivityCreated wires the grid and swipe-to-refresh, attaches the presenter and requests
 * categories. The presenter answers through showCategories or showErrorInternetConnection.
 * onResume and the default action both go through release, which reloads only when the presenter's
 * repository has no cached marketplace.
 */
package marketplace

import adapters.MainCategoriesAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.databinding.FragmentMainCategoriesBinding
import app.selratra.ru.selratra.presentation.app.BaseApp
import categories.MainCategoryPresentationModel
import category.CategoryArgs
import category.CategoryScreen
import navigation.NavigationUtils
import app.selratra.base.BaseMainFragment
import base.MarketplaceView
import dialogs.DialogHelper
import app.ui.helpers.setVisibility
import service.category.CategoryMapper
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme

class MainCategoriesFragment : BaseMainFragment(), MarketplaceView {
     private val titleRes = R.string.services_title
     /**
      * Returned by getDefaultAction, so that action reruns release and reloads only when nothing
      * is cached.
      */
     private val stateHandler: () -> Unit = { release() }
     /**
      * Forces a reload of page 1, the same request that swipe-to-refresh and the network-error
      * retry make.
      */
     val retryHandler = { presenter.loadCategories(true, 1) }
     lateinit var binding: FragmentMainCategoriesBinding

     private var isFirstLoad: Boolean = true

     /**
      * Every flag defaults to true, so callers pass false only for the views to hide. The refresh
      * spinner is stopped on every call, e.g. the error path passes three falses, leaving only
      * swipeRefresh visible.
      */
     fun updateVisibility(
          swipeRefresh: Boolean = true,
          recyclerView: Boolean = true,
          progressBar: Boolean = true,
          textView: Boolean = true
     ) {
          binding.swipeRefresh.also { view ->
               view.setVisibility(swipeRefresh, swipeRefresh)
               view.isRefreshing = false
          }
          binding.mainCategoriesRecyclerView.setVisibility(recyclerView, recyclerView)
          binding.emptyTextView.setVisibility(textView, textView)
          binding.progressBar.setVisibility(progressBar, progressBar)
     }

     //regionPresenterSection
     lateinit var presenter: MarketplacePresenter

     override val titleResId: Int get() {
          return titleRes
     }

     /**
      * The presenter must be assigned here, because onActivityCreated, onResume and the handlers
      * use this lateinit field and would throw if it were unset.
      */
     override fun onAttach(context: Context) {
          super.onAttach(context)
          (requireActivity().application as BaseApp).apply {
               appComponent().apply {
                    sharedPreferencesManager = sharedPreferencesManagerProvider.get()
                    supportPresenter = createSupportPresenter()
                    presenter = MarketplacePresenter(
                         marketplaceInteractorProvider.get(),
                         CategoryMapper()
                    )
               }
          }
     }

     /**
      * The binding is assigned here, so every member that reads it needs the view to exist.
      */
     override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
     ): View =
          FragmentMainCategoriesBinding.inflate(inflater, container, false)
               .also { binding = it }
               .root

     override fun onDestroyView() {
          super.onDestroyView()
          // Pairs with the attach in onActivityCreated, so each view lifecycle attaches and
          // detaches once.
          presenter.detach()
     }

     override fun onResume() {
          super.onResume()
          release()
     }

     override fun release() {
          super.release()
          // Nothing is loaded unless the fragment is resumed, even when release is reached through
          // the default action.
          if (resumed) {
               with(presenter) {
                    // Returning to a fragment with a cached marketplace sends no request and only
                    // hides the error view.
                    if (marketplaceUseCase.serviceRepository.cachedMarketplace == null)
                         loadCategories(true, 1)
               }
               errorInternetConnectionView?.setVisibility(View.GONE)
          }
     }

     override fun onActivityCreated(savedInstanceState: Bundle?) {
          super.onActivityCreated(savedInstanceState)
          binding.mainCategoriesRecyclerView.apply {
               layoutManager = GridLayoutManager(context, 2)
               adapter = MainCategoriesAdapter(::openDetailsService)
          }

          binding.swipeRefresh.apply {
               setOnRefreshListener {
                    presenter.loadCategories(true, 1)
               }
          }
          presenter.attach(this@MainCategoriesFragment)
          // Page 1 is requested only on the first load
          presenter.loadCategories(isFirstLoad, if (isFirstLoad) 1 else null)
          // The flag is kept on the fragment instance, so when the view is rebuilt the call gets
          // false and null instead of true and 1.
          if (isFirstLoad) isFirstLoad = false
     }

     fun showCategories(mainCategories: List<MainCategoryPresentationModel>) {
          (binding.mainCategoriesRecyclerView.adapter as MainCategoriesAdapter).apply {
               // The theme is set before the list update so that the new rows bind with the
               // current theme.
               theme = this@MainCategoriesFragment.theme
               updateList(mainCategories)
          }
     }

     override fun onThemeApplied(theme: Theme) {
          super.onThemeApplied(theme)
          binding.containerScreenVG.applyBackgroundTheme(theme)

          (binding.mainCategoriesRecyclerView.adapter as MainCategoriesAdapter).let {
               it.theme = theme
               // A full rebind is used because a theme change affects every visible row.
               it.notifyDataSetChanged()
          }
     }

     override val titleView: TextView? get() = binding.emptyTextView

     override val errorInternetConnectionView: GlobalErrorView? get() = binding.globalErrorView

     override fun getDefaultAction(): () -> Unit = stateHandler

     override fun showErrorInternetConnection() {
          checkInternetConnection()
          updateVisibility(recyclerView = false, progressBar = false, textView = false)
          // Without an error view, a dialog is shown instead.
          errorInternetConnectionView?.let { view ->
               view.setVisibility(true)
               view.showNetworkError {
                    // Retry hides the error view and forces a reload of page 1.
                    view.setVisibility(false)
                    presenter.loadCategories(true, 1)
               }
          } ?: DialogHelper.showDialog(this@MainCategoriesFragment, R.string.internet_error)
     }

     override val progressBar: ProgressBar? get() = binding.progressBar

     fun openDetailsService(mainCategoryPresentationModel: MainCategoryPresentationModel) {
          NavigationUtils.navigateTo(this, CategoryScreen(CategoryArgs(mainCategoryPresentationModel)))
     }
     //endregion
}
