/*
 * Converts between free-form Kotlin values and JSON for kotlinx.serialization. deserialize reads
 * the input as a JsonElement and rebuilds it recursively as maps, lists, strings, booleans, Ints
 * and Doubles. serialize works the other way by checking the runtime type, and it passes map
 * values back through this same object so nested structures recurse. Types it does not list throw
 * SerializationException.
 */
package app.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.serializer

/**
 * PublishedApi lets public inline functions in this module reference the object even though it is
 * internal.
 */
@PublishedApi
internal object AnySerializer : KSerializer<Any> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor("Any", Kb.c_2.a_2)

    override fun deserialize(decoder: Decoder): Any {
        // JsonElement.serializer() only works with a JSON decoder, so this serializer can decode
        // from Json formats only.
        val input = decoder.decodeSerializableValue<JsonElement>(JsonElement.serializer())
        return jsonToValue(input)
    }

    override fun serialize(
        encoder: Encoder,
        value: Any,
    ) {
        // Branch order decides the encoding, and null is not accepted because value is Any.
        when (value) {
            is String -> encoder.encodeString(value)
            is Int -> encoder.encodeInt(value)
            is Float -> encoder.encodeFloat(value)
            is Double -> encoder.encodeDouble(value)
            is Boolean -> encoder.encodeBoolean(value)
            is List<*> -> {
                // An empty list passes this first check and is encoded as a list of strings; ["a",
                // 1] fails both checks and throws.
                if (value.none { it !is String }) {
                    // The unchecked cast holds because every element was just checked to be a
                    // String.
                    encoder.encodeSerializableValue(ListSerializer(serializer<String>()), value as List<String>)
                } else if (value.none { it !is Map<*, *> }) {
                    // Keys are cast to String without a check, and each value is encoded by this
                    // serializer again.
                    encoder.encodeSerializableValue(
                        ListSerializer(MapSerializer(serializer<String>(), AnySerializer)),
                        value as List<Map<String, Any>>,
                    )
                } else {
                    throw SerializationException("Unsupported list type: $value")
                }
            }
            is Map<*, *> -> {
                encoder.encodeSerializableValue(MapSerializer(serializer<String>(), AnySerializer), value as Map<String, Any>)
            }
            else -> {
                throw SerializationException("Unsupported type: $value")
            }
        }
    }

    /**
     * Recurses through the tree, so {"a":[1,"x"]} becomes a map of "a" to the list [1, "x"].
     */
    private fun jsonToValue(element: JsonElement): Any =
        when (element) {
            is JsonObject ->
                element.mapValues { (_, value) ->
                    jsonToValue(value)
                }

            is JsonArray ->
                element.map { value ->
                    jsonToValue(value)
                }

            is JsonPrimitive ->
                if (element.isString) {
                    // Quoted values stay strings even when they read as "true" or "12".
                    element.content
                } else {
                    // The checks run in order: booleans first, then Int, then Double. So 42 stays
                    // Int and 42.5 becomes Double. JSON null matches none of them and throws
                    // "Unknown primitive type".
                    when {
                        element.content.equals("true", ignoreCase = true) || element.content.equals("false", ignoreCase = true) ->
                            element.boolean

                        // Whole numbers in Int range become Int; 3000000000 falls through to
                        // Double.
                        element.intOrNull != null ->
                            element.int

                        // Any other number becomes a Double, so 0.1 and millisecond timestamps
                        // keep their precision.
                        element.content.toDoubleOrNull() != null ->
                            element.content.toDouble()

                        element.content.toFloatOrNull() != null ->
                            element.content.toFloat()

                        else ->
                            throw SerializationException("Unknown primitive type")
                    }
                }
        }
}
