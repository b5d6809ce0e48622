package navigation

import androidx.fragment.app.Fragment
import screens.BaseScreen

/** Opens screen from this fragment; hands on to NavigationUtils.navigateTo. */
fun Fragment.navigateTo(screen: BaseScreen) = NavigationUtils.navigateTo(this, screen)
