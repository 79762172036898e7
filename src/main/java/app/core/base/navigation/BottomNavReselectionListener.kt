/*
 * Looks up the NavHostFragment stored under the tag that graphIdToTagMap gives for the reselected
 * item's id, and pops its back stack to the graph's start destination, keeping that destination.
 */
package app.core.base.navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Reselecting a tab takes its NavHostFragment back to the start of its graph. */
class BottomNavReselectionListener(
    private val graphIdToTagMap: SparseArray<String>,
    private val fragmentManager: FragmentManager
) : BottomNavigationView.OnNavigationItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        // With no fragment under that tag the cast throws.
        val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment
        val navController = selectedFragment.navController
        navController.popBackStack(navController.graph.startDestination, false)
    }
}
