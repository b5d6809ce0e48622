package app.selratra.ru.selratra.domain.models.house

import annotations.ActionHandler

/**
 * Both fields are var, so a cell held by a list can change after creation. Only detailText may be
 * null.
 */
data class HouseCell(
    @ActionHandler("text")
    var text: String,
    @ActionHandler("detailText")
    var detailText: String?
)
