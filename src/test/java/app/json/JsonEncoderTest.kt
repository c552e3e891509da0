/*
 * Checks that JsonEncoder, built from a default JsonEncoderBuilder, writes nested values as JSON
 * text into a StringWriter. It also checks that the encoder rejects a type it has no encoder for.
 */
package app.json

import com.google.firebase.encoders.EncodingException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.StringWriter
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class JsonEncoderTest {
    enum class Mode { COOL }

    /**
     * Each call builds a fresh encoder, so no state carries over between tests.
     */
    private fun encode(value: Any) = StringWriter().also { JsonEncoder(JsonEncoderBuilder()).encode(value, it) }.toString()

    @Test
    fun mapWithListDateBytesAndEnumEncodesToJson() {
        // linkedMapOf keeps insertion order, which the expected string relies on; Date(0) is the
        // epoch written as UTC text, and the bytes 1, 2, 3 become Base64.
        val value = linkedMapOf("list" to listOf(1, "a", true), "date" to Date(0),
            "bytes" to byteArrayOf(1, 2, 3), "mode" to Mode.COOL, "none" to null)
        assertEquals("""{"list":[1,"a",true],"date":"1970-01-01T00:00:00.000Z","bytes":"AQID","mode":"COOL","none":null}""",
            encode(value))
    }

    @Test(expected = EncodingException::class)
    fun typeWithNoEncoderFails() {
        // A plain Any has no registered encoder, so encoding must throw EncodingException.
        encode(mapOf("x" to Any()))
    }
}
