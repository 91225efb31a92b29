/*
 * Runs the engine end to end: a colored \pi layout, the error for an empty formula, and clamping
 * of out-of-range color channels.
 */
package io.ratex

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class RaTeXEngineTest {
    @Test
    fun laysOut() {
        val list = runBlocking { RaTeXEngine.parse("\\pi", color = Color.Red) }
        // The glyph strings, joined in order, must spell the source back.
        assertEquals("\\pi", list.items.joinToString("") { it.char })
        assertTrue(list.items.all { it.color.composeColor == Color.Red })
        assertTrue(RaTeXEngine.parseBlocking("\\pi", false).width < list.width)
    }

    @Test
    fun emptyFormulaFails() {
        assertEquals("empty formula", assertFailsWith<RaTeXException> { RaTeXEngine.parseBlocking("") }.message)
    }

    @Test
    fun composeColorClamps() {
        // 1.2 clamps to 1 and -0.3 to 0, while 0.5 and 1 pass through unchanged.
        assertEquals(Color(1f, 0f, 0.5f, 1f), RaTeXColor(1.2f, -0.3f, 0.5f, 1f).composeColor)
    }
}
