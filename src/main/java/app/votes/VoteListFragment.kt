/*
 * Shows a refreshable list of votes backed by a VotePresenter. The presenter is created in
 * onAttach, attached in onActivityCreated and detached in onDestroyView. A local broadcast
 * receiver for "action_vote_complete" is registered in onCreate and unregistered in onDestroy. The
 * view binding is assembled by hand in onCreateView. Every view accessor goes through that
 * binding, so none of them may be used before onCreateView finishes.
 */
package app.votes

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.broadcast.VoteCompleteReceiver
import app.selratra.parcel.ActionCallback
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.receivers.AppBroadcastReceiver
import app.screens2.VoteListBinding
import themes.Theme
import app.ui.helpers.applyStatusBarTheme
import views.ViewUtils
import app.ui.helpers.changeVisibility
import ru.selratra.sdk.uikit.view.GlobalErrorView

class VoteListFragment
  : BaseMainFragment()
  , BaseView {

  // Assigned in onAttach; reading it earlier throws because it is lateinit.
  lateinit var presenter: VotePresenter
  val titleRes: Int = R.string.vote_list_title
  // Set only in onCreateView once all five child views are found.
  lateinit var binding: VoteListBinding
  val pageLoader: VoteListCallbacks = VoteListCallbacks(this, 1)

  override val titleResId: Int get() = titleRes

  // Set to true by the pull-to-refresh path in ActionCallback.a.
  @JvmField var loading: Boolean = false

  @JvmField var retryPending: Boolean = false

  @JvmField val adapter: VoteAdapter = VoteAdapter(
    VoteListCallbacks(this, 2)
  )

  // Its listener is assigned in onCreate before the receiver is registered.
  val voteReceiver = VoteCompleteReceiver(13)

  // Returned by getDefaultAction.
  val retryAction = VoteListActions(this, 0)

  override val errorInternetConnectionView: GlobalErrorView? get() = binding.globalErrorView

  override val progressBar: ProgressBar? get() = binding.progressBar

  override fun onActivityCreated(bundle: Bundle?): Unit {
    super.onActivityCreated(bundle)

    binding.voteListRV.apply {
      layoutManager = LinearLayoutManager(requireContext())
    }
    adapter.colors = theme
    binding.voteListRV.adapter = adapter
    // Registers VoteListActions of kind 1 on the list through this helper.
    com.bumptech.glide.e_2.u(binding.voteListRV, VoteListActions(this, 1))
    // A pull on the swipe layout runs ActionCallback kind 2, which resets paging and reloads from
    // the first page.
    binding.swipeRefreshLayout.setOnRefreshListener { ActionCallback(2, this).a() }
    // The presenter is attached only after the adapter is in place.
    presenter.attach(this)
    release()
  }

  override fun onAttach(context: Context): Unit {
    super.onAttach(context)
    val component = (requireActivity().application as BaseApp).appComponent()
    this.sharedPreferencesManager = component.prefsProvider.get()
    this.supportPresenter = component.supportPresenter()
    // A new presenter is built each time the fragment attaches.
    presenter = VotePresenter(component.votesRepositoryProvider.get())
  }

  override fun onCreate(savedInstanceState: Bundle?): Unit {
    super.onCreate(savedInstanceState)
    theme = resolveStartTheme()
    voteReceiver.listener = VoteListCallbacks(this, 0)
    t1.b_2.a(BaseApp.instance)
      .b(voteReceiver.receiver as AppBroadcastReceiver, IntentFilter("action_vote_complete"))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Each nested lookup updates missingId before searching, so the exception names the first view
    // not found; if emptyData exists but globalErrorView does not, missingId is globalErrorView.
    val d: View = inflater.inflate(R.layout.fragment_vote_list, container, false)
    val root: RelativeLayout = d as RelativeLayout
    var missingId = R.id.emptyData
    val emptyData = ViewUtils.findViewByIdRecursive(d, R.id.emptyData) as TextView?
    if (emptyData != null) {
      missingId = R.id.globalErrorView
      val errorView = ViewUtils.findViewByIdRecursive(d, R.id.globalErrorView) as GlobalErrorView?
      if (errorView != null) {
        missingId = R.id.progressBar
        val progressBar = ViewUtils.findViewByIdRecursive(d, R.id.progressBar) as ProgressBar?
        if (progressBar != null) {
          missingId = R.id.swipeRefreshLayout
          val swipeRefreshLayout = ViewUtils.findViewByIdRecursive(d, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
          if (swipeRefreshLayout != null) {
            missingId = R.id.voteListRV
            val voteList = ViewUtils.findViewByIdRecursive(d, R.id.voteListRV) as RecyclerView?
            if (voteList != null) {
              // The root layout is passed twice, as the binding root and as the themed container.
              this.binding = VoteListBinding(root, root, emptyData, errorView, progressBar, swipeRefreshLayout, voteList)
              return root
            }
          }
        }
      }
    }
    val resourceName: String = d.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroy(): Unit {
    super.onDestroy()
    // Unregisters the same receiver object registered in onCreate.
    t1.b_2.a(BaseApp.instance).d(voteReceiver.receiver as AppBroadcastReceiver)
  }

  override fun onDestroyView(): Unit {
    super.onDestroyView()
    // Pairs with attach in onActivityCreated.
    presenter.detach()
  }

  override fun showErrorInternetConnection(): Unit {
    errorInternetConnectionView?.let { v ->
      (v.postDelayed({
        this.retryIfOffline()
      }, 500L))
    }
  }

  private fun retryIfOffline(): Unit {
    try {
      // The fragment may have been removed during the delay, so the base error display runs only
      // while it is still added; exceptions are swallowed.
      if (isAdded()) {
        super.showErrorInternetConnection()
      }
    } catch (ignore: Exception) {
    }
  }

  override fun onThemeApplied(newTheme: Theme): Unit {
    super.onThemeApplied(newTheme)
    activity?.let { it.applyStatusBarTheme(newTheme) }
    val container = binding.containerScreenVG
    container.applyBackgroundTheme(theme)
    adapter.apply {
      // Redrawing every item applies the new colors to rows already on screen.
      colors = newTheme
      notifyDataSetChanged()
    }
  }

  fun updateVisibility(
    refreshVisible: Boolean = false,
    listVisible: Boolean = false,
    emptyVisible: Boolean = false,
    progressVisible: Boolean = false,
  ): Unit {
    // Hidden views become INVISIBLE rather than GONE, so they keep their layout space.
    binding.swipeRefreshLayout.changeVisibility(refreshVisible, refreshVisible, View.INVISIBLE)
    binding.swipeRefreshLayout.apply {
      // Every call stops the refresh spinner, whatever the flags are.
      setRefreshing(false)
    }
    binding.voteListRV.changeVisibility(listVisible, listVisible, View.INVISIBLE)
    binding.emptyData.changeVisibility(emptyVisible, emptyVisible, View.INVISIBLE)
    binding.progressBar.changeVisibility(progressVisible, progressVisible, View.INVISIBLE)
  }

  override val titleView: TextView? get() = binding.emptyData

  override fun release(): Unit {
    super.release()
    // Loads the first page only while the fragment is resumed, and then hides the connection error
    // view.
    if (resumed) {
      presenter.loadPage(1)
      errorInternetConnectionView?.let { v ->
        v.setVisibility(View.GONE)
      }
    }
  }

  override fun getDefaultAction(): () -> Unit {
    return retryAction
  }
}
