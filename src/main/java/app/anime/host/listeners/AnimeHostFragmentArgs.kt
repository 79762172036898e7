/*
 * Builds the navigation arguments for the anime host screen from a Bundle. fromBundle reads two
 * string arguments, and it throws IllegalArgumentException if either key is absent or holds null,
 * so callers get either a complete object or an exception.
 */
package app.anime.host.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

data class AnimeHostFragmentArgs(
    val animeId: String,
    val animeTitle: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnimeHostFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read, so
            // the bundle can unparcel its contents with it.
            bundle.classLoader = AnimeHostFragmentArgs::class.java.classLoader
            val __animeId : String?
            if (bundle.containsKey("animeId")) {
                __animeId = bundle.getString("animeId")
                if (__animeId == null) {
                    throw IllegalArgumentException("Argument \"animeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"animeId\" is missing and does not have an android:defaultValue")
            }
            val __animeTitle : String?
            if (bundle.containsKey("animeTitle")) {
                __animeTitle = bundle.getString("animeTitle")
                if (__animeTitle == null) {
                    throw IllegalArgumentException("Argument \"animeTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"animeTitle\" is missing and does not have an android:defaultValue")
            }
            // Arguments are checked in order, so with both keys missing only the error for animeId
            // is reported.
            return AnimeHostFragmentArgs(__animeId, __animeTitle)
        }
    }
}
