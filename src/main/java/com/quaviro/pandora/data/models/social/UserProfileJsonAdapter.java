/*
 * Converts UserProfile objects to and from JSON objects with Moshi, using three string properties:
 * userId, userName and userPhoto. One shared String adapter handles every field in both
 * directions. The options table built in the constructor lets fromJson match property names by
 * index. Reading accepts keys in any order and ignores unknown ones. It rejects a null or absent
 * value for any of the three, so a UserProfile is only ever built with all three fields non-null.
 */
package com.quaviro.pandora.data.models.social;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileJsonAdapter extends JsonAdapter<UserProfile> {
   /**
    * The names are in options order, so selectName returns 0 for userId, 1 for userName and 2 for
    * userPhoto, matching the switch cases in fromJson. Reordering them here requires reordering
    * those cases.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<String> stringAdapter;

   public UserProfileJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options readerOptions = JsonReader.Options.of("userId", "userName", "userPhoto");
      Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"u\u2026 \"userName\", \"userPhoto\")");
      this.options = readerOptions;
      // The third argument is the property name Moshi uses when reporting on this adapter. The
      // same instance is reused for userName and userPhoto.
      JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "userId");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026ptySet(),\n      \"userId\")");
      this.stringAdapter = (JsonAdapter<String>)adapter;
   }

   @Override
   public void toJson(JsonWriter writer, UserProfile value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Writing a null profile is refused instead of emitting JSON null. Callers that need null
      // output must use the nullSafe wrapper named in the message.
      if (value == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("userId");
      this.stringAdapter.toJson(writer, value.getUserId());
      writer.name("userName");
      this.stringAdapter.toJson(writer, value.getUserName());
      writer.name("userPhoto");
      this.stringAdapter.toJson(writer, value.getUserPhoto());
      writer.endObject();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(UserProfile)".toString();
   }

   @Override public UserProfile fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Each local stays null until its key is read, which is how the checks after the loop tell
      // that a property was absent.
      String userPhoto = null;
      String userName = null;
      String userId = null;
      JsonDataException exception;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         // A result of -1 means the name is none of the three options, so both the name and its
         // whole value, including any nested object or array, are skipped. For
         // {"userId":"7","age":3} the age pair is dropped.
         if (index == -1) {
            reader.skipName();
            reader.skipValue();
         } else {
            switch (index) {
               case 0:
                  userId = (String)this.stringAdapter.fromJson(reader);
                  // An explicit JSON null is rejected here as an unexpected null, which is
                  // distinct from a missing key reported after the loop. If a key appears twice,
                  // the later value overwrites the earlier one.
                  if (userId == null) {
                     exception = Util.unexpectedNull("userId", "userId", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"use\u2026        \"userId\", reader)");
                     throw exception;
                  }
                  break;
               case 1:
                  userName = (String)this.stringAdapter.fromJson(reader);
                  if (userName == null) {
                     exception = Util.unexpectedNull("userName", "userName", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"use\u2026      \"userName\", reader)");
                     throw exception;
                  }
                  break;
               case 2:
                  userPhoto = (String)this.stringAdapter.fromJson(reader);
                  if (userPhoto == null) {
                     exception = Util.unexpectedNull("userPhoto", "userPhoto", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"use\u2026     \"userPhoto\", reader)");
                     throw exception;
                  }
                  break;
            }
         }
      }

      reader.endObject();
      // The checks run in this order, so only the first missing property is reported: for
      // {"userId":"7"} the error names userName, not userPhoto.
      if (userId == null) {
         exception = Util.missingProperty("userId", "userId", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"userId\", \"userId\", reader)");
         throw exception;
      } else if (userName == null) {
         exception = Util.missingProperty("userName", "userName", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"us\u2026ame\", \"userName\", reader)");
         throw exception;
      } else if (userPhoto == null) {
         exception = Util.missingProperty("userPhoto", "userPhoto", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"us\u2026to\", \"userPhoto\", reader)");
         throw exception;
      } else {
         return new UserProfile(userId, userName, userPhoto);
      }
   }
}
