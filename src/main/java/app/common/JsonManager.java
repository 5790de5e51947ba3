package app.common;

import com.soldalio.naren.util.moshi.IntZeroWhenNullAdapter;

import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.util.JsonAccess;
import app.util.json.AppJsonAdapterFactory;
import app.util.text.LogFormatter;

/**
 * The static initializer builds the shared Moshi instance once, when the class loads. Any
 * signature problem on the adapter therefore fails class initialization.
 */
public final class JsonManager {
   public static final JsonManager.Companion Companion;
   public static final d.c0.a.g0 moshi;

   static {
      long startTime = System.currentTimeMillis();
      Companion = new JsonManager.Companion(null);
      long accessStartTime = System.currentTimeMillis();
      Objects.requireNonNull(Companion);
      long buildStartTime = System.currentTimeMillis();
      d.c0.a.g0.a builder = new d.c0.a.g0.a();
      IntZeroWhenNullAdapter adapter = new IntZeroWhenNullAdapter();
      ArrayList<d.c0.a.a.b> toJsonMethods = new ArrayList<>();
      ArrayList<d.c0.a.a.b> fromJsonMethods = new ArrayList<>();
      // Collect the annotated @ToJson and @FromJson methods of the adapter and its superclasses
      for (Class<?> type = IntZeroWhenNullAdapter.class; type != Object.class; type = type.getSuperclass()) {
         for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(d.c0.a.i0.class)) {
               method.setAccessible(true);
               Type genericReturnType = method.getGenericReturnType();
               Type[] genericParameterTypes = method.getGenericParameterTypes();
               Annotation[][] parameterAnnotations = method.getParameterAnnotations();
               d.c0.a.a.b toJsonMethod;
               // This is the writer form: a JsonWriter first, a void return, and any extra
               // parameters from index 2 on being delegate adapters. The value type is parameter
               // 1.
               if (genericParameterTypes.length >= 2 && genericParameterTypes[0] == d.c0.a.d0.class
                     && genericReturnType == void.class && d.c0.a.a.c(2, genericParameterTypes)) {
                  Set qualifiers = d.c0.a.j0.b.g(parameterAnnotations[1]);
                  toJsonMethod = new d.c0.a.b(genericParameterTypes[1], qualifiers, adapter, method, genericParameterTypes.length,
                        2, true);
               } else {
                  // Otherwise only the one-argument value form is allowed, and it must return a
                  // value. For example, int toJson(Integer) passes, but void toJson(Integer)
                  // throws.
                  if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                     throw new IllegalArgumentException("Unexpected signature for " + method
                           + ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n");
                  }
                  Set<Annotation> noAnnotations = d.c0.a.j0.b.a_4;
                  Set returnQualifiers = d.c0.a.j0.b.g(method.getAnnotations());
                  Set qualifiers = d.c0.a.j0.b.g(parameterAnnotations[0]);
                  boolean nullable = d.c0.a.j0.b.e(parameterAnnotations[0]);
                  toJsonMethod = new d.c0.a.c(genericParameterTypes[0], qualifiers, adapter, method, genericParameterTypes.length,
                        1, nullable, genericParameterTypes, genericReturnType, qualifiers, returnQualifiers);
               }
               // Two @ToJson methods for the same type and qualifiers would be ambiguous, so the
               // second one is rejected rather than silently shadowing the first.
               d.c0.a.a.b conflicting = d.c0.a.a.b(toJsonMethods, toJsonMethod.a, toJsonMethod.b_4);
               if (conflicting != null) {
                  throw new IllegalArgumentException(LogFormatter.newBuilder("Conflicting @ToJson methods:\n    ")
                        .append(conflicting.d_4).append("\n    ").append(toJsonMethod.d_4).toString());
               }
               toJsonMethods.add(toJsonMethod);
            }
            if (method.isAnnotationPresent(d.c0.a.p_2.class)) {
               method.setAccessible(true);
               Type genericReturnType = method.getGenericReturnType();
               Set<Annotation> noAnnotations = d.c0.a.j0.b.a_4;
               Set returnQualifiers = d.c0.a.j0.b.g(method.getAnnotations());
               Type[] genericParameterTypes = method.getGenericParameterTypes();
               Annotation[][] parameterAnnotations = method.getParameterAnnotations();
               d.c0.a.a.b fromJsonMethod;
               // This is the reader form: a JsonReader first and a non-void return. The produced
               // type is the return type.
               if (genericParameterTypes.length >= 1 && genericParameterTypes[0] == d.c0.a.z.class
                     && genericReturnType != void.class && d.c0.a.a.c(1, genericParameterTypes)) {
                  fromJsonMethod = new d.c0.a.d_2(genericReturnType, returnQualifiers, adapter, method, genericParameterTypes.length, 1,
                        true);
               } else {
                  if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                     throw new IllegalArgumentException("Unexpected signature for " + method
                           + ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n");
                  }
                  Set qualifiers = d.c0.a.j0.b.g(parameterAnnotations[0]);
                  boolean nullable = d.c0.a.j0.b.e(parameterAnnotations[0]);
                  fromJsonMethod = new d.c0.a.e_2(genericReturnType, returnQualifiers, adapter, method, genericParameterTypes.length, 1,
                        nullable, genericParameterTypes, genericReturnType, qualifiers, returnQualifiers);
               }
               d.c0.a.a.b conflicting = d.c0.a.a.b(fromJsonMethods, fromJsonMethod.a, fromJsonMethod.b_4);
               if (conflicting != null) {
                  throw new IllegalArgumentException(LogFormatter.newBuilder("Conflicting @FromJson methods:\n    ")
                        .append(conflicting.d_4).append("\n    ").append(fromJsonMethod.d_4).toString());
               }
               fromJsonMethods.add(fromJsonMethod);
            }
         }
      }
      // An adapter with no annotated methods would register nothing, so it is treated as a
      // configuration error.
      if (toJsonMethods.isEmpty() && fromJsonMethods.isEmpty()) {
         throw new IllegalArgumentException(LogFormatter.appendClassName(IntZeroWhenNullAdapter.class,
               LogFormatter.newBuilder("Expected at least one @ToJson or @FromJson method on ")));
      }
      // Registration order matters: factories added earlier are consulted first, so the custom int
      // adapter takes precedence over the app factory and the Kotlin reflection factory.
      builder.a(new d.c0.a.a(toJsonMethods, fromJsonMethods));
      builder.a(new AppJsonAdapterFactory());
      d.c0.a.k0.a.b kotlinFactory = new d.c0.a.k0.a.b();
      builder.a.add(kotlinFactory);
      d.c0.a.g0 builtMoshi = new d.c0.a.g0(builder);
      e.x.c.j_2.d(builtMoshi, "Moshi.Builder()\n//      …\n                .build()");
      LogFormatter.reportTwoElapsed(buildStartTime, "com.soldalio.naren.common.JsonManager$Companion.buildMoshi", accessStartTime, "com.soldalio.naren.common.JsonManager$Companion.access$buildMoshi");
      moshi = builtMoshi;
      LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.JsonManager.<clinit>");
   }

   public static final class Companion {
      /**
       * A null json yields a JsonAccess wrapping null instead of throwing. Parse errors propagate
       * after the reader is closed.
       */
      public final JsonAccess deserialize(String json) {
         long startTime = System.currentTimeMillis();
         Object parsed = null;
         if (json != null) {
            e.t.o_2 pathMatchers = e.t.o_2.a_4;
            e.x.c.j_2.e(pathMatchers, "pathMatchers");
            d.c.a.a parser = new d.c.a.a(pathMatchers, null, false);
            StringBuilder rawValue = new StringBuilder(json);
            e.x.c.j_2.e(rawValue, "rawValue");
            StringReader reader = new StringReader(rawValue.toString());

            try {
               parsed = parser.a(reader);
            } catch (Throwable error) {
               // Rethrows the original error, with the reader closed in finally. The error is
               // passed along so that a failure while closing can be attached to it rather than
               // replacing it.
               try {
                  throw error;
               } finally {
                  o.a.a.i.a.A(reader, error);
               }
            }

            // Normal-path close. It is reached only when parsing succeeded.
            o.a.a.i.a.A(reader, null);
         }

         JsonAccess result = new JsonAccess(parsed);
         LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.JsonManager$Companion.deserialize");
         return result;
      }

      public final String serialize(d.c.a.j_2 json) {
         long startTime = System.currentTimeMillis();
         String result = j.y.a.U(json, false, false, 3, null);
         LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.JsonManager$Companion.serialize");
         return result;
      }

      /**
       * Converts the map into a JSON tree first and then reuses serialize, so both paths give the
       * same output format.
       */
      public final String serializeMap(Map<String, ? extends Object> map) {
         long startTime = System.currentTimeMillis();
         String result = JsonManager.Companion.serialize(j.y.a.b(map));
         LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.JsonManager$Companion.serialize");
         return result;
      }

      public final d.c0.a.g0 getMoshi() {
         long startTime = System.currentTimeMillis();
         long accessStartTime = System.currentTimeMillis();
         d.c0.a.g0 result = JsonManager.moshi;
         LogFormatter.reportTwoElapsed(accessStartTime, "com.soldalio.naren.common.JsonManager.access$getMoshi$cp", startTime, "com.soldalio.naren.common.JsonManager$Companion.getMoshi");
         return result;
      }

      public Companion(e.x.c.f marker) {
         long startTime = System.currentTimeMillis();
         long initStartTime = System.currentTimeMillis();
         LogFormatter.reportTwoElapsed(initStartTime, "com.soldalio.naren.common.JsonManager$Companion.<init>", startTime, "com.soldalio.naren.common.JsonManager$Companion.<init>");
      }
   }
}
