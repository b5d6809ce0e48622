/*
 * Gson-mapped vote entry with a helper that reshapes its period text for display. Status keeps the
 * raw style string and maps it to a Style value on each read, or to null when the string matches
 * no Style.
 */
package app.selratra.ru.selratra.domain.models.votes

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key "discription" feeds description, and status is a var, so it can be replaced after
 * parsing.
 */
data class VoteItem(
    @JsonName("id") val id: String,
    @JsonName("theme") val theme: String,
    @JsonName("discription") val description: String,
    @JsonName("period") val period: String,
    @JsonName("finishText") val finishText: String,
    @JsonName("status") var status: Status,
    @JsonName("files") val files: List<File>,
) : Serializable {
    // Turns a "start-end" period into a readable range; anything else is returned as is.
    val periodFormatted: String
        get() {
            // For "a-b" the split gives two parts used as the range ends, while "a-b-c" or a
            // period with no dash takes the fallback.
            val formattedPeriod = period.split("-")
            return if (formattedPeriod.size == 2)
                "c ${formattedPeriod[0]} \u043f\u043e ${formattedPeriod[1]}"
            else
                period
        }

    data class Status(@JsonName("title") val title: String, @JsonName("style") val style: String) :
        Serializable {
        val styleValue: Style? get() = Style.parse(style)

        enum class Style(val code: String) {
            ACTIVE("active"),
            COMPLETE("completesurvey"),
            NEW("newsurvey"),
            DONE("donesurvey");

            companion object {
                /**
                 * Matches each code exactly and case-sensitively.
                 */
                fun parse(code: String): Style? =
                    when (code) {
                        ACTIVE.code -> ACTIVE
                        COMPLETE.code -> COMPLETE
                        NEW.code -> NEW
                        DONE.code -> DONE
                        else -> null
                    }
            }
        }
    }
}
