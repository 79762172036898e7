/*
 * Tells the user that sharing failed when the link task reports an error. It shows a short
 * Snackbar on the host's layout, and the exception itself is not inspected.
 */
package app.anime.host.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.snackbar.Snackbar;
import com.quaviro.pandora.R;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

class ShareFailureListener(private val host: AnimeHostFragment) :
    OnFailureListener {
    override fun onFailure(it: Exception) {
        Snackbar.make(
            host.binding.layout,
            host.getString(R.string.share_anime_failure),
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
