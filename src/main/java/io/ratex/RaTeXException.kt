/*
 * Raised by RaTeXEngine.parseBlocking for native, null-result and JSON decode failures.
 */
package io.ratex

class RaTeXException(message: String) : Exception(message)
