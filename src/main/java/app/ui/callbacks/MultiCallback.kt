/*
 * Implements several unrelated callback interfaces in one class, where each method casts the
 * shared target to the type it needs and reads or flips the guard flag. The guard means something
 * different in each use: a re-entry lock while a menu closes, a terminal flag after a failed HTTP
 * response has been reported, a first-item flag when joining indices, an in-progress flag in
 * dispatch, and an enable flag for turning the torch off. Constructors differ mainly in the kind
 * and starting guard they set, and only toString reads kind. An instance should serve one role,
 * because the methods expect different target types and guard values.
 */
package app.ui.callbacks

import android.content.Context
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.protobuf.g1_2
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import com.google.android.gms.internal.measurement.m4_2
import sheet.InsetsBottomSheetBehavior as BottomSheetBehavior
import compat.SelectingValueItem
import io.reactivex.disposables.Disposable as StreamDisposable
import indexing.IndexCallback
import indexing.IndexedItem
import com.google.android.material.internal.ViewUtils.RelativePadding as ViewPaddingState
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as WindowInsetsListener
import io.reactivex.exceptions.CompositeException
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuPresenterCallback
import retrofit2.Response as ApiResponse
import io.reactivex.plugins.RxJavaPlugins as ErrorHooks
import recycling.CommentPresenter
import recycling.Resource
import retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Observer as StreamObserver
import textdirection.CacheKey
import textdirection.TextDirections
import androidx.core.view.WindowInsetsCompat

open class MultiCallback : WindowInsetsListener, MenuPresenterCallback, IndexCallback, StreamObserver<Any> {
  var kind: Int
  val target: Any?

  var guard = false

  /**
   * Starts with guard true, unlike the (source, kind, v) and no-argument constructors, which leave
   * it false.
   */
  constructor(kind: Int, target: Any?) {
    this.kind = kind
    this.target = target
    guard = true
  }

  /**
   * The Boolean v is never read, and kind is fixed at 2.
   */
  constructor(target: Uri?, guard: Boolean, v: Boolean) {
    kind = 2
    this.target = target
    this.guard = guard
  }

  constructor(source: Any?, kind: Int, v: Boolean) {
    this.target = source
    this.kind = kind
  }

  constructor(target: Any?, guard: Boolean, kind: Int) {
    this.kind = kind
    this.target = target
    this.guard = guard
  }

  /**
   * Builds the main-looper Handler that dispatch posts to, with CommentPresenter(0) passed as the
   * handler's callback.
   */
  constructor() {
    kind = 5
    target = Handler(
          Looper.getMainLooper(),
          CommentPresenter(0)
      )
  }

  /**
   * Delegates with kind 6 and then sets guard, which hasLtrPrefix returns when the text gives no
   * answer.
   */
  constructor(key: CacheKey?, restore: Boolean) : this(key, 6, false) {
    guard = restore
  }

  override fun toString(): String {
    return when (kind) {
      // Kind 8 prints FALL_THROUGH when guard is set and the target's own string otherwise.
      8 -> if (guard) "FALL_THROUGH" else target.toString()
      else -> super.toString()
    }
  }

  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat,
      padding: ViewPaddingState
  ): WindowInsetsCompat {
    val getInsets = insets.getInsets(519)
    val getInsets2 = insets.getInsets(32)
    target as BottomSheetBehavior<*>

    // When o is set, the bottom system window inset is stored in v and added to the initial bottom
    // padding; for example, an inset of 48 plus padding of 16 gives 64.
    val fitsBottom = target.o
    target.w = getInsets.top
    val isLayoutRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
    var flag = false
    var paddingBottom = view.paddingBottom
    var paddingLeft = view.paddingLeft
    var paddingRight = view.paddingRight
    if (fitsBottom) {
      val bottomInset = insets.systemWindowInsetBottom
      target.v = bottomInset
      paddingBottom = bottomInset + padding.bottom
    }
    if (target.p) {
      // Start and end padding swap sides under a right-to-left layout, so the left edge then uses
      // the initial end padding plus the left inset.
      paddingLeft = (if (isLayoutRtl) padding.end else padding.start) + getInsets.left
    }
    if (target.q) {
      paddingRight = (if (isLayoutRtl) padding.start else padding.end) + getInsets.right
    }
    val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
    if (target.s &&
        mlp.leftMargin != getInsets.left) {
      mlp.leftMargin = getInsets.left
      flag = true
    }
    if (target.t &&
        mlp.rightMargin != getInsets.right) {
      mlp.rightMargin = getInsets.right
      flag = true
    }
    if (target.u &&
        mlp.topMargin != getInsets.top) {
      mlp.topMargin = getInsets.top
      flag = true
    }
    // Layout params are reassigned only when a margin changed, so unchanged insets do not trigger
    // another layout pass.
    if (flag) {
      view.layoutParams = mlp
    }
    view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)

    if (this.guard) {
      target.m = getInsets2.bottom
    }
    // Q runs when either bottom fitting or guard is on, and the insets are returned unconsumed in
    // both cases.
    return if (fitsBottom || guard) {
      target.Q()
      insets
    } else {
      insets
    }
  }

  override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
    target as SelectingValueItem
    // guard stays true while the menu closes, so a nested onCloseMenu call made during the close
    // returns at once; an exception thrown here leaves the flag set.
    if (guard) return
    guard = true
    target.toolbarWrapper.toolbar.q?.also {
      it.J?.also { presenter ->
        presenter.hideOverflowMenu()
        val popup = presenter.submenuPopup
        if (popup != null && popup.isShowing()) {
          popup.popup.dismiss()
        }
      }
    }
    target.windowCallback.onPanelClosed(
        AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
    guard = false
  }

  override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
    target as SelectingValueItem
    target.windowCallback.onMenuOpened(
        AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, subMenu)
    return true
  }

  override fun onError(e: Throwable) {
    // Once onNext has forwarded an HTTP error, guard is true, so a later error goes to
    // RxJavaPlugins wrapped in an AssertionError instead of reaching the downstream observer
    // again.
    if (!guard) {
      target as StreamObserver<*>

      target.onError(e)
      return
    }
    val assertionError = AssertionError("This should never happen! Report as a bug with the full stacktrace.")
    assertionError.initCause(e)
    ErrorHooks.onError(assertionError)
  }

  override fun onComplete() {
    // Completion after a forwarded HTTP error is dropped, so the downstream sees only one terminal
    // event.
    if (guard) return
    (target as StreamObserver<*>).onComplete()
  }

  override fun onNext(t: Any) {
    t as ApiResponse<*>
    @Suppress("UNCHECKED_CAST")
    val observer = target as StreamObserver<Any?>

    if (t.isSuccessful) {
      // A successful response with a null body throws here.
      observer.onNext(t.body()!!)
      return
    }

    // guard is set before onError so that later upstream terminal events are swallowed; if the
    // downstream onError throws, both exceptions go to RxJavaPlugins as one CompositeException.
    guard = true
    val httpException = HttpException(t)
    try {
      observer.onError(httpException)
    } catch (inner: Throwable) {
      g1_2.F(inner)
      ErrorHooks.onError(
          CompositeException(httpException, inner))
    }
  }

  override fun onSubscribe(disposable: StreamDisposable) {
    target as StreamObserver<*>
    target.onSubscribe(disposable)
  }

  // Appends indices separated by ", ".
  override fun onIndex(item: IndexedItem,
      index: Int
  ) {
    target as StringBuilder
    // Example: with guard true at the start, indices 3, 5 and 7 give "3, 5, 7"; with guard false,
    // the text begins with a separator.
    if (guard) guard = false else target.append(", ")
    target.append(index)
  }

  @Synchronized
  fun dispatch(resource: Resource, executeNow: Boolean) {
    // While a recycle runs inline, guard is true, so a recycle that re-enters dispatch posts
    // message 1 to the handler instead of recursing; executeNow always posts.
    if (guard || executeNow) {
      target as Handler
      target.obtainMessage(1, resource)
          .sendToTarget()
      return
    }
    guard = true
    resource.recycle()
    guard = false
  }

  // Returns true when the first strong directional character is right-to-left.
  fun hasLtrPrefix(index: Int,
      state: CharSequence?
  ): Boolean {
    // Needs non-null text and an index from 0 to the text length; otherwise it throws
    // IllegalArgumentException.
    require(state != null && index >= 0 && state.length - index >= 0)
    target as CacheKey? ?: return isSuppressed()
    // A result of 2 means undecided; the loop reads at most index characters and stops at the
    // first one that maps to 0 or 1.
    var result = 2
    for (i in 0 until index) {
      if (result != 2) {
        break
      }
      val digit = Character.getDirectionality(state[i])
          .toInt()

      val ltrFlag = TextDirections.ltr
      result = when (digit) {
        0 -> 1
        else -> if (digit != 1 &&
            digit != 2) when (digit) {
          14, 15 -> 1
          16, 17 -> 0
          else -> 2
        } else {
          0
        }

      }
    }
    // A result of 0 gives true and 1 gives false; if it is still 2 after the scan, the answer
    // falls back to guard.
    return if (result != 0) {
      if (result != 1) {
        isSuppressed()
      } else {
        false
      }
    } else {
      true
    }
  }

  fun isSuppressed(): Boolean {
    return guard
  }

  fun reset() {
    guard = false
  }

  fun turnOffTorch() {
    // Acts only while guard is set; a successful call clears guard, so a second call does nothing.
    if (!guard) {
      return
    }
    target as MainActivity
    val cameraManager: CameraManager
    val systemService = target.getSystemService(Context.CAMERA_SERVICE)
    cameraManager = systemService as CameraManager
    try {
      val cameraIdList: Array<String> = cameraManager.cameraIdList
      if (cameraIdList.isNotEmpty()) {
        cameraManager.setTorchMode(cameraIdList[0], false)
      }
      guard = false
    } catch (e: Exception) {
      // Camera access failures resurface as IllegalStateException carrying only the original
      // message.
      throw IllegalStateException(e.message)
    }
  }

  fun appendChar(c: Char) {
    val builder = target as CharArrayBuilder
    // Makes room for one more char at the current size, then stores the char and advances size.
    builder.ensureCapacity(builder.size, 1)
    (builder.chars as CharArray)[builder.size++] = c
  }

  fun onShow() {}
  fun onHide() {}

  fun createLong(
      defaultVal: Long,
      id: String
  ): m4_2 {
    val companion = m4_2.g
    // The last argument differs by value type: 0 here, 1 for createBoolean and 3 for createString.
    return m4_2(this, id, defaultVal, 0)
  }

  fun createBoolean(
      id: String,
      defaultVal: Boolean
  ): m4_2 {
    val companion = m4_2.g
    return m4_2(this, id, defaultVal, 1)
  }

  fun createString(
      id: String,
      defaultVal: String
  ): m4_2 {
    val companion = m4_2.g
    return m4_2(this, id, defaultVal, 3)
  }
}
