package app.ui.helpers

/** What a list does when the user scrolls it (e.g. the selection sheet clears the search focus). */
class ScrollHandler(val onScroll: () -> Unit)
