/*
 * Maps BeeOptionsData.Service to and from a JSON object with fourteen keys. fromJson stores each
 * recognised key in a local, decoding it with one of six adapters that properties of the same type
 * share. It builds the Service after the object ends. Eight properties are required and fail on
 * null or absence. The other six, category, entityDesc, expDate, rcRate, rcRatePeriod and
 * rcRatePeriodText, stay null when missing. toJson writes all fourteen keys in the same order as
 * options.
 */
package tk.bellavik.beeoptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [BeeOptionsData.Service]; the base features list is
 * read through a parameterized `List<BaseFeature>` adapter.
 */
class BeeOptionsData_ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<BeeOptionsData.Service>() {

    /**
     * Each key's position is the number its fromJson branch tests, from 0 for archiveInd to 13 for
     * viewInd, so this list and those branches must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "archiveInd",
        "baseFeatures",
        "category",
        "effDate",
        "entityDesc",
        "entityName",
        "expDate",
        "name",
        "rcRate",
        "rcRatePeriod",
        "rcRatePeriodText",
        "removeInd",
        "sdbSize",
        "viewInd",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "archiveInd",
    )

    /**
     * The parameterized List type makes Moshi read a JSON array and decode each element with the
     * adapter it supplies for BaseFeature.
     */
    private val listOfBaseFeatureAdapter: JsonAdapter<List<BeeOptionsData.Service.BaseFeature>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BeeOptionsData.Service.BaseFeature::class.java),
        emptySet(),
        "baseFeatures",
    )

    /**
     * This adapter is shared by the five optional text properties: category, entityDesc, expDate,
     * rcRatePeriod and rcRatePeriodText.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "category",
    )

    /**
     * This adapter is shared by the five required text properties: effDate, entityName, name,
     * removeInd and viewInd.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "effDate")

    /**
     * The boxed Double type lets a JSON null come back as null rather than failing, so rcRate may
     * be null or absent.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "rcRate",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sdbSize")

    /**
     * For example, input with only the eight required keys yields a Service whose six optional
     * properties are all null.
     */
    override fun fromJson(reader: JsonReader): BeeOptionsData.Service {
        var archiveInd: Boolean? = null
        var baseFeatures: List<BeeOptionsData.Service.BaseFeature>? = null
        var category: String? = null
        var effDate: String? = null
        var entityDesc: String? = null
        var entityName: String? = null
        var expDate: String? = null
        var name: String? = null
        var rcRate: Double? = null
        var rcRatePeriod: String? = null
        var rcRatePeriodText: String? = null
        var removeInd: String? = null
        var sdbSize: Int? = null
        var viewInd: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1 and are skipped along with their values.
                    reader.skipName(); reader.skipValue()
                }

                0 -> archiveInd = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("archiveInd", "archiveInd", reader)

                // An empty JSON array is accepted and gives an empty list. Only a null or absent
                // baseFeatures fails.
                1 -> baseFeatures = listOfBaseFeatureAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("baseFeatures", "baseFeatures", reader)

                2 -> category = nullableStringAdapter.fromJson(reader)
                3 -> effDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("effDate", "effDate", reader)

                4 -> entityDesc = nullableStringAdapter.fromJson(reader)
                5 -> entityName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entityName", "entityName", reader)

                6 -> expDate = nullableStringAdapter.fromJson(reader)
                7 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                8 -> rcRate = nullableDoubleAdapter.fromJson(reader)
                9 -> rcRatePeriod = nullableStringAdapter.fromJson(reader)
                10 -> rcRatePeriodText = nullableStringAdapter.fromJson(reader)
                11 -> removeInd = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("removeInd", "removeInd", reader)

                12 -> sdbSize = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sdbSize", "sdbSize", reader)

                13 -> viewInd = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viewInd", "viewInd", reader)
            }
        }
        reader.endObject()

        // Missing required keys are checked in argument order, so if both effDate and name are
        // absent, the error names effDate.
        return BeeOptionsData.Service(
            archiveInd = archiveInd ?: throw Util.missingProperty("archiveInd", "archiveInd", reader),
            baseFeatures = baseFeatures ?: throw Util.missingProperty("baseFeatures", "baseFeatures", reader),
            category = category,
            effDate = effDate ?: throw Util.missingProperty("effDate", "effDate", reader),
            entityDesc = entityDesc,
            entityName = entityName ?: throw Util.missingProperty("entityName", "entityName", reader),
            expDate = expDate,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            rcRate = rcRate,
            rcRatePeriod = rcRatePeriod,
            rcRatePeriodText = rcRatePeriodText,
            removeInd = removeInd ?: throw Util.missingProperty("removeInd", "removeInd", reader),
            sdbSize = sdbSize ?: throw Util.missingProperty("sdbSize", "sdbSize", reader),
            viewInd = viewInd ?: throw Util.missingProperty("viewInd", "viewInd", reader),
        )
    }

    /**
     * A null Service is refused outright. Callers needing null output must use the nullSafe
     * wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value: BeeOptionsData.Service?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("archiveInd"); booleanAdapter.toJson(writer, value.archiveInd)
        writer.name("baseFeatures"); listOfBaseFeatureAdapter.toJson(writer, value.baseFeatures)
        writer.name("category"); nullableStringAdapter.toJson(writer, value.category)
        writer.name("effDate"); stringAdapter.toJson(writer, value.effDate)
        writer.name("entityDesc"); nullableStringAdapter.toJson(writer, value.entityDesc)
        writer.name("entityName"); stringAdapter.toJson(writer, value.entityName)
        writer.name("expDate"); nullableStringAdapter.toJson(writer, value.expDate)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        // A null optional property is passed to the writer as a JSON null. Whether that name and
        // value appear depends on the writer's serializeNulls setting.
        writer.name("rcRate"); nullableDoubleAdapter.toJson(writer, value.rcRate)
        writer.name("rcRatePeriod"); nullableStringAdapter.toJson(writer, value.rcRatePeriod)
        writer.name("rcRatePeriodText"); nullableStringAdapter.toJson(writer, value.rcRatePeriodText)
        writer.name("removeInd"); stringAdapter.toJson(writer, value.removeInd)
        writer.name("sdbSize"); intAdapter.toJson(writer, value.sdbSize)
        writer.name("viewInd"); stringAdapter.toJson(writer, value.viewInd)
        writer.endObject()
    }

    /**
     * The capacity 44 is the exact result length: 21 for "GeneratedJsonAdapter(", 22 for the type
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BeeOptionsData.Service").append(')')
    }
}
