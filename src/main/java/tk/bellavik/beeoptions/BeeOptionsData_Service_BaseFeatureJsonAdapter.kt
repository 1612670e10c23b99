/*
 * Converts BeeOptionsData.Service.BaseFeature to and from a JSON object whose only recognised key
 * is code, a required string. fromJson skips every other key and throws if code is null or absent.
 * toJson writes just that one key.
 */
package tk.bellavik.beeoptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [BeeOptionsData.Service.BaseFeature].
 */
class BeeOptionsData_Service_BaseFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<BeeOptionsData.Service.BaseFeature>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): BeeOptionsData.Service.BaseFeature {
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                // If code appears more than once, the last value is kept.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
            }
        }
        reader.endObject()

        // An object with no code key, even an empty {}, fails here with missingProperty once the
        // reader has consumed it.
        return BeeOptionsData.Service.BaseFeature(code = code ?: throw Util.missingProperty("code", "code", reader))
    }

    override fun toJson(writer: JsonWriter, value: BeeOptionsData.Service.BaseFeature?) {
        // Writing a null BaseFeature throws here instead of emitting a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code"); stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * The capacity 56 is the exact result length: 21 for "GeneratedJsonAdapter(", 34 for the type
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("BeeOptionsData.Service.BaseFeature").append(')')
    }
}
