package io.ratex

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** Lenient JSON for display lists. */
internal val ratexJson = Json { ignoreUnknownKeys = true }

/** A laid-out formula: its box in em and its glyphs. */
@Serializable
data class DisplayList(val width: Double, val height: Double, val depth: Double, val items: List<DisplayItem>)

/** One glyph, in em from the baseline's left end. */
@Serializable
data class DisplayItem(val x: Double, val y: Double, val char: String, val color: RaTeXColor)
