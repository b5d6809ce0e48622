package app.main.actions

import android.view.MenuItem
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * MainActivity's bottom navigation listener: selecting an item shows the tab whose index is the
 * item id; selecting the current item again changes nothing.
 */
class NavigationListener(private val activity: MainActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.showFragment(item.itemId)
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
    }
}
