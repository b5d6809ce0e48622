package marketplace

import adapters.ModelAdapter
import themes.LightTheme
import themes.Theme

/**
 * Adapter of the marketplace main-category rows (MarketplaceViewHolder's icon-and-title layout);
 * a tapped row's item goes to onItemClick, and rows take their label colour from theme.
 */
abstract class ListPresenter<T>(@JvmField val onItemClick: ((T) -> Any?)?) : ModelAdapter() {
    var theme: Theme = LightTheme()
}
