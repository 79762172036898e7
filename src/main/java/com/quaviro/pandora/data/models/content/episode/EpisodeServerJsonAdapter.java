/*
 * Converts between a JSON object and an EpisodeServer through Moshi, reading five keys that are
 * all required and non-null. The first fromJson call finds EpisodeServer's nine-parameter
 * constructor by reflection and caches it in constructorRef, and later calls reuse it. Besides the
 * five JSON values, the constructor receives two null Booleans, an int mask of -1 and a null
 * marker, none of which come from the input. toJson writes the same five keys in table order.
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

public final class EpisodeServerJsonAdapter extends JsonAdapter<EpisodeServer> {
    /**
     * Obtained for primitive boolean. server_allow_mobile is still read into a boxed Boolean, so a
     * null can be caught before unboxing.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Filled on first use and volatile, so other threads see the stored constructor; a race only
     * repeats the same lookup.
     */
    public volatile Constructor<EpisodeServer> constructorRef;
    /**
     * Positions match the case numbers: 0 is episode_id, 2 is server_allow_mobile and 4 is
     * server_url.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    @Override // com.squareup.moshi.JsonAdapter
    public EpisodeServer fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Boolean serverAllowMobile = null;
            String serverUrl = null;
            String serverId = null;
            String serverTitle = null;
            String episodeId = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are skipped, name and value, so the reader is positioned on
                        // the next key.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        episodeId = this.stringAdapter.fromJson(reader);
                        if (episodeId == null) {
                            // Property name and JSON key are both the snake_case key, so error
                            // messages show the same text twice.
                            JsonDataException unexpectedNull = Util.unexpectedNull("episode_id", "episode_id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "Util.unexpectedNull(\"epi…    \"episode_id\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 1:
                        serverTitle = this.stringAdapter.fromJson(reader);
                        if (serverTitle == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("server_title", "server_title", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "Util.unexpectedNull(\"ser…, \"server_title\", reader)");
                            throw unexpectedNull2;
                        }
                        break;
                    case 2:
                        serverAllowMobile = this.booleanAdapter.fromJson(reader);
                        if (serverAllowMobile == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("server_allow_mobile", "server_allow_mobile", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "Util.unexpectedNull(\"ser…er_allow_mobile\", reader)");
                            throw unexpectedNull3;
                        }
                        break;
                    case 3:
                        serverId = this.stringAdapter.fromJson(reader);
                        if (serverId == null) {
                            JsonDataException unexpectedNull4 = Util.unexpectedNull("server_id", "server_id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "Util.unexpectedNull(\"ser…     \"server_id\", reader)");
                            throw unexpectedNull4;
                        }
                        break;
                    case 4:
                        serverUrl = this.stringAdapter.fromJson(reader);
                        if (serverUrl == null) {
                            JsonDataException unexpectedNull5 = Util.unexpectedNull("server_url", "server_url", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "Util.unexpectedNull(\"ser…    \"server_url\", reader)");
                            throw unexpectedNull5;
                        }
                        break;
                }
            }
            reader.endObject();
            // Lookup runs before the required fields are checked, so the first call pays for
            // reflection even if the object turns out invalid.
            Constructor<EpisodeServer> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameters are String, String, primitive boolean, String, String, two boxed
                // Booleans, the int mask and the marker class. A change to that constructor makes
                // this lookup throw NoSuchMethodException.
                constructor = EpisodeServer.class.getDeclaredConstructor(String.class, String.class, Boolean.TYPE, String.class, String.class, Boolean.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "EpisodeServer::class.jav…his.constructorRef = it }");
            }
            // Slots 0 to 4 follow the options order. Each field is checked just before its slot is
            // filled, so an empty object fails on episode_id.
            Object[] args = new Object[9];
            if (episodeId == null) {
                JsonDataException missingProperty = Util.missingProperty("episode_id", "episode_id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "Util.missingProperty(\"ep…d\", \"episode_id\", reader)");
                throw missingProperty;
            }
            args[0] = episodeId;
            if (serverTitle == null) {
                JsonDataException missingProperty2 = Util.missingProperty("server_title", "server_title", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "Util.missingProperty(\"se…, \"server_title\", reader)");
                throw missingProperty2;
            }
            args[1] = serverTitle;
            if (serverAllowMobile == null) {
                JsonDataException missingProperty3 = Util.missingProperty("server_allow_mobile", "server_allow_mobile", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty3, "Util.missingProperty(\"se…er_allow_mobile\", reader)");
                throw missingProperty3;
            }
            // Boxed again for the primitive boolean parameter; reflection unboxes it when
            // invoking.
            args[2] = Boolean.valueOf(serverAllowMobile.booleanValue());
            if (serverId == null) {
                JsonDataException missingProperty4 = Util.missingProperty("server_id", "server_id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty4, "Util.missingProperty(\"se…id\", \"server_id\", reader)");
                throw missingProperty4;
            }
            args[3] = serverId;
            if (serverUrl == null) {
                JsonDataException missingProperty5 = Util.missingProperty("server_url", "server_url", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty5, "Util.missingProperty(\"se…l\", \"server_url\", reader)");
                throw missingProperty5;
            }
            args[4] = serverUrl;
            // The two Boolean parameters get null because no JSON key feeds them.
            args[5] = null;
            args[6] = null;
            // Every bit is set, and no key changes this value before it reaches the constructor's
            // int parameter.
            args[7] = -1;
            args[8] = null;
            // Exceptions thrown by the constructor arrive wrapped in InvocationTargetException and
            // leave through rethrow unchanged.
            EpisodeServer newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…mask0,\n        null\n    )");
            return newInstance;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public EpisodeServerJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("episode_id", "server_title", "server_allow_mobile", "server_id", "server_url");
        Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"e…server_id\", \"server_url\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "episode_id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…et(),\n      \"episode_id\")");
        this.stringAdapter = adapter;
        JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "server_allow_mobile");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Boolean::c…   \"server_allow_mobile\")");
        this.booleanAdapter = adapter2;
    }

    @Override
    public void toJson(JsonWriter writer, EpisodeServer value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            // A null EpisodeServer is refused; nullSafe() on this adapter would write a JSON null
            // instead.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Only these five keys are written, so the two Boolean constructor arguments never appear
        // in the output.
        writer.beginObject();
        writer.name("episode_id");
        this.stringAdapter.toJson(writer, value.getEpisode_id());
        writer.name("server_title");
        this.stringAdapter.toJson(writer, value.getServer_title());
        writer.name("server_allow_mobile");
        this.booleanAdapter.toJson(writer, value.getServer_allow_mobile());
        writer.name("server_id");
        this.stringAdapter.toJson(writer, value.getServer_id());
        writer.name("server_url");
        this.stringAdapter.toJson(writer, value.getServer_url());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The literal cannot be null, so the check never fails and a fixed label is returned.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(EpisodeServer)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(EpisodeServer)";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the caller's inferred type hides a checked exception from the compiler; at
        // run time the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
