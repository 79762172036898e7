/*
 * Serves as the Android-parameters block for a dynamic link. It sets a store fallback URL and
 * minimum version 3, then runs ShareLinkBuilderLambda, which reaches the dynamic link builder
 * again through this object's builder field.
 */
package app.anime.host.listeners;

import android.net.Uri;

import androidx.navigation.navDeepLink;

import com.google.firebase.dynamiclinks.DynamicLink;

class DeepLinkConfigurer(val builder: DynamicLink.Builder) :
    (DynamicLink.AndroidParameters.Builder) -> Unit {

    override fun invoke(params: DynamicLink.AndroidParameters.Builder) {
        params.setFallbackUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.example.animeapp"))
        params.setMinimumVersion(3)

        // Building the deep link also sets the dynamic link's target
        navDeepLink(ShareLinkBuilderLambda(this))
    }

}
