/*
 * Models a payment form that Gson builds from JSON, with each property bound to its JSON name by
 * @SerializedName. The nested types hold the insurance block, single form entries and offers with
 * their links. getKeyValue finds one entry in a list of those entries, using the key strings kept
 * in PaymentFormKeyValue's companion.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Form(
    @SerializedName("payer")
    val payer: Payer,
    @SerializedName("account")
    val account: Account,
    @SerializedName("period")
    val period: Period,
    @SerializedName("unit")
    val unit: Unit,
    @SerializedName("sum")
    val sum: Sum,
    @SerializedName("surcharge")
    val surcharge: Surcharge,
    @SerializedName("commission")
    val commission: Commission,
    @SerializedName("cards")
    val cards: List<String>,
    @SerializedName("show_pay_btn")
    val show_pay_btn: Int,
    @SerializedName("message")
    val message: Message,
    @SerializedName("insurance")
    val insurance: FormInsurance?,
    @SerializedName("offers")
    val offers: List<PaymentOffer>?
) {
    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode, copy and
     * toString, and it starts as an empty string.
     */
    var insuranceServiceId = ""

    data class PaymentFormKeyValue(
        @SerializedName("key")
        val key: String?,
        @SerializedName("required")
        val required: Boolean,
        @SerializedName("label")
        val label: String,
        @SerializedName("value")
        val value: String,
        @SerializedName("disabled")
        val disabled: Boolean,
        @SerializedName("placeholder")
        val placeholder: String,
        @SerializedName("subtext")
        val subtext: String,
        @SerializedName("type")
        val type: String,
    ) {
        /**
         * Key strings to pass to getKeyValue; id and orgId hold the same string, so looking up
         * either one finds the same entry.
         */
        companion object {
            val id = "id"
            val orgId = "id"
            val title = "title"
            val text = "text"
            val payAmount = "payAmount"
        }
    }

    data class FormInsurance(
        @SerializedName("organization")
        val orgId: PaymentFormKeyValue,
        @SerializedName("service_id")
        val serviceId: PaymentFormKeyValue,
        @SerializedName("title")
        val title: PaymentFormKeyValue,
        @SerializedName("description")
        val description: PaymentFormKeyValue,
        @SerializedName("sum")
        val sum: PaymentFormKeyValue,
        @SerializedName("offers")
        val offers: List<PaymentOffer>?
    )

    data class PaymentOffer(
        @SerializedName("text")
        val text: String,
        @SerializedName("links")
        val links: List<Link>?,
    ) {
        /**
         * Every field is nullable, so a link can arrive without a URL, a title or a file name.
         */
        data class Link(
            @SerializedName("link")
            val link: String?,
            @SerializedName("link_title")
            val linkTitle: String?,
            @SerializedName("file_name")
            val fileName: String?,
        )
    }

    /**
     * Returns the first entry whose key equals the given key, or null when the list is empty or
     * nothing matches; entries with a null key never match, since key is non-null.
     */
    fun getKeyValue(
        list: List<PaymentFormKeyValue>,
        key: String
    ): PaymentFormKeyValue? {
        return list.firstOrNull {
            it.key == key
        }
    }
}
