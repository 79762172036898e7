package com.quaviro.pandora.ui.common

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the episode cards of the anime screen's episodes tab apart (8dp around each, with the
 * first card clear of the tabs); the screen adds it for that tab and removes it for the details.
 */
class EpisodeItemDecoration(private val fragment: Fragment) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This is 8dp in pixels, truncated: at density 2.75 that is 22px.
        val space = (8 * fragment.resources.displayMetrics.density).toInt()
        // Only the first card gets a top gap, so cards sit 8dp apart, not 16. A view no longer in
        // the adapter (position -1) gets none.
        outRect.set(space, if (parent.getChildAdapterPosition(view) == 0) space else 0, space, space)
    }
}
