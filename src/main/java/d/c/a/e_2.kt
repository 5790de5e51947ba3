/*
 * Writes any value as a JSON string, as a Klaxon Converter whose canConvert accepts every class,
 * so m_2 falls back to it. Strings and enums are escaped and quoted, while booleans, the listed
 * number types and BigInteger are written as they are. Arrays, collections and map values are
 * serialized one by one back through m_2.c. Any other object is written as a JSON object built
 * from its reflected properties. Because nested values go through m_2.c, each of them gets m_2's
 * own converter choice, including annotation-based ones.
 */
package d.c.a

import com.beust.klaxon.Annotations
import com.beust.klaxon.Converter
import com.beust.klaxon.Json
import com.beust.klaxon.JsonValue
import com.beust.klaxon.Render
import java.math.BigInteger
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberProperties

class e_2(klaxon: m_2, allPaths: HashMap<String, Any>) : Converter {
  val a_4: m_2 = klaxon

  override fun toJson(value: Any) : String {
    // Joins already-serialized items between the given brackets, e.g. items "1" and "2" with "["
    // and "]" give "[1, 2]".
    val collectionJoiner = { col: Collection<*>, begin: String, end: String ->
      StringBuilder().append(begin).append(col.joinToString(", ")).append(end).toString()
    }

    return when (value) {
      is String -> {
        val escapedString = Render.escapeString(value.toString())
        StringBuilder().append("\"").append(escapedString).append("\"").toString()
      }
      is Enum<*> -> {
        // Enums are written using toString(), which is the constant's name unless the enum
        // overrides it.
        val escapedString = Render.escapeString(value.toString())
        StringBuilder().append("\"").append(escapedString).append("\"").toString()
      }
      is Boolean, is Int, is Long, is Double, is Float -> {
        value.toString()
      }
      is Array<*> -> {
        val strings = value.map { a_4.c(it) }
        collectionJoiner(strings, "[", "]")
      }
      is Collection<*> -> {
        val strings = value.map { a_4.c(it) }
        collectionJoiner(strings, "[", "]")
      }
      is Map<*, *> -> {
        val strings = value.entries.map {
          // A null map value becomes the literal null; keys are quoted using their toString().
          val v = it.value?.let { entryValue -> a_4.c(entryValue) } ?: "null"
          StringBuilder().append('"').append(it.key)
              .append('"').append(": ").append(v).toString()
        }
        collectionJoiner(strings, "{", "}")
      }
      is BigInteger -> {
        value.toString()
      }
      else -> {
        val strings = mutableListOf<String>()
        val kc = value::class
        val propertyStrategies = a_4.a_4
        // If reflection on the class fails, the object is written as {}.
        val members = try {
          // Sorting by name fixes the order of fields in the output.
          kc.memberProperties.sortedBy { it.name }
        } catch (e: Throwable) { listOf<KProperty1<*, *>>() }
        // Public properties are kept unless marked ignored. Private ones are kept only when they
        // carry @Json and are not marked ignored.
        val filteredVisibilityMembers = members.filter {
          val ignored = it.findAnnotation<Json>()?.ignored
          (it.visibility == KVisibility.PUBLIC && ignored != true)
              || (it.visibility == KVisibility.PRIVATE && ignored == false)
        }
        // A property is written only when every PropertyStrategy registered in m_2.a_4 accepts it;
        // with none registered, all pass.
        val propNames = filteredVisibilityMembers.filter { propertyStrategies.all { ps -> ps.accept(it) } }
        for (property in propNames) {
          val value = property.getter.call(value)
          // A null value is skipped only when its @Json annotation turns off serializeNull;
          // without an annotation, null is written.
          val ignore = Annotations.findJsonAnnotation(kc, property.name)?.let { !it.serializeNull && value == null }
          if (true == ignore) {
            continue
          }
          // Passing the property lets m_2 pick a converter from the property's annotations or
          // declared type.
          val valueAsString = a_4.c(value, property)
          val jsonAnnotation = Annotations.findJsonAnnotation(kc, property.name)
          val fieldName = if (jsonAnnotation != null
              && jsonAnnotation.name != "Klaxon:This field was not initialized!@#$%^&*()_+AIS8X9A4NT") {
            jsonAnnotation.name
          } else {
            property.name
          }
          // For example, a property count holding 2 gives "count" : 2.
          strings.add("\"$fieldName\" : $valueAsString")
        }
        collectionJoiner(strings, "{", "}")
      }
    }
  }

  override fun canConvert(cls: Class<*>): Boolean {
    // Because this accepts any class, it must stay after more specific converters in m_2.d_4, or
    // it would shadow them.
    return true
  }

  /** Klaxon's Converter also reads; nothing here reads through this copy, so the parsed value is returned as it is. */
  override fun fromJson(jv: JsonValue): Any? = jv.inside
}
