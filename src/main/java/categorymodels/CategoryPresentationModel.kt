package categorymodels

/** A marketplace category row: its title and the service items listed under it. */
data class CategoryPresentationModel(
    val title: String,
    val services: List<Any>
)
