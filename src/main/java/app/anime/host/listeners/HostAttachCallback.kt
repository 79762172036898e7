/*
 * A single-method callback that hands over an AnimeHostFragment.
 */
package app.anime.host.listeners;

import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

interface HostAttachCallback {

    fun attach(host: AnimeHostFragment)

}
