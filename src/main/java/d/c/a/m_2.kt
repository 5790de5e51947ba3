/*
 * Chooses a converter for each value and serializes it, acting as the registry that e_2 calls back
 * into for nested values. c asks b for a converter, then invokes that converter's toJson by
 * reflection. b tries converters in order: one registered in e_4 for an annotation on the
 * property's field, then the first converter in d_4 accepting the value's class, then one
 * accepting the property's declared class, and finally e_2. EnumConverter comes first in d_4
 * because e_2 accepts everything.
 */
package d.c.a

import com.beust.klaxon.Converter
import com.beust.klaxon.EnumConverter
import com.beust.klaxon.KlaxonException
import com.beust.klaxon.PropertyStrategy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.full.functions
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaType

class m_2 {
  init {
    ArrayList<Any>()
  }

  /**
   * Holds the PropertyStrategy filters that e_2 requires every written property to pass.
   */
  val a_4 = ArrayList<PropertyStrategy>()
  val b = HashMap<String, Any>()
  val c = e_2(this, b)
  val d_4: ArrayList<Converter> = arrayListOf(EnumConverter(), c)
  /**
   * Maps an annotation class to the converter used for fields carrying that annotation.
   */
  val e_4 = HashMap<KClass<out Annotation>, Converter>()

  fun b(value: Any, prop: KProperty<*>?) : Converter {
    val valueKclass = value.javaClass
    var propClass: Class<*>? = null
    val annotationBasedConverter = if (prop != null && prop.returnType.classifier is KClass<*>) {
      val classifier = (prop.returnType.classifier as KClass<*>)
      propClass = classifier.java
      // The !! requires the property to have either a getter method or a backing field.
      val declaringClass = (prop.getter.javaMethod?.declaringClass ?: prop.javaField?.declaringClass)!!
      val annotations = try {
        declaringClass.getDeclaredField(prop.name).declaredAnnotations
      } catch (e: NoSuchFieldException) {
        emptyArray<Annotation>()
      }
      val conv = annotations.mapNotNull { e_4[it.annotationClass] }
      conv.firstOrNull()
    } else {
      null
    }
    return annotationBasedConverter
        ?: a(valueKclass, prop)
        ?: propClass?.let { a(it, prop) }
        ?: c
  }

  /**
   * A null value gives "null" without consulting any converter.
   */
  fun c(value: Any?, prop: KProperty<*>? = null) : String {
    val pairCollection = value?.let {
      val converter = b(it, prop)
      // The converter's serializing function is looked up by its name
      val fun1 = (
          converter::class.functions.find { function -> function.name == "toJson" } ?: throw KlaxonException("Couldn't find a toJson() function on converter $converter"))
      fun1.call(converter, value) as String
    }
    return pairCollection ?: "null"
  }

  fun a(
      kclass: Class<*>,
      prop: KProperty<*>?
  ) : Converter? {
    // The property's declared type wins when it is a plain class. For a List<String> property,
    // javaType is a ParameterizedType, so kclass is used.
    val type = (prop?.returnType?.javaType as? Class<*>) ?: kclass
    return d_4.find { it.canConvert(type) }
  }
}
