/*
 * Passes each non-null AnimeInfo emission to the host's info controller, together with the AdView
 * given at construction; a null emission is ignored.
 */
package app.anime.host.listeners;

import androidx.lifecycle.Observer;

import com.quaviro.pandora.data.models.ui.AnimeInfo;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

class AnimeInfoObserver(
    private val host: AnimeHostFragment,
    private val dataConfig: com.google.android.gms.ads.AdView,
) :
    Observer<AnimeInfo> {
    override fun onChanged(t: AnimeInfo?) {
        t?.let { host.animeInfoController.setData(it, dataConfig) }
    }
}
