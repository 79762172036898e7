/*
 * Switches the host's visible content when a tab is selected, by passing the tab's position to
 * showTab; the unselect and reselect events do nothing.
 */
package app.anime.host.listeners;

import com.google.android.material.tabs.TabLayout;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

class AnimeTabSelectedListener(
    private val host: AnimeHostFragment,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { host.showTab(it.position) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
