/*
 * Presenter holding a paged pass list: loaded items, the available pass actions and a pending
 * flag. reload resets the shared Page and hands it a PageListLoader with the given activeOnly.
 */
package app.pages.list

import app.selratra.ru.selratra.domain.models.Page
import app.selratra.ru.selratra.domain.models.pass.PassAction
import r2.CatalogInteractor
import app.selratra.base.BasePresenter

class PassChecker(
    val passUseCase: CatalogInteractor
) : BasePresenter() {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun reload(checker: PassChecker, activeOnly: Boolean) {
            val page = checker.page
            page.reset()
            page.onAvailable(PageListLoader(checker, 5, activeOnly, false) as () -> Unit)
        }
    }

    var pending: Boolean = false
    val items = ArrayList<Any>()
    val actions = ArrayList<PassAction>()
    
    val page = Page()

    /**
     * True only when a createPass action exists and one of its param types has this code; a
     * missing action, params or types gives false.
     */
    fun hasParamType(paramTypeCode: String): Boolean {
        val action = actions.find { it.methodName == PassAction.createPass }
        val types = action?.params?.types ?: emptyList()
        return types.isNotEmpty() && types.any { it.code == paramTypeCode }
    }
}
