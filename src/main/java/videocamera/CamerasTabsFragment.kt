/*
 * Tab container for the video camera list with a single tab. Its VideoCameraListFragment receives,
 * under "ARG_VALUE", the cameras from lazily built state. When that state is null, the tab gets an
 * empty list and isExpandable falls back to true.
 */
package videocamera

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import app.ui.helpers.applyPrimaryButtonTheme
import views.ViewUtils as ViewExtensions
import profile.TaskRunner
import videocamera.CameraArgs as EventFormState
import themes.Theme

class CamerasTabsFragment : ContainerTabsFragment() {
    
    /**
     * Built on first access; createTabs and isExpandable both cast its value to the nullable state
     * type.
     */
    val stateLazy = lazy(TaskRunner(20, this))

    override fun getTitle() = menuStorage.getTitle("cameras")
    
    override fun getTitleResId(): Int
        = R.layout.fragment_container_tabs_base

    override fun initComponents() {
        val applicationComponent = (requireActivity().application as BaseApp).appComponent()
        menuStorage = applicationComponent.menuStorageProvider.get()
        sharedPreferencesManager = applicationComponent.securePrefsProvider.get()
        organizationPresenter = applicationComponent.organizationPresenter()
        pushPresenter = applicationComponent.pushPresenter()
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        appBarView.setFlashVisible(false)
        refreshTabs()
    }

    override fun createTabs() = ArrayList<Pair<String, Fragment>>().apply {
        // A missing title becomes an empty tab label.
        val title: String = menuStorage.getTitle("cameras") ?: ""
        val fragment: Fragment = VideoCameraListFragment()
        val cameras = (stateLazy.value as EventFormState?)?.cameras ?: emptyList()

        // An empty list here makes the child fragment request the cameras itself in its
        // onViewCreated instead of showing them directly.
        fragment.arguments = ViewExtensions.bundleOf("ARG_VALUE" to AppealFormFragment(cameras))
        add(Pair(title, fragment))
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        applyPrimaryButtonTheme(sharedPreferencesManager, theme)
    }
    
    override fun isExpandable() = (stateLazy.value as EventFormState?)?.expandable ?: true
}
