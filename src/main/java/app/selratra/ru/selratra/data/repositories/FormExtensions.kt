/*
 * Builds form field models (button, text, text area and select with options) from JSON objects. A
 * field read with getString, getInt or getJSONObject is required: if its key is missing, org.json
 * throws JSONException, which propagates to the caller. A field read with an OrNull helper may be
 * absent and becomes null.
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.domain.models.form.Button
import app.selratra.ru.selratra.domain.models.form.Option
import app.selratra.ru.selratra.domain.models.form.Select
import app.selratra.ru.selratra.domain.models.form.Text
import app.selratra.ru.selratra.domain.models.form.TextArea
import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.buttonFromJson(): Button{
    return with(this){
        Button(
            action = getString("action"),
            method = getString("method"),
            type = getString("type"),
            name = getString("name"),
            text = getString("text"),
            label = getString("label")
        )
    }
}

fun JSONObject.textFromJson(): Text {
    return with(this){
        Text(
            type = getString("type"),
            name = getString("name"),
            value = getStringOrNull("value"),
            placeholder = getString("placeholder"),
            header = getString("header"),
            label = getString("label")
        )
    }
}

/**
 * Unlike textFromJson, this builder treats header as optional. rows must be present and numeric,
 * or getInt throws.
 */
fun JSONObject.textAreaFromJson(): TextArea {
    return with(this){
        TextArea(
            rows = getInt("rows"),
            type = getString("type"),
            name = getString("name"),
            value = getStringOrNull("value"),
            placeholder = getString("placeholder"),
            header = getStringOrNull("header"),
            label = getString("label")
        )
    }
}

/**
 * Keeps array order, and an empty array gives an empty list. Any element that is not an object, or
 * that lacks value or text, throws.
 */
fun JSONArray.optionsFromJson(): List<Option> {
    return buildList {
        for (i in 0 until length()) {
            with(getJSONObject(i)) {
                add(
                    Option(
                        value = getString("value"),
                        text = getString("text")
                    )
                )
            }
        }
    }
}

fun JSONObject.selectFromJson(): Select {
    return with(this) {
        Select(
            type = getString("type"),
            name = getString("name"),
            value = getStringOrNull("value"),
            header = getString("header"),
            options = getJSONArrayOrNull("options")?.optionsFromJson(),
            label = getString("label")
        )
    }
}
