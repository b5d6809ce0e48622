package j5

import android.os.Parcelable
import categories.MainCategoryPresentationModel

// 0 reads the main category argument, any other index navigates back.
class CategoriesArgLambda(val caseIndex: Int, val fragment: CategoriesFragment) : () -> Any {
  override fun invoke(): Any = when (caseIndex) {
    // A missing argument throws here, because the null result is cast to a non-null type.
    0 -> fragment.arguments?.getParcelable<Parcelable>("MAIN_CATEGORY") as MainCategoryPresentationModel
    else -> {
      fragment.requireActivity().onBackPressed()
      Unit
    }
  }
}
