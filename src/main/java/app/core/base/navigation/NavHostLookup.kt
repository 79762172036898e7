@file:JvmName("NavHostLookup")

package app.core.base.navigation

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

/**
 * The tab's NavHostFragment under [fragmentTag]: the one the fragment manager already holds (after
 * a recreation), or a new one for [navGraphId] added to [containerId].
 */
fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
    // A new host is made only when none is found, so a recreated activity does not stack two hosts
    // under one tag.
    val navHostFragment = NavHostFragment.create(navGraphId)
    // commitNow attaches the host before returning, so its navController can be used at once.
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}
