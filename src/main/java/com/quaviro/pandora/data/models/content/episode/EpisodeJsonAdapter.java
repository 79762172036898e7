/*
 * Converts between a JSON object and an Episode through Moshi, reading seven keys and building the
 * Episode by reflection. The constructor it uses also takes an int mask and a marker argument. The
 * first fromJson call looks up that constructor and caches it in constructorRef for later calls.
 * anime_id, episode_num, episode_id and episode_preview must be present and non-null, while _id,
 * episode_next_date and episode_views are not checked. toJson writes all seven keys in table
 * order.
 */
package com.quaviro.pandora.data.models.content.episode;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeJsonAdapter extends JsonAdapter<Episode> {
    /**
     * Serves anime_id, episode_id and episode_preview, whose nulls are rejected; stringAdapter
     * serves _id and episode_next_date with no null checks.
     */
    public final JsonAdapter<String> animeIdAdapter;
    /**
     * Filled on first use. volatile makes a constructor stored by one thread visible to others;
     * two racing threads may each look it up, and both find the same constructor.
     */
    public volatile Constructor<Episode> constructorRef;
    public final JsonAdapter<Double> doubleAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Requested for Integer.class, not Integer.TYPE, so the episode_views value is kept boxed and
     * goes to a boxed Integer parameter.
     */
    public final JsonAdapter<Integer> episodeViewsAdapter;

    @Override // com.squareup.moshi.JsonAdapter
    public Episode fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Double episodeNum = null;
            Integer episodeViews = null;
            String episodeId = null;
            String animeId = null;
            String episodePreview = null;
            String episodeNextDate = null;
            String episodeTimestamp = null;
            reader.beginObject();
            // Starts with every bit set (-1) and is passed to the constructor as its int argument.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // No null check: _id and episode_next_date are kept exactly as read, null
                        // included.
                        episodeTimestamp = this.stringAdapter.fromJson(reader);
                        break;
                    case 1:
                        animeId = this.animeIdAdapter.fromJson(reader);
                        if (animeId == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("animeId", "anime_id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "Util.unexpectedNull(\"ani…      \"anime_id\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 2:
                        episodeNum = this.doubleAdapter.fromJson(reader);
                        if (episodeNum == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("episodeNum", "episode_num", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "Util.unexpectedNull(\"epi…   \"episode_num\", reader)");
                            throw unexpectedNull2;
                        }
                        break;
                    case 3:
                        episodeId = this.animeIdAdapter.fromJson(reader);
                        if (episodeId == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("episodeId", "episode_id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "Util.unexpectedNull(\"epi…    \"episode_id\", reader)");
                            throw unexpectedNull3;
                        }
                        break;
                    case 4:
                        episodePreview = this.animeIdAdapter.fromJson(reader);
                        if (episodePreview == null) {
                            JsonDataException unexpectedNull4 = Util.unexpectedNull("episodePreview", "episode_preview", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "Util.unexpectedNull(\"epi…episode_preview\", reader)");
                            throw unexpectedNull4;
                        }
                        break;
                    case 5:
                        episodeNextDate = this.stringAdapter.fromJson(reader);
                        // 4294967263 cast to int is -33, which has every bit set except the one
                        // worth 32 (bit 5, the position of args[5]). After reading
                        // episode_next_date, mask is -1 & -33 = -33; no other key changes mask.
                        mask &= (int) 4294967263L;
                        break;
                    case 6:
                        episodeViews = this.episodeViewsAdapter.fromJson(reader);
                        break;
                }
            }
            reader.endObject();
            // The lookup happens before the required fields are checked, so even an invalid first
            // object triggers the one-time reflection.
            Constructor<Episode> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameters are the seven field types, then int for the mask, then the marker
                // class. If Episode's constructor changes shape, this throws
                // NoSuchMethodException, which rethrow passes on.
                constructor = Episode.class.getDeclaredConstructor(String.class, String.class, Double.TYPE, String.class, String.class, String.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "Episode::class.java.getD…his.constructorRef = it }");
            }
            // The nine slots match the nine parameters. Each required field is checked just before
            // its slot is filled, so the first absent key in constructor order is the one
            // reported.
            Object[] args = new Object[9];
            args[0] = episodeTimestamp;
            if (animeId == null) {
                JsonDataException missingProperty = Util.missingProperty("animeId", "anime_id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "Util.missingProperty(\"an…eId\", \"anime_id\", reader)");
                throw missingProperty;
            }
            args[1] = animeId;
            if (episodeNum == null) {
                JsonDataException missingProperty2 = Util.missingProperty("episodeNum", "episode_num", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "Util.missingProperty(\"ep…\", \"episode_num\", reader)");
                throw missingProperty2;
            }
            // Boxed again to match the primitive double parameter; reflection unboxes it when
            // invoking.
            args[2] = Double.valueOf(episodeNum.doubleValue());
            if (episodeId == null) {
                JsonDataException missingProperty3 = Util.missingProperty("episodeId", "episode_id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty3, "Util.missingProperty(\"ep…d\", \"episode_id\", reader)");
                throw missingProperty3;
            }
            args[3] = episodeId;
            if (episodePreview == null) {
                JsonDataException missingProperty4 = Util.missingProperty("episodePreview", "episode_preview", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty4, "Util.missingProperty(\"ep…episode_preview\", reader)");
                throw missingProperty4;
            }
            args[4] = episodePreview;
            args[5] = episodeNextDate;
            args[6] = episodeViews;
            args[7] = Integer.valueOf(mask);
            // The marker slot is always null.
            args[8] = null;
            // newInstance wraps any exception from the constructor in InvocationTargetException,
            // which rethrow passes on unchanged.
            Episode newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…mask0,\n        null\n    )");
            return newInstance;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public EpisodeJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("_id", "anime_id", "episode_num", "episode_id", "episode_preview", "episode_next_date", "episode_views");
        Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"_…t_date\", \"episode_views\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "episodeTimestamp");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…et(), \"episodeTimestamp\")");
        this.stringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, EmptySet.INSTANCE, "animeId");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl…tySet(),\n      \"animeId\")");
        this.animeIdAdapter = adapter2;
        JsonAdapter<Double> adapter3 = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "episodeNum");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Double::cl…et(),\n      \"episodeNum\")");
        this.doubleAdapter = adapter3;
        JsonAdapter<Integer> adapter4 = moshi.adapter(Integer.class, EmptySet.INSTANCE, "episodeViews");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(Int::class…ptySet(), \"episodeViews\")");
        this.episodeViewsAdapter = adapter4;
    }

    @Override
    public void toJson(JsonWriter writer, Episode value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            // A null Episode is refused; wrapping this adapter with nullSafe() writes a JSON null
            // instead.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Key order follows options. animeIdAdapter writes the three string fields that fromJson
        // requires to be non-null.
        writer.beginObject();
        writer.name("_id");
        this.stringAdapter.toJson(writer, value.getEpisodeTimestamp());
        writer.name("anime_id");
        this.animeIdAdapter.toJson(writer, value.getAnimeId());
        writer.name("episode_num");
        this.doubleAdapter.toJson(writer, value.getEpisodeNum());
        writer.name("episode_id");
        this.animeIdAdapter.toJson(writer, value.getEpisodeId());
        writer.name("episode_preview");
        this.animeIdAdapter.toJson(writer, value.getEpisodePreview());
        writer.name("episode_next_date");
        this.stringAdapter.toJson(writer, value.getEpisodeNextDate());
        writer.name("episode_views");
        this.episodeViewsAdapter.toJson(writer, value.getEpisodeViews());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The literal cannot be null, so the check never fails and a fixed label is returned.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Episode)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(Episode)";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type lets a checked exception leave a method that declares
        // none; the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
