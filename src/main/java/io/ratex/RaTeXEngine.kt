/*
 * Turns a LaTeX string into a DisplayList by passing options to a native layout call, reading back
 * a UTF-8 JSON string, freeing it, then decoding it. The suspend entry point only moves the
 * blocking work onto the Default dispatcher, and native, null-result and decode failures all
 * surface as RaTeXException.
 */
package io.ratex

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * LaTeX → [DisplayList] via native JNA; layout uses [parseBlocking] off the Compose main thread.
 */
object RaTeXEngine {
    private val nativeApi: RaTeXNative = RaTeXNative.instance

    suspend fun parse(
        latex: String,
        displayMode: Boolean = true,
        color: Color = Color.Black,
    ): DisplayList =
        withContext(Dispatchers.Default) {
            parseBlocking(latex, displayMode, color)
        }

    fun parseBlocking(
        latex: String,
        displayMode: Boolean = true,
        color: Color = Color.Black,
    ): DisplayList {
        // write() copies the fields into native memory before the struct's pointer is handed to
        // the native call.
        val nativeColor =
            RatexColorStruct(color).apply { write() }
        val options =
            RatexOptions().apply {
                display_mode = if (displayMode) 1 else 0
                this.color = nativeColor.pointer
                write()
            }
        val res: RatexResult.ByValue = nativeApi.ratex_parse_and_layout(latex, options)
        // A nonzero code uses the native last-error text, falling back to the code itself.
        if (res.error_code != 0) {
            val msg = nativeApi.ratex_get_last_error()
                ?: "native parse failed with error_code=${res.error_code}"
            throw RaTeXException(msg)
        }
        val ptr = res.data ?: throw RaTeXException("native parse returned null display list")
        // The finally frees the native buffer even if reading the string throws.
        val json = try {
            ptr.getString(0, "UTF-8")
        } finally {
            nativeApi.ratex_free_display_list(ptr)
        }
        return try {
            ratexJson.decodeFromString(DisplayList.serializer(), json)
        } catch (e: Exception) {
            throw RaTeXException("JSON decode failed: ${e.message}")
        }
    }
}
