/*
 * Converts between a JSON object and an AnimeData value through Moshi, mapping eleven snake_case
 * keys to constructor arguments. The constructor fixes the key table and takes one string, one
 * float and one int adapter from the Moshi instance. fromJson and toJson then hand each field's
 * value to those adapters. Reading collects every field into a local, rejects an explicit JSON
 * null as soon as it is read, and rejects a missing key after the object closes. It calls the
 * AnimeData constructor only when all eleven values are present, and writing emits all eleven keys
 * in the same fixed order.
 */
package com.quaviro.pandora.data.models.content;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class AnimeDataJsonAdapter extends JsonAdapter<AnimeData> {
    /**
     * Adapter for the primitive float type, used for anime_rating in both directions.
     */
    public final JsonAdapter<Float> floatAdapter;

    public final JsonAdapter<Integer> intAdapter;

    /**
     * Key table whose positions are the case numbers in fromJson: position 0 is anime_id, 4 is
     * anime_rating and 10 is index. Reordering the list in the constructor without renumbering the
     * cases would store values in the wrong locals.
     */
    public final JsonReader.Options options;

    /**
     * Shared by all nine string fields. The field name passed when obtaining it only labels
     * Moshi's error messages, so using it for every string field changes nothing else.
     */
    public final JsonAdapter<String> stringAdapter;

    @Override
    public AnimeData fromJson(JsonReader reader) {
        // Everything runs inside one try so that rethrow can let an IOException from the reader
        // leave a method that declares none. The JsonDataExceptions thrown below go through the
        // same catch and come out unchanged.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Each local starts as null, meaning the key has not been seen yet. JSON nulls are
            // rejected as they are read, so after the loop a null can only mean an absent key.
            String animeId = null;
            String animeTimestamp = null;
            String animeTitle = null;
            String animeType = null;
            Integer index = null;
            Float animeRating = null;
            String animePoster = null;
            String animeDebut = null;
            String animeSynopsis = null;
            String animeGenres = null;
            String animeAltTitles = null;
            reader.beginObject();
            while (reader.hasNext()) {
                // selectName returns the key's position in options, or -1 for a key not listed. A
                // repeated key overwrites the earlier value, so with anime_title given twice the
                // second value is kept.
                switch (reader.selectName(this.options)) {
                    case -1: {
                        // Unknown keys are tolerated: both the name and its value are consumed so
                        // the reader is positioned on the next key.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    case 0:
                        // For required fields, a JSON null fails right here with both the property
                        // name and the JSON key. For example, anime_id set to null throws
                        // unexpectedNull, not the later missingProperty.
                        animeId = this.stringAdapter.fromJson(reader);
                        if (animeId == null) {
                            JsonDataException e = Util.unexpectedNull("animeId", "anime_id", reader);
                            // Guards the returned exception against null; the string is only the
                            // message text for that guard.
                            Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"ani…      \"anime_id\", reader)");
                            throw e;
                        }
                        break;
                    case 1:
                        animeTimestamp = this.stringAdapter.fromJson(reader);
                        if (animeTimestamp == null) {
                            JsonDataException e = Util.unexpectedNull("animeTimestamp", "_id", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"ani…imestamp\", \"_id\", reader)");
                            throw e;
                        }
                        break;
                    case 2:
                        animeTitle = this.stringAdapter.fromJson(reader);
                        if (animeTitle == null) {
                            JsonDataException e = Util.unexpectedNull("animeTitle", "anime_title", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"ani…   \"anime_title\", reader)");
                            throw e;
                        }
                        break;
                    case 3:
                        animeType = this.stringAdapter.fromJson(reader);
                        if (animeType == null) {
                            JsonDataException e = Util.unexpectedNull("animeType", "anime_type", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"ani…    \"anime_type\", reader)");
                            throw e;
                        }
                        break;
                    case 4:
                        // Read into a boxed Float so a null can be detected before it is stored as
                        // the rating.
                        Float parsedRating = this.floatAdapter.fromJson(reader);
                        if (parsedRating == null) {
                            JsonDataException e = Util.unexpectedNull("animeRating", "anime_rating", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"ani…  \"anime_rating\", reader)");
                            throw e;
                        }
                        // Unboxed and boxed again. animeRating stays a Float so that null keeps
                        // meaning the key was absent.
                        animeRating = parsedRating.floatValue();
                        break;
                    case 5:
                        animePoster = this.stringAdapter.fromJson(reader);
                        if (animePoster == null) {
                            JsonDataException e = Util.unexpectedNull("animePoster", "anime_poster", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"ani…, \"anime_poster\", reader)");
                            throw e;
                        }
                        break;
                    case 6:
                        animeDebut = this.stringAdapter.fromJson(reader);
                        if (animeDebut == null) {
                            JsonDataException e = Util.unexpectedNull("animeDebut", "anime_debut", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"ani…   \"anime_debut\", reader)");
                            throw e;
                        }
                        break;
                    case 7:
                        animeSynopsis = this.stringAdapter.fromJson(reader);
                        if (animeSynopsis == null) {
                            JsonDataException e = Util.unexpectedNull("animeSynopsis", "anime_synopsis", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"ani…\"anime_synopsis\", reader)");
                            throw e;
                        }
                        break;
                    case 8:
                        animeGenres = this.stringAdapter.fromJson(reader);
                        if (animeGenres == null) {
                            JsonDataException e = Util.unexpectedNull("animeGenres", "anime_genres", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"ani…, \"anime_genres\", reader)");
                            throw e;
                        }
                        break;
                    case 9:
                        animeAltTitles = this.stringAdapter.fromJson(reader);
                        if (animeAltTitles == null) {
                            JsonDataException e = Util.unexpectedNull("animeAltTitles", "anime_alt_titles", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"ani…nime_alt_titles\", reader)");
                            throw e;
                        }
                        break;
                    case 10:
                        // Same pattern as the rating: the boxed Integer is checked for null before
                        // its value is kept in index.
                        Integer parsedIndex = this.intAdapter.fromJson(reader);
                        if (parsedIndex == null) {
                            JsonDataException e = Util.unexpectedNull("index", "index", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"ind…dex\",\n            reader)");
                            throw e;
                        }
                        index = parsedIndex.intValue();
                        break;
                }
            }
            // endObject consumes the closing brace. The required keys are then checked in
            // constructor order, so only the first absent one is reported; an empty object fails
            // on anime_id.
            reader.endObject();
            if (animeId == null) {
                JsonDataException e = Util.missingProperty("animeId", "anime_id", reader);
                Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"an…eId\", \"anime_id\", reader)");
                throw e;
            } else if (animeTimestamp == null) {
                JsonDataException e = Util.missingProperty("animeTimestamp", "_id", reader);
                Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"an…_id\",\n            reader)");
                throw e;
            } else if (animeTitle == null) {
                JsonDataException e = Util.missingProperty("animeTitle", "anime_title", reader);
                Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"an…\", \"anime_title\", reader)");
                throw e;
            } else if (animeType == null) {
                JsonDataException e = Util.missingProperty("animeType", "anime_type", reader);
                Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"an…e\", \"anime_type\", reader)");
                throw e;
            } else if (animeRating == null) {
                JsonDataException e = Util.missingProperty("animeRating", "anime_rating", reader);
                Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"an…ing\",\n            reader)");
                throw e;
            } else if (animePoster == null) {
                JsonDataException e = Util.missingProperty("animePoster", "anime_poster", reader);
                Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"an…ter\",\n            reader)");
                throw e;
            } else if (animeDebut == null) {
                JsonDataException e = Util.missingProperty("animeDebut", "anime_debut", reader);
                Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"an…\", \"anime_debut\", reader)");
                throw e;
            } else if (animeSynopsis == null) {
                JsonDataException e = Util.missingProperty("animeSynopsis", "anime_synopsis", reader);
                Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"an…\"anime_synopsis\", reader)");
                throw e;
            } else if (animeGenres == null) {
                JsonDataException e = Util.missingProperty("animeGenres", "anime_genres", reader);
                Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"an…res\",\n            reader)");
                throw e;
            } else if (animeAltTitles == null) {
                JsonDataException e = Util.missingProperty("animeAltTitles", "anime_alt_titles", reader);
                Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"an…nime_alt_titles\", reader)");
                throw e;
            } else if (index == null) {
                JsonDataException e = Util.missingProperty("index", "index", reader);
                Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"index\", \"index\", reader)");
                throw e;
            } else {
                // Arguments are passed by position in the order AnimeData's constructor declares.
                // The compiler checks types but would not notice two string arguments being
                // swapped.
                return new AnimeData(animeId, animeTimestamp, animeTitle, animeType, animeRating, animePoster, animeDebut, animeSynopsis, animeGenres, animeAltTitles, index);
            }
        } catch (Throwable x0) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw rethrow(x0);
        }
    }

    /**
     * Builds the key table and asks moshi for the three value adapters once, so every later read
     * and write reuses them.
     */
    public AnimeDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("anime_id", "_id", "anime_title", "anime_type", "anime_rating", "anime_poster", "anime_debut", "anime_synopsis", "anime_genres", "anime_alt_titles", "index");
        Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"a…ime_alt_titles\", \"index\")");
        this.options = of;
        // EmptySet means no qualifier annotations, so Moshi returns its plain adapter for String.
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "animeId");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…tySet(),\n      \"animeId\")");
        this.stringAdapter = adapter;
        // Float.TYPE is the primitive float class, not Float.class, so Moshi supplies its adapter
        // for primitive float.
        Class cls = Float.TYPE;
        JsonAdapter<Float> adapter2 = moshi.adapter(cls, EmptySet.INSTANCE, "animeRating");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Float::cla…t(),\n      \"animeRating\")");
        this.floatAdapter = adapter2;
        Class cls2 = Integer.TYPE;
        JsonAdapter<Integer> adapter3 = moshi.adapter(cls2, EmptySet.INSTANCE, "index");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Int::class…ava, emptySet(), \"index\")");
        this.intAdapter = adapter3;
    }

    @Override
    public void toJson(JsonWriter writer, AnimeData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null AnimeData is refused. Wrapping this adapter with nullSafe() writes a JSON null
        // instead.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as options, and every one of the eleven keys is
        // written each time.
        writer.beginObject();
        writer.name("anime_id");
        this.stringAdapter.toJson(writer, value.getAnimeId());
        writer.name("_id");
        this.stringAdapter.toJson(writer, value.getAnimeTimestamp());
        writer.name("anime_title");
        this.stringAdapter.toJson(writer, value.getAnimeTitle());
        writer.name("anime_type");
        this.stringAdapter.toJson(writer, value.getAnimeType());
        writer.name("anime_rating");
        this.floatAdapter.toJson(writer, value.getAnimeRating());
        writer.name("anime_poster");
        this.stringAdapter.toJson(writer, value.getAnimePoster());
        writer.name("anime_debut");
        this.stringAdapter.toJson(writer, value.getAnimeDebut());
        writer.name("anime_synopsis");
        this.stringAdapter.toJson(writer, value.getAnimeSynopsis());
        writer.name("anime_genres");
        this.stringAdapter.toJson(writer, value.getAnimeGenres());
        writer.name("anime_alt_titles");
        this.stringAdapter.toJson(writer, value.getAnimeAltTitles());
        writer.name("index");
        this.intAdapter.toJson(writer, value.getIndex());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The check is on a constant literal and cannot fail. The method returns a fixed label
        // naming the adapted type.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AnimeData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(AnimeData)";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the caller's inferred type make a checked exception look
        // unchecked; at run time the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
