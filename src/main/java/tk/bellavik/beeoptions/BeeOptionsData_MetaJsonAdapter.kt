/*
 * Converts BeeOptionsData.Meta to and from a JSON object with the keys code, message and status.
 * fromJson reads the keys in any order into locals and builds the Meta only after the object
 * closes. toJson writes the three keys in a fixed order. Every call reuses the adapters obtained
 * from the Moshi instance at construction.
 */
package tk.bellavik.beeoptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [BeeOptionsData.Meta].
 */
class BeeOptionsData_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<BeeOptionsData.Meta>() {

    /**
     * The key order fixes the indices 0, 1 and 2 that fromJson's when branches test, so adding or
     * reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): BeeOptionsData.Meta {
        var code: Int? = null
        var message: String? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for keys not in options, and both name and value are
                    // skipped, so extra input fields are ignored.
                    reader.skipName(); reader.skipValue()
                }

                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // message is the only property that may be null or absent.
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()

        // A required key that never appeared fails here with missingProperty. If a key repeats,
        // its last value wins.
        return BeeOptionsData.Meta(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message,
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BeeOptionsData.Meta?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code"); intAdapter.toJson(writer, value.code)
        writer.name("message"); nullableStringAdapter.toJson(writer, value.message)
        writer.name("status"); stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact result length: 21 for "GeneratedJsonAdapter(", 19 for the type
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BeeOptionsData.Meta").append(')')
    }
}
