package news.details

// kind 0 reads the screen argument, 1 reloads the news, any other value closes the screen
class NewsDetailsCallbacks(
    val fragment: NewsDetailsFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Non-null cast: throws if the arguments bundle or its ARG_VALUE entry is missing.
        0 -> fragment.arguments?.getSerializable("ARG_VALUE") as NewsDetailsArgs
        1 -> with(fragment) {
            checkInternetConnection()
            NewsDetailsPresenter.loadDetails(newsDetailsPresenter, arg.newsItem.adsId, null, null, 14)
            Unit
        }
        else -> fragment.requireActivity().onBackPressed()
    }
}
