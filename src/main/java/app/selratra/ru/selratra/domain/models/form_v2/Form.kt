package app.selratra.ru.selratra.domain.models.form_v2

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A server-driven form (the vote form): its groups of fields and buttons, in display order.
 */
data class Form(
    @JsonName("groups") val groups: List<Group>
)
