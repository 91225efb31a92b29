/*
 * Binds the native ratex layout library through JNA: a LaTeX string and an options struct go in,
 * and a result struct comes back by value with a data pointer and an error code. Each FieldOrder
 * fixes a struct's memory layout, which must match the native side field for field.
 */
package io.ratex

import androidx.compose.ui.graphics.Color
import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.Structure

/** JNA binding of the native layout library `ratex`. */
internal interface RaTeXNative : Library {
    fun ratex_parse_and_layout(latex: String, options: RatexOptions): RatexResult.ByValue
    fun ratex_get_last_error(): String?
    fun ratex_free_display_list(ptr: Pointer)

    companion object {
        // JNA maps the name ratex to the platform's library file and loads it when the companion
        // is first accessed.
        val instance: RaTeXNative = Native.load("ratex", RaTeXNative::class.java)
    }
}

@Structure.FieldOrder("r", "g", "b", "a")
internal class RatexColorStruct(color: Color) : Structure() {
    /**
     * Compose color channels are floats, so this struct is four 32-bit floats laid out in r, g, b,
     * a order.
     */
    @JvmField var r = color.red
    @JvmField var g = color.green
    @JvmField var b = color.blue
    @JvmField var a = color.alpha
}

@Structure.FieldOrder("display_mode", "color")
internal class RatexOptions : Structure() {
    @JvmField var display_mode = 0
    @JvmField var color: Pointer? = null
}

@Structure.FieldOrder("data", "error_code")
internal open class RatexResult : Structure() {
    @JvmField var data: Pointer? = null
    @JvmField var error_code = 0

    /**
     * The Structure.ByValue marker makes JNA copy the returned struct itself rather than treat the
     * return as a pointer.
     */
    class ByValue : RatexResult(), Structure.ByValue
}
