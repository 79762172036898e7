/*
 * Keeps the current anime state in static fields that the INSTANCE methods read and write, so
 * every caller shares one copy. setAnimeId must run before formatAnimeId or getDisplayTitle,
 * because both throw while the anime id is null. getDisplayTitle turns the id into a readable
 * title through formatAnimeId and FirstLetterCapitalizer.
 */
package app.di;

import android.util.Log;

import com.google.android.gms.ads.AdSize;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class AnimeSettings {
    public static String animeId;
    public static String episodeId;
    public static final String EMPTY = "";

    /** Filter by Genre set by default to true*/
    public static boolean filterEnabled = true;

    public static AdSize adSize;

    public static String commentsReference;

    public static final AnimeSettings INSTANCE = new AnimeSettings();

    public final boolean passesFilter(@NotNull String genres) {

        // With the filter off, every genres string passes. Otherwise the string fails if any
        // listed term occurs in it, matched case-sensitively, so a lower-case "ecchi" is not
        // caught.
        return !filterEnabled || (!StringsKt.contains(genres, "Ecchi", false) &&
                !StringsKt.contains(genres, "", false) &&
                !StringsKt.contains(genres, "Harem", false) &&
                !StringsKt.contains(genres, "", false) &&
                !StringsKt.contains(genres, "Gore", false));

    }

    @NotNull
    public final String formatAnimeId(boolean removeAnimePrefix) {
        String id = animeId;
        if (id == null) {
            throw new IllegalStateException("Global AnimeId is null, did you forget to set it?".toString());
        }
        // The prefix is added only when it is absent, so "naruto" becomes "anime/naruto" and
        // "anime/naruto" is left as it is.
        if (!StringsKt.contains(id, "anime/", false)) {
            id = "anime/" + id;
        }
        return removeAnimePrefix ? s.r.e.v(id, "anime/", "", false, 4) : id;
    }


    @NotNull
    public static String getDisplayTitle() {
        // A negative limit stops joinToString from ever truncating, so the "..." marker is never
        // used. Each dash-separated part goes through FirstLetterCapitalizer, and the parts are
        // joined with single spaces.
        return CollectionsKt.joinToString(StringsKt.split(INSTANCE.formatAnimeId(true), new String[]{"-"}, false, 0), " ", "", "", -1, "...", FirstLetterCapitalizer.INSTANCE);
    }

    public final void setAnimeId(@NotNull String animeId) {

        AnimeSettings.animeId = animeId;
    }

    public final void setEpisodeId(@NotNull String episodeId) {

        String substring = episodeId.substring(s.r.e.l(episodeId, "/", 0, false, 6) + 1);
        AnimeSettings.episodeId = s.r.e.N(substring).toString();

    }

    public final void setCommentsReference(@NotNull String collectionReference) {
        Log.d(EMPTY,"new comments reference set " + collectionReference);
        commentsReference = collectionReference;
    }


}
