package j5

import app.selratra.base.BaseMainFragment
import categories.CategoryState
import categories.DetailsCategoryScreen
import servicelist.BlockOpenDetails
import servicemodels.ServiceItemModel

/**
 * The categories screen's callbacks, picked by kind: 0 is the info card's action (an order with a
 * free description), 1 a created order's broadcast (the selection is shown afresh), 2 a tap on a
 * service's details.
 */
class ActionHandler(private val fragment: CategoriesFragment, private val kind: Int) : BlockOpenDetails {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> fragment.openChosenCategories("contacts_with_description")
            1 -> fragment.presenter.loadServices(fragment.mainCategory.subCategoryKey)
            else -> {
                val service = p1 as ServiceItemModel
                // Only a service with a details link has a details screen.
                if (!service.icon.isNullOrEmpty()) {
                    BaseMainFragment.openScreen(
                        fragment,
                        DetailsCategoryScreen(CategoryState(fragment.mainCategory.subCategoryKey, service))
                    )
                }
            }
        }
    }
}
