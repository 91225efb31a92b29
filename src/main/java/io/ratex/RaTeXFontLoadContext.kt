package io.ratex

import kotlin.coroutines.CoroutineContext

/** Where fonts are loaded. */
internal expect val ratexFontLoadContext: CoroutineContext
