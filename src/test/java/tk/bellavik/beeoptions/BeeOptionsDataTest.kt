/*
 * Checks how Moshi reads and writes BeeOptionsData. A full answer is read with unknown keys
 * skipped and survives a write and re-read. A missing or null non-null property fails with a
 * JsonDataException naming its JSON path.
 */
package tk.bellavik.beeoptions

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class BeeOptionsDataTest {

    private val adapter = Moshi.Builder().build().adapter(BeeOptionsData::class.java)

    /**
     * Wraps one service object in an OK answer; meta.message is left out, so it reads as null.
     */
    private fun answer(service: String) = """{"meta": {"code": 20000, "status": "OK"}, "services": [$service]}"""

    /**
     * Every nullable property except rcRate is left out so it reads as null. An extra kind key and
     * an unknown nested object test the skipping.
     */
    private val smsPack = """{"archiveInd": false, "baseFeatures": [{"code": "SMS", "kind": 1}],
        "effDate": "2022-01-01", "entityName": "SMS pack", "name": "SMS_500", "rcRate": 60.5,
        "removeInd": "Y", "sdbSize": 1, "viewInd": "Y", "unknown": {"skipped": [1, 2]}}"""

    @Test
    fun readsTheAnswerSkippingUnknownKeysAndWritesItBack() {
        val data = adapter.fromJson(answer(smsPack))!!
        val expected = BeeOptionsData(
            BeeOptionsData.Meta(20000, null, "OK"),
            listOf(
                BeeOptionsData.Service(
                    false, listOf(BeeOptionsData.Service.BaseFeature("SMS")), null, "2022-01-01", null,
                    "SMS pack", null, "SMS_500", 60.5, null, null, "Y", 1, "Y",
                )
            ),
        )
        assertEquals(expected, data)
        // Checks only that toJson writes what fromJson reads back, not the exact JSON text.
        assertEquals(data, adapter.fromJson(adapter.toJson(data)))
    }

    @Test
    fun missingOrNullRequiredFieldsFail() {
        val missing = assertThrows(JsonDataException::class.java) {
            // Removes the key together with its comma so the JSON stays valid; the path ends with
            // the list index, so only its start is compared.
            adapter.fromJson(answer(smsPack.replace(""""entityName": "SMS pack",""", "")))
        }
        assertTrue(missing.message!!.startsWith("Required value 'entityName' missing at $.services["))
        val nullStatus = assertThrows(JsonDataException::class.java) {
            // status is non-null, so an explicit null fails at $.meta.status even in an error
            // answer.
            adapter.fromJson("""{"meta": {"code": 40101, "status": null}}""")
        }
        assertEquals("Non-null value 'status' was null at $.meta.status", nullStatus.message)
    }
}
