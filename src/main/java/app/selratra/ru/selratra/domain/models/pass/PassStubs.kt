/*
 * Supplies fixed pass-creation data that works without a server: two form definitions kept as JSON
 * text, a list of saved transports and a list of brand names. The two form getters parse their
 * JSON strings with Gson into PassApiModel.PassCreateFormResponse on every read, so each access
 * repeats the parse and returns a new object. The JSON strings are ordinary vals, set up once when
 * Form is first used. If a string is malformed, the error surfaces only when a getter parses it.
 * The two lists are getters too, so each read builds a new list.
 */
package app.selratra.ru.selratra.domain.models.pass

import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pass.PassOption

/**
 * PassStubs holds no state of its own and only serves as a namespace for the nested Form object.
 */
object PassStubs {

    /**
     * Form groups the stubs for the pass creation form. Its two JSON vals are set up once with the
     * object, while every other member is a getter that is recomputed on each call.
     */
    object Form {

        /**
         * Parses creatingTransportBySelect, the larger form with thirteen fields. It has a start
         * and end date, a select_transport field for picking a saved vehicle, and fields for
         * saving the transport and choosing the pass type. The anonymous TypeToken subclass passes
         * the full type to Gson. A new Gson and a new result object are created on every read.
         */
        val creatingPassTransportBySelecting: PassApiModel.PassCreateFormResponse
            get() = Gson().fromJson(
                creatingTransportBySelect,
                object : TypeToken<PassApiModel.PassCreateFormResponse>() {}.type
            )

        /**
         * Parses creatingTransport, the smaller eight-field form with a single visit date, both
         * checkboxes optional and no saved-vehicle select. It parses on every read, the same way
         * as creatingPassTransportBySelecting.
         */
        val creatingPassTransport: PassApiModel.PassCreateFormResponse
            get() = Gson().fromJson(
                creatingTransport,
                object : TypeToken<PassApiModel.PassCreateFormResponse>() {}.type
            )

        /**
         * Saved transports offered for selection, built anew on each read. The PassOption
         * arguments are positional, so their meaning follows PassOption's constructor order. The
         * third entry passes null in the third position, and the second and third entries share
         * the same fourth value, so code keyed on that value cannot assume it is unique.
         */
        val transports: List<PassOption>
            get() = listOf(
                PassOption(
                    "1",
                    "Автомобиль легковой",
                    "Geely",
                    "Н987ЕК198"
                ),
                PassOption(
                    "2",
                    "Автомобиль легковой",
                    "Mercedes-Benz C-Class",
                    "Н987ЕК199"
                ),
                PassOption(
                    "3",
                    "Автомобиль легковой",
                    null,
                    "Н987ЕК199"
                )
            )

        /**
         * Brand names as plain strings, returned in the order written as a new list on each read.
         * Four of the seven share the prefix "Geely", so a prefix filter on "Geel" matches four
         * entries and "Reno" matches the other three.
         */
        val brands: List<String>
            get() = listOf(
                "Geely",
                "Geely Motors",
                "Geely 2",
                "Geely 3",
                "Reno Logan",
                "Reno Kaptur",
                "Reno Duster",
            )

        /**
         * JSON for the select-based form. It has a "form" array of field objects, each with key,
         * required, label, value, disabled, placeholder, type, enum and validation, and an
         * "actions" array with one create_pass action. Every field starts with a null value and
         * disabled false. The type strings used are date, checkbox, select and textarea.
         * trimIndent strips the shared indentation so the text starts at the opening brace. JSON
         * keys must line up with the names PassApiModel expects, otherwise Gson leaves those
         * properties unset.
         */
        val creatingTransportBySelect: String = """
            {
              "form": [
                {
                  "key": "date",
                  "required": true,
                  "label": "Дата начала действия",
                  "value": null,
                  "disabled": false,
                  "placeholder": "ДД.ММ.ГГГГ",
                  "type": "date",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "date-to",
                  "required": true,
                  "label": "Дата окончания",
                  "value": null,
                  "disabled": false,
                  "placeholder": "ДД.ММ.ГГГГ",
                  "type": "date",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "checkbox-number",
                  "required": true,
                  "label": "Гос номер и марка транспорта",
                  "value": null,
                  "disabled": false,
                  "placeholder": "",
                  "type": "checkbox",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "checkbox-transport",
                  "required": true,
                  "label": "Гос номер и марка транспорта",
                  "value": null,
                  "disabled": false,
                  "placeholder": "",
                  "type": "checkbox",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "select_transport",
                  "required": true,
                  "label": "Транспорт",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Выберите транспорт",
                  "type": "select",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "select_transport_type",
                  "required": true,
                  "label": "Тип транспорта",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Выберите тип транспорта",
                  "type": "select",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "auto_number",
                  "required": true,
                  "label": "Государственный номер",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Например: А777АА198",
                  "type": "textarea",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "auto_brand",
                  "required": false,
                  "label": "Марка",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Например: Volkswagen",
                  "type": "textarea",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "auto_model",
                  "required": false,
                  "label": "Модель",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Например: Passat",
                  "type": "textarea",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "note",
                  "required": true,
                  "label": "",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Напишите, кто должен приехать",
                  "type": "textarea",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "save-transport-checkbox",
                  "required": true,
                  "label": "Сохранить транспорт для будущих пропусков",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Напишите, кто должен прийти, кому необходимо выдать разовый пропуск",
                  "type": "textarea",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "pass-types-transport",
                  "required": true,
                  "label": "Тип пропуска",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Выберите тип пропуска",
                  "type": "textarea",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "pass-types-transport-permanent-person",
                  "required": true,
                  "label": "Житель",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Выберите жителя",
                  "type": "textarea",
                  "enum": null,
                  "validation": null
                }
              ],
              "actions": [
                {
                  "label": "Заказать пропуск",
                  "params": null,
                  "method_group": "",
                  "method_name": "create_pass",
                  "disabled": false
                }
              ]
            }
        """.trimIndent()

        /**
         * Has the same JSON shape as creatingTransportBySelect, but with only the fields for
         * describing a vehicle by hand. Here the two checkboxes have required false, while the
         * select-based form marks them true. The note field also has a label here, whereas the
         * other form leaves it empty.
         */
        val creatingTransport: String = """
            {
              "form": [
                {
                  "key": "date",
                  "required": true,
                  "label": "Дата посещения",
                  "value": null,
                  "disabled": false,
                  "placeholder": "ДД.ММ.ГГГГ",
                  "type": "date",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "checkbox-number",
                  "required": false,
                  "label": "Гос номер и марка транспорта",
                  "value": null,
                  "disabled": false,
                  "placeholder": "",
                  "type": "checkbox",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "checkbox-transport",
                  "required": false,
                  "label": "Гос номер и марка транспорта",
                  "value": null,
                  "disabled": false,
                  "placeholder": "",
                  "type": "checkbox",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "select_transport_type",
                  "required": true,
                  "label": "Тип транспорта",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Выберите тип транспорта",
                  "type": "select",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "auto_number",
                  "required": true,
                  "label": "Государственный номер",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Например: А777АА198",
                  "type": "textarea",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "auto_brand",
                  "required": false,
                  "label": "Марка",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Например: Volkswagen",
                  "type": "textarea",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "auto_model",
                  "required": false,
                  "label": "Модель",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Например: Passat",
                  "type": "textarea",
                  "enum": null,
                  "validation": null
                },
                {
                  "key": "note",
                  "required": true,
                  "label": "Комментарий к заявке",
                  "value": null,
                  "disabled": false,
                  "placeholder": "Напишите, кто должен прийти, кому необходимо выдать разовый пропуск",
                  "type": "textarea",
                  "enum": null,
                  "validation": null
                }
              ],
              "actions": [
                {
                  "label": "Заказать пропуск",
                  "params": null,
                  "method_group": "",
                  "method_name": "create_pass",
                  "disabled": false
                }
              ]
            }
        """.trimIndent()
    }
}
