package events

import java.io.Serializable

/** Event posted after news were marked read from selection mode; newsId names one news item, or null for the whole selection. */
data class NewsSelectionEvent(val newsId: Long?) : Serializable
