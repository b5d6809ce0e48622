package app.selratra.ru.selratra.domain.models.form_v2

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * What a form button or field does: the url a button calls, and the action text of a field, read
 * as commands of the form "show:target1,target2;hide:visible" where "{value}" stands for the
 * field's current value.
 */
data class Action(
    @JsonName("url") val url: String,
    @JsonName("action") val action: String
) : Serializable {

    /**
     * Set from the owning field's value before the commands run; not part of the server data.
     */
    var paramValue: String? = null

    val hasValuePattern: Boolean
        get() = action.contains(VALUE_PATTERN)

    /**
     * Each command with its targets, in the order written in action.
     */
    val commands: List<Pair<ActionCommand, List<String>>>
        get() = action.split(";")
            .filter { it.isNotBlank() }
            .map { command ->
                val targets = command.substringAfter(":", "")
                    .split(",")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                Pair(ActionCommand.parse(command.substringBefore(":").trim()), targets)
            }

    enum class ActionCommand {
        ADD,
        DEL,
        LOCK,
        UNLOCK,
        TIMER,
        NONE,
        SHOW,
        HIDE;

        companion object {
            /**
             * Case-insensitive; an unknown command is NONE.
             */
            fun parse(code: String): ActionCommand =
                values().firstOrNull { it.name.equals(code, ignoreCase = true) } ?: NONE
        }
    }

    companion object {
        const val VALUE_PATTERN = "{value}"
    }
}
