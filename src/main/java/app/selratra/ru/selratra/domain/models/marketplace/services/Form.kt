/*
 * Form model with a titled description field whose placeholder and value can change, then a
 * contacts title and four FieldPhone entries.
 */
package app.selratra.ru.selratra.domain.models.marketplace.services

data class Form (
        val descriptionTitle: String,
        var descriptionPlaceholder: String = "",
        var descriptionValue:String = "",
        val contactsTitle: String,
        val cellPhone: FieldPhone,
        val mobilePhone: FieldPhone,
        val homePhone: FieldPhone,
        val workPhone: FieldPhone
)
