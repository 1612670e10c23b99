/*
 * Models the JSON answer to a services request. meta tells whether the request succeeded, and
 * services may be absent. Reading fails with a JsonDataException when a non-null property is
 * missing or null, while nullable properties read as null when left out. Keys not declared here
 * are skipped.
 */
package tk.bellavik.beeoptions

import com.squareup.moshi.JsonClass

/**
 * The operator API's answer to a services request, read and written by the generated adapters
 * beside this file (Moshi finds each one by name through @JsonClass).
 */
@JsonClass(generateAdapter = true)
data class BeeOptionsData(val meta: Meta, val services: List<Service>?) {

    /**
     * PassUserViewModel treats only status "OK" as success; when message is null, status is
     * toasted in its place.
     */
    @JsonClass(generateAdapter = true)
    data class Meta(val code: Int, val message: String?, val status: String)

    @JsonClass(generateAdapter = true)
    data class Service(
        val archiveInd: Boolean,
        val baseFeatures: List<BaseFeature>,
        val category: String?,
        val effDate: String,
        val entityDesc: String?,
        val entityName: String,
        val expDate: String?,
        val name: String,
        val rcRate: Double?,
        val rcRatePeriod: String?,
        val rcRatePeriodText: String?,
        val removeInd: String,
        val sdbSize: Int,
        val viewInd: String,
    ) {
        /**
         * Only code is read from each feature object; other keys in it, such as kind in the test,
         * are skipped.
         */
        @JsonClass(generateAdapter = true)
        data class BaseFeature(val code: String)
    }
}
