package x6

import java.io.Serializable

/**
 * The argument of the web page screen (x6.WebScreen): the page address, the page itself as html
 * (title; null to load the address) and the address the page returns to when done (description).
 */
data class WebArg(
    val url: String,
    val title: String?,
    val description: String?,
    val isEnabled: Boolean
) : Serializable
