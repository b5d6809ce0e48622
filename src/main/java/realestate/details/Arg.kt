package realestate.details

import java.io.Serializable

/** Argument of the real estate details screen ("arg_value"): the account's title for the top bar and its id for loading the details. */
data class Arg(val title: String, val accountId: String) : Serializable
