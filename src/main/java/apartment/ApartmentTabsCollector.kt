package apartment

import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.data.local.models.MenuItem

/** Menu-item callback that adds the apartment tab, titled with the menu item's title, to the tab list being built. */
class ApartmentTabsCollector(
    private val tabs: ArrayList<Pair<String, Fragment>>,
    private val kind: Int
) : (MenuItem) -> Unit {

    override fun invoke(item: MenuItem) {
        tabs.add(Pair(item.title, ApartmentFragment()))
    }
}
