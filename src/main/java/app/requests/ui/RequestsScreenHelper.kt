package app.requests.ui

import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment

/**
 * Links a requests list to the tabs screen hosting it: the host's add button replaces the list's
 * own.
 */
class RequestsScreenHelper(val fragment: ContainerTabsFragment)
