package app.anime.host.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment

/**
 * Drives content refresh from scroll position; each branch calls refreshContent, passing true only
 * when a saved position lies outside the visible range.
 */
class AnimeHostScrollListener(private val animeHostFragment: AnimeHostFragment) :
    RecyclerView.OnScrollListener() {

    /**
     * Cast at construction, so the view pager must already have a LinearLayoutManager when this
     * listener is created.
     */
    private val layoutManager =
        animeHostFragment.binding.viewPager.layoutManager as LinearLayoutManager
    private var idle = true    // The RecyclerView is not currently scrolling

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any state other than idle, dragging or settling, counts as scrolling.
        idle = newState == RecyclerView.SCROLL_STATE_IDLE
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Ignore scroll events while the list is idle or the details are shown
        if (idle || animeHostFragment.isDetailsShown) return

        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // The end of the list is visible
        if (lastVisibleItem >= totalItemCount - 1) {
            animeHostFragment::refreshContent.invoke(false)
            return
        }

        // The saved position lies beyond the end of the list
        animeHostFragment.pendingFlag = if ((animeHostFragment.savedState ?: lastVisibleItem) >= totalItemCount) {
            animeHostFragment::refreshContent.invoke(false)
            null
        }

        // The saved position comes after the last visible item
        else if (animeHostFragment.savedState != null && animeHostFragment.savedState!! > lastVisibleItem) {
            animeHostFragment::refreshContent.invoke(true)
            false
        }

        // The saved position comes before the first visible item
        else if (animeHostFragment.savedState != null && animeHostFragment.savedState!! < firstVisibleItem) {
            animeHostFragment::refreshContent.invoke(true)
            true
        }

        // No saved position, or it is within the visible items
        else {
            // Returns before the assignment, so pendingFlag keeps its previous value here.
            animeHostFragment::refreshContent.invoke(false)
            return
        }
    }
}
