/*
 * One phone input with title, placeholder and mutable value, each defaulting to empty.
 */
package app.selratra.ru.selratra.domain.models.marketplace.services

data class FieldPhone(
        val title: String = "",
        val placeHolder: String = "",
        var value:String = ""
        )
