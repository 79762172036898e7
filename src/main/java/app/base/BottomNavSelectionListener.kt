/*
 * Switches the visible tab of a bottom navigation bar by attaching the selected tab's
 * NavHostFragment and detaching the others. On each new selection it first pops back to the
 * default tab. For any other tab it then commits one transaction that shows that tab and records
 * the switch on the back stack under the default tag. The current tag is kept in navState, and
 * selectionState tells whether that tag is the default. The selected host's NavController is
 * published through selectedTab.
 */
package app.base

import android.util.SparseArray
import android.view.MenuItem
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quaviro.pandora.R
import kotlin.jvm.internal.Ref

/**
 * Listener for bottom nav
 * */
class BottomNavSelectionListener(
    private val fragmentManager: FragmentManager,
    private val tagsByItemId: SparseArray<String>,
    private val navState: Ref.ObjectRef<String>,
    private val defaultTag: String,
    private val selectionState: Ref.BooleanRef,
    private val selectedTab: MutableLiveData<NavController>
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // Once the FragmentManager has saved its state, transactions can no longer be committed,
        // so the selection is refused.
        if (fragmentManager.isStateSaved) return false
        else {

            val selectedTag = tagsByItemId[item.itemId]

            // Reselecting the current tab skips everything and returns false.
            if (navState.element != selectedTag) {

                // Popping the default-tag entry inclusively undoes the previous switch, so
                // switches don't pile up on the back stack.
                this@BottomNavSelectionListener.fragmentManager.popBackStack(
                    defaultTag, FragmentManager.POP_BACK_STACK_INCLUSIVE
                )

                // The cast fails if no fragment has this tag, so every tag in tagsByItemId must
                // belong to an added NavHostFragment.
                val newSelectedItem = this@BottomNavSelectionListener.fragmentManager.findFragmentByTag(
                    selectedTag
                ) as NavHostFragment

                // Selecting the default tag only needs the back stack popped
                if (defaultTag != selectedTag) {
                    this@BottomNavSelectionListener.fragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim
                        )
                        .attach(newSelectedItem)
                        .setPrimaryNavigationFragment(newSelectedItem)
                        .apply {
                            // Every other tab's fragment is detached, so only the selected one shows.
                            tagsByItemId.forEach { _, fragmentTag ->
                                if (fragmentTag != selectedTag)
                                    // The !! requires every tab's fragment to be added to the
                                    // manager already.
                                    detach(this@BottomNavSelectionListener.fragmentManager.findFragmentByTag(fragmentTag)!!)
                            }
                            // Naming the entry with the default tag lets the next switch's
                            // popBackStack, or a back press, undo this transaction.
                            addToBackStack(defaultTag)
                            setReorderingAllowed(true)
                            commit()
                        }
                }
                navState.element = selectedTag
                selectionState.element = selectedTag == defaultTag

                // Assigned through value rather than postValue, so this listener must run on the
                // main thread.
                selectedTab.value = newSelectedItem.navController

                return true
            }
        }

        // Reached only when the selected tag is already the current one.
        return false
    }
}
