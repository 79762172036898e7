package app.core.base.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * When the back stack returns past the first tab's entry, selects the first tab again (its
 * selection listener then publishes its NavController), and restarts a graph left with no
 * destination by the pop.
 */
class BottomNavBackStackListener(
    private val bottomNav: BottomNavigationView,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String,
    private val firstGraphId: Ref.IntRef,
    private val selectedNavController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // Reselect the first tab only when it is not already current and its entry has left the
        // back stack. Setting the id fires the selection listener, which publishes that tab's
        // controller.
        if (!isOnFirstFragment.element && !isOnBackStack(firstFragmentTag)) {
            bottomNav.selectedItemId = firstGraphId.element
        }
        // A pop can leave the selected controller with no current destination. Navigating to the
        // graph id starts it again at its start destination.
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) controller.navigate(controller.graph.id)
        }
    }

    /**
     * This matches entries by back stack name, so the first tab's transaction must use the same
     * string as its tag. Entries with no name never match.
     */
    private fun isOnBackStack(tag: String): Boolean =
        (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == tag }
}
