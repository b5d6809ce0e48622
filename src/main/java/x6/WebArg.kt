package x6

import java.io.Serializable

/** The argument of the web page screen (x6.WebScreen): the page address, its title, description and enabled flag. */
data class WebArg(
    val url: String,
    val title: String?,
    val description: String?,
    val isEnabled: Boolean
) : Serializable
