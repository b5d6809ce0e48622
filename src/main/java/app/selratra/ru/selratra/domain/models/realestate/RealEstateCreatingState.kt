/*
 * Holds the serializable state of a multi-step real estate creation form: a Step counter, an
 * optional Message and a list of typed Fields. Each Field carries a type string, an Info label
 * pair, an optional entered Value and the form step it belongs to. Every typed getter resolves
 * through withField, which searches the field list by type string, so adding a new field kind
 * means adding a Types constant and a matching getter.
 */
package app.selratra.ru.selratra.domain.models.realestate

import java.io.Serializable

data class RealEstateCreatingState(
        val step: Step,
        var message: Message? = null,
        val fields: List<Field> = ArrayList()
) : Serializable {
    /**
     * Progress counter that is changed in place; increment keeps current at or below max, and
     * decrement keeps it at or above 0.
     */
    data class Step(var current: Int, var max: Int, var description: String) : Serializable {

        /**
         * Returns to 1 rather than 0, even though decrement can lower current to 0.
         */
        fun reset() {
            current = 1
        }

        /**
         * Stops at max, so further calls leave current equal to max and isComplete stays true.
         */
        fun increment() {
            if (current < max) {
                current++
            }
        }

        fun decrement() {
            if (current > 0) {
                current--
            }
        }

        /**
         * Percent rounded down by toInt: current 2 of max 3 gives 66.67, which returns 66.
         */
        fun getProgress(): Int = (100f * (current.toFloat() / max.toFloat())).toInt()

        fun isComplete(): Boolean = current == max

    }

    /**
     * One form input; value stays null until something is set, and step links the field to a form
     * page, with 0 meaning unassigned.
     */
    data class Field(
            val type: String,
            val info: Info,
            var value: Value? = null,
            var step: Int = Step.UNKNOWN
    ) : Serializable {
        /**
         * Plain Int constants for Field.step, separate from the outer Step class, whose reset
         * starts the counter at 1.
         */
        object Step {
            const val UNKNOWN = 0
            const val FIRST = 1
            const val SECOND = 2
            const val THIRD = 3
        }

        /**
         * Type strings compared with Field.type by withField and by the getters below.
         */
        object Types {
            const val FIRST_NAME = "firstname"
            const val SECOND_NAME = "secondname"
            const val LAST_NAME = "lastname"
            const val BIRTHDAY = "birthday"
            const val DOCUMENT_TYPE = "document_type"
            const val DOCUMENT_NUMBER = "document_number"
            const val DOCUMENT_DATE = "document_date"
            const val DOCUMENT_ATTACHMENTS = "document_attachments"
            const val ADDRESS = "address"
            const val ADDRESS_REGISTRATION = "address_registration"
            const val ORGANIZATION = "organization"
            const val ACCOUNT = "account"
            const val FLAT = "flat"
        }

        /**
         * Label pair: the view extensions show key as the caption and use value as a fallback text
         * or input symbol.
         */
        data class Info(val key: String, val value: String) : Serializable
        /**
         * Set data for a field; the view extensions read only its value text.
         */
        data class Value(val id: String, val value: String) : Serializable
    }

    data class Message(val text: String, val type: String) : Serializable

    /**
     * Each getter copies the match from withField into ret, so a missing type yields null and
     * duplicate types yield the first one in the list.
     */
    val fieldFirstName: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.FIRST_NAME) { ret = it }
            return ret
        }

    val fieldSecondName: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.SECOND_NAME) { ret = it }
            return ret
        }

    val fieldLastName: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.LAST_NAME) { ret = it }
            return ret
        }

    val fieldBirthday: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.BIRTHDAY) { ret = it }
            return ret
        }


    val fieldDocumentType: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.DOCUMENT_TYPE) { ret = it }
            return ret
        }

    val fieldDocumentNumber: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.DOCUMENT_NUMBER) { ret = it }
            return ret
        }

    val fieldDocumentDate: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.DOCUMENT_DATE) { ret = it }
            return ret
        }

    val fieldDocumentAttachments: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.DOCUMENT_ATTACHMENTS) { ret = it }
            return ret
        }

    val fieldAddress: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.ADDRESS) { ret = it }
            return ret
        }

    val fieldAddressRegistration: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.ADDRESS_REGISTRATION) { ret = it }
            return ret
        }

    val fieldOrganization: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.ORGANIZATION) { ret = it }
            return ret
        }

    val fieldAccount: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.ACCOUNT) { ret = it }
            return ret
        }

    val fieldFlat: Field?
        get() {
            var ret: Field? = null
            withField(Field.Types.FLAT) { ret = it }
            return ret
        }

    // Runs the block on the first field of the given type, if there is one
    fun withField(type: String, block: (Field) -> Unit = {}) {
        fields.find { it.type == type }?.let(block)
    }
}
