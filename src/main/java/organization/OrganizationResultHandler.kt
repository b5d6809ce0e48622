package organization

/**
 * Result handler of the organization information load: kind 0 takes the loaded cells, any other
 * kind takes the error.
 */
class OrganizationResultHandler(private val presenter: OrganizationPresenter, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> presenter.onInformationLoaded(result)
            else -> presenter.onInformationError(result as Throwable)
        }
    }
}
