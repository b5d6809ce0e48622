/*
 * Gson-mapped year entry that pairs a title string with a number.
 */
package app.selratra.ru.selratra.domain.models.reciepts

import com.google.gson.annotations.SerializedName as b_2

data class Year(
    @b_2("title")
    val title: String,
    @b_2("number")
    val number: Int
)
