/*
 * Runs as the navDeepLink block inside DeepLinkConfigurer. It sets the dynamic link's URL on the
 * owner's builder and marks the nav deep link as a plain-text send.
 */
package app.anime.host.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavDeepLinkDslBuilder;

import app.di.AnimeSettings;

class ShareLinkBuilderLambda(private val owner: DeepLinkConfigurer) :
    (NavDeepLinkDslBuilder) -> Unit {

    override fun invoke(builder: NavDeepLinkDslBuilder) {
        // The link is built from a base, the formatted anime id, a slash and the current display
        // title.
        owner.builder.setLink(
            Uri.parse(
                "https://links.animeapp.example/ver/" + AnimeSettings.INSTANCE.formatAnimeId(false)
                    + '/' + AnimeSettings.getDisplayTitle()
            )
        )
        builder.action = Intent.ACTION_SEND
        builder.mimeType = "text/plain"
    }

}
