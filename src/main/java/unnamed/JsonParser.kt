package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Lenient readers for provider JSON: a missing or mistyped field reads as null. */
object JsonParser {
    @JvmStatic
    fun parse(text: String): JsonElement = Json.parseToJsonElement(text)

    @JvmStatic
    fun objectOrNull(element: JsonElement?, key: String): JsonObject? = (element as? JsonObject)?.get(key) as? JsonObject

    @JvmStatic
    fun arrayOrNull(element: JsonElement?, key: String): JsonArray? = (element as? JsonObject)?.get(key) as? JsonArray

    @JvmStatic
    fun stringOrNull(element: JsonElement?, key: String): String? = contentOrNull((element as? JsonObject)?.get(key))

    @JvmStatic
    fun booleanOrNull(element: JsonElement?, key: String): Boolean? =
        when (val value = contentOrNull((element as? JsonObject)?.get(key))) {
            "true" -> true
            "false" -> false
            else -> null
        }

    @JvmStatic
    fun intOrNull(element: JsonElement?, key: String): Int? =
        contentOrNull((element as? JsonObject)?.get(key))?.toDoubleOrNull()?.toInt()

    /** The text of a primitive; null for JSON null, objects and arrays. */
    @JvmStatic
    fun contentOrNull(element: JsonElement?): String? =
        if (element is JsonPrimitive && element !is JsonNull) element.content else null

    /** The objects of an array, skipping other entries. */
    @JvmStatic
    fun objects(array: JsonArray?): List<JsonObject> = array.orEmpty().filterIsInstance<JsonObject>()

    @JvmStatic
    fun firstObject(array: JsonArray?): JsonObject? = objects(array).firstOrNull()
}
