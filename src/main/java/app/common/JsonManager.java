/*
 * A JSON helper with two back ends. One Moshi instance is built at class load for typed adapters,
 * and Klaxon parses text into a JsonAccess wrapper and writes maps as JSON objects. The Companion
 * does the work, while the static methods, the instance and parser fields and the extra getters
 * forward to it or return that same Moshi. Most Companion methods report their elapsed
 * milliseconds through LogFormatter.
 */
package app.common;

import app.common.IntZeroWhenNullAdapter;

import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.util.JsonAccess;
import app.util.moshi.EnumJsonAdapterFactory;
import app.util.text.LogFormatter;

public final class JsonManager {
   public static final JsonManager.Companion Companion;
   public static final com.squareup.moshi.Moshi moshi;

   static {
      long startTime = System.currentTimeMillis();
      // Companion is assigned before the Moshi build so the requireNonNull check sees it. Both
      // fields are set before the instance and parser field initializers below run.
      Companion = new JsonManager.Companion(null);
      long accessStartTime = System.currentTimeMillis();
      Objects.requireNonNull(Companion);
      long buildStartTime = System.currentTimeMillis();
      // Moshi consults adapters in the order they were added. IntZeroWhenNullAdapter and
      // EnumJsonAdapterFactory therefore win, and the reflective KotlinJsonAdapterFactory must
      // stay last as the fallback.
      com.squareup.moshi.Moshi builtMoshi = new com.squareup.moshi.Moshi.Builder().add(new IntZeroWhenNullAdapter())
            .add(new EnumJsonAdapterFactory()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build();
      LogFormatter.reportTwoElapsed(buildStartTime, "com.soldalio.naren.common.JsonManager$Companion.buildMoshi", accessStartTime, "com.soldalio.naren.common.JsonManager$Companion.access$buildMoshi");
      moshi = builtMoshi;
      LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.JsonManager.<clinit>");
   }

   public static final class Companion {
      public final JsonAccess deserialize(String json) {
         long startTime = System.currentTimeMillis();
         Object parsed = null;
         // A null string skips parsing and returns a JsonAccess that wraps null instead of
         // throwing.
         if (json != null) {
            java.util.List<com.beust.klaxon.PathMatcher> pathMatchers = java.util.Collections.emptyList();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pathMatchers, "pathMatchers");
            com.beust.klaxon.Parser parser = com.beust.klaxon.Parser.Companion.invoke(pathMatchers, null, false);
            StringBuilder rawValue = new StringBuilder(json);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            StringReader reader = new StringReader(rawValue.toString());

            try {
               // Klaxon returns the top-level value, for example a JsonObject for "{...}" or a
               // JsonArray for "[...]".
               parsed = parser.parse(reader);
            } catch (Throwable error) {
               // On a parse error the reader is closed and the same Throwable is rethrown, so
               // malformed JSON reaches the caller rather than a JsonAccess.
               try {
                  throw error;
               } finally {
                  kotlin.io.CloseableKt.closeFinally(reader, error);
               }
            }

            kotlin.io.CloseableKt.closeFinally(reader, null);
         }

         JsonAccess result = new JsonAccess(parsed);
         LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.JsonManager$Companion.deserialize");
         return result;
      }

      public final String serialize(com.beust.klaxon.JsonObject json) {
         long startTime = System.currentTimeMillis();
         // With both Klaxon flags off the output is compact, for example {"a":1}.
         String result = json.toJsonString(false, false);
         LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.JsonManager$Companion.serialize");
         return result;
      }

      public final String serializeMap(Map<String, ? extends Object> map) {
         long startTime = System.currentTimeMillis();
         // The map is copied into a LinkedHashMap, so key order follows the source map's iteration
         // order. A null map fails at that copy.
         String result = JsonManager.Companion.serialize(new com.beust.klaxon.JsonObject(new java.util.LinkedHashMap<String, Object>(map)));
         LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.JsonManager$Companion.serialize");
         return result;
      }

      public final com.squareup.moshi.Moshi getMoshi() {
         long startTime = System.currentTimeMillis();
         long accessStartTime = System.currentTimeMillis();
         com.squareup.moshi.Moshi result = JsonManager.moshi;
         LogFormatter.reportTwoElapsed(accessStartTime, "com.soldalio.naren.common.JsonManager.access$getMoshi$cp", startTime, "com.soldalio.naren.common.JsonManager$Companion.getMoshi");
         return result;
      }

      /** The same Moshi under the names other callers use. */
      public final com.squareup.moshi.Moshi getSerializer() {
         return JsonManager.moshi;
      }

      public final com.squareup.moshi.Moshi getParser() {
         return JsonManager.moshi;
      }

      public final String toJson(Map<String, ? extends Object> map) {
         return serializeMap(map);
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         long startTime = System.currentTimeMillis();
         long initStartTime = System.currentTimeMillis();
         LogFormatter.reportTwoElapsed(initStartTime, "com.soldalio.naren.common.JsonManager$Companion.<init>", startTime, "com.soldalio.naren.common.JsonManager$Companion.<init>");
      }
   }

   /** The companion under the name other callers use. */
   public static final JsonManager.Companion instance = Companion;
   /**
    * This field captures moshi at class load. Java runs these field initializers after the static
    * block above; moving them above the block would leave them null.
    */
   public static final com.squareup.moshi.Moshi parser = moshi;

   public static com.squareup.moshi.Moshi getMoshi() {
      return moshi;
   }

   public static com.squareup.moshi.Moshi moshi() {
      return moshi;
   }

   public static com.squareup.moshi.Moshi parser() {
      return moshi;
   }

   /** Any value as JSON through Moshi (a Map goes through Klaxon, like serializeMap). */
   @SuppressWarnings("unchecked")
   public static String toJson(Object value) {
      // A null value becomes the JSON literal null without using either library.
      if (value == null) return "null";
      // Maps go through Klaxon, so they serialize exactly like serializeMap. The cast is
      // unchecked, so key types are not verified here.
      if (value instanceof Map) return Companion.serializeMap((Map<String, ? extends Object>) value);
      // Moshi's Object adapter dispatches on the value's runtime type. The value's class therefore
      // needs an adapter from the registered factories or from Moshi's built-ins.
      return moshi.adapter(Object.class).toJson(value);
   }

   public static String toJsonString(Object value) {
      return toJson(value);
   }

   public static JsonAccess deserialize(String json) {
      return Companion.deserialize(json);
   }

   public static JsonAccess parse(String json) {
      return Companion.deserialize(json);
   }

   public static String serializeMap(Map<String, ? extends Object> map) {
      return Companion.serializeMap(map);
   }
}
