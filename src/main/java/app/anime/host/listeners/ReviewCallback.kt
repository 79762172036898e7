/*
 * A single-method callback that receives an AddReviewFragment.
 */
package app.anime.host.listeners;

import com.quaviro.pandora.ui_fragments.anime_host.AddReviewFragment;

interface ReviewCallback {

    fun accept(fragment: AddReviewFragment)

}
