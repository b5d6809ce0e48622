/*
 * Gives DetailsCategoryFragment one callable per index: 0 reads the CategoryState argument, 1
 * checks connectivity and re-requests details keyed by the service icon, anything else presses
 * back.
 */
package j5

import android.os.Parcelable
import categories.CategoryState as FileView2

// 0 reads the details argument, 1 reloads the details, any other index navigates back.
class DetailsArgLambda(val caseIndex: Int, val fragment: DetailsCategoryFragment) : () -> Any {
  override fun invoke(): Any = when (caseIndex) {
    0 -> fragment.arguments?.getParcelable<Parcelable>("arg_value") as FileView2
    1 -> {
      fragment.checkInternetConnection()
      val presenter = fragment.presenter
      val key = (fragment.detailsArgLazy.value as FileView2).service.icon
      presenter.requestDetails(6, key ?: "")
      Unit
    }
    else -> {
      fragment.requireActivity().onBackPressed()
      Unit
    }
  }
}
