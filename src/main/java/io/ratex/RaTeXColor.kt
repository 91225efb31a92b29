/*
 * Serializable RGBA color that can be converted to a Compose Color.
 */
package io.ratex

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.Serializable

/** RGBA in 0…1. */
@Serializable
data class RaTeXColor(
    val r: Float,
    val g: Float,
    val b: Float,
    val a: Float,
) {
    /**
     * Computed lazily, once per instance, with each channel clamped, so r = 1.3 becomes 1.0.
     */
    val composeColor: Color by lazy { Color(r.coerceIn(0f, 1f), g.coerceIn(0f, 1f), b.coerceIn(0f, 1f), a.coerceIn(0f, 1f)) }
}
