/*
 * Once a short dynamic link is ready, launches a plain-text ACTION_SEND intent carrying a share
 * message built from the display title and the short link.
 */
package app.anime.host.listeners;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.quaviro.pandora.R;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

import app.di.AnimeSettings;

class ShareIntentSuccessListener(private val host: AnimeHostFragment) :
    OnSuccessListener<ShortDynamicLink> {
    override fun onSuccess(it: ShortDynamicLink) {
        // The task completes asynchronously, so a host whose view is already gone skips the share
        // instead of starting an activity from a detached fragment.
        if (host.view != null) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT, host.getString(
                    R.string.share_anime,
                    AnimeSettings.getDisplayTitle(),
                    it.shortLink
                )
            )
            // A plain-text type is used, so any app that accepts shared text can receive it.
            intent.type = "text/plain"
            host.startActivity(intent)
        }
    }

}
