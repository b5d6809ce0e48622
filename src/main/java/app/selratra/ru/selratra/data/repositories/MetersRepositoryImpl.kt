/*
 * Adapts the meter endpoints of SelratraApi to MetersApi. Plain calls pass through unchanged,
 * while the three history calls read the reply as JSON text and build a History by hand. Each
 * history mapping reads the message, then the years via getYears, then passes those years to
 * getCounters. getCounters builds every CounterData and its TalvoRia entries. Parsing runs inside
 * Single.map, so a JSONException from a required key fails the returned Single.
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.payments.Message as TypeMessage
import app.selratra.ru.selratra.domain.models.meters.common.Meters
import app.selratra.ru.selratra.domain.models.meters.history.Counter
import app.selratra.ru.selratra.domain.models.meters.history.CounterData
import app.selratra.ru.selratra.domain.models.meters.history.TalvoRia
import app.selratra.ru.selratra.domain.models.meters.history.History
import app.selratra.ru.selratra.domain.models.meters.reduced.ReducedMeters
import io.reactivex.Single as j_2
import org.json.JSONArray
import org.json.JSONObject
import app.api.MetersApi

class MetersRepositoryImpl(private val selratraApi: SelratraApi) : MetersApi{

    // Получение данных о показаниях счетчиков
    override fun getMeters() = selratraApi.getMeters()

    // Получение всех сохраненных показаний счетчиков
    override fun getConsumption(): j_2<History> = selratraApi.getConsumptionMeters().map {
        // Reads the reply as text and parses it, so malformed JSON throws here.
        val json = JSONObject(it.string())
        // Message stays null when the lookup yields null, and each missing field inside it becomes
        // an empty string through optString.
        val message = json.getJSONObjectOrNull("message")?.let { msg ->
            TypeMessage(
                title = msg.optString("title"),
                text = msg.optString("text"),
                type = msg.optString("type")
            )
        }

        // Years are read first because getCounters uses them as keys into the counters object.
        val years = getYears(json.getJSONArrayOrNull("years"))
        History(
            years = years,
            counters = getCounters(years, json.getJSONObjectOrNull("counters")), message = message
        )
    }

    /**
     * Copies the years in their original order, and a null array gives an empty list, so no
     * counters are read either.
     */
    fun getYears(yearsJsonArray: JSONArray?): List<String> {
        if (yearsJsonArray == null) {
            return emptyList()
        }

        var list = ArrayList<String>()

        for (i in 0 until yearsJsonArray.length()) {
            list.add(yearsJsonArray.getString(i))
        }

        return list
    }

    /**
     * Builds one Counter per year, in the order of years. Every year needs an object with a
     * counterData array, since getJSONObject and getJSONArray throw otherwise. For example, years
     * ["2022","2023"] need counters.2022 and counters.2023. A null object gives an empty list even
     * when years has entries.
     */
    fun getCounters(years: List<String>, jsonObject: JSONObject?): List<Counter> {
        if (jsonObject == null) {
            return emptyList()
        }

        var list = ArrayList<Counter>()

        for (year in years) {
            val counterDataJsonArray = jsonObject.getJSONObject(year).getJSONArray("counterData")
            var counterData = ArrayList<CounterData>()

            for (i in 0 until counterDataJsonArray.length()) {
                counterData.add(getCounterData(counterDataJsonArray.getJSONObject(i)))
            }

            list.add(Counter(year, counterData))
        }
        return list
    }

    /**
     * counterType, counterSerial, replaced and talvoRia are required and throw when absent.
     * startValueMonth is null only when the key is missing, so 5 gives 5. Histories keep the array
     * order.
     */
    private fun getCounterData(jsonObject: JSONObject): CounterData {
        return CounterData(
            counterType = jsonObject.getString("counterType"),
            counterSerial = jsonObject.getString("counterSerial"),
            replaced = jsonObject.getBoolean("replaced"),
            stampDate = jsonObject.optString("stampDate") ?: "",
            startValueMonth = if (jsonObject.has("startValueMonth")) jsonObject.optInt("startValueMonth") else null,
            counterHistories = jsonObject.getJSONArray("talvoRia").let { array ->
                (0 until array.length()).map { getTalvoRia(array.getJSONObject(it)) }
            }
        )
    }

    /**
     * The key is systemCatalogBetId, and optInt gives 0 when it is absent. A null value becomes
     * 0.0, while a null flow stays null.
     */
    private fun getTalvoRia(jsonObject: JSONObject): TalvoRia {
        return TalvoRia(
            systemCatalogBetTitle = jsonObject.getString("systemCatalogBetTitle"),
            systemCatalogBetID = jsonObject.optInt("systemCatalogBetId"),
            value = jsonObject.getDoubleOrNull("value") ?: 0.0,
            flow = jsonObject.getDoubleOrNull("flow"),
            period = jsonObject.getString("period"),
            fixDate = jsonObject.getString("fixDate"),
            monthNumber = jsonObject.getInt("monthNumber"),
            isReset = jsonObject.getBoolean("isReset")

        )
    }

    override fun sendMeters(meters: Meters.Request) = selratraApi.sendMeters(meters)

    // Получение списка всех показаний
    override fun getHistory(): j_2<History> = selratraApi.getNorroNex().map {
        val json = JSONObject(it.string())
        val message = json.getJSONObjectOrNull("message")?.let { msg ->
            TypeMessage(
                title = msg.optString("title"),
                text = msg.optString("text"),
                type = msg.optString("type")
            )
        }
        val years = getYears(json.getJSONArrayOrNull("years"))
        History(
            years = years,
            counters = getCounters(years, json.getJSONObjectOrNull("counters")), message = message
        )
    }

    override fun getReducedMeters() = selratraApi.getReducedMeters()

    override fun sendReducedMeters(reducedMeters: ReducedMeters.Request) = selratraApi.sendReducedMeters(reducedMeters)

    // Получение сохраненных показаний сокращенного списка
    override fun getHistoryReducedMeters(): j_2<History> = selratraApi.getHistoryReducedMeters().map {
        val json = JSONObject(it.string())
        val message = json.getJSONObjectOrNull("message")?.let { msg ->
            TypeMessage(
                title = msg.optString("title"),
                text = msg.optString("text"),
                type = msg.optString("type")
            )
        }
        val years = getYears(json.getJSONArrayOrNull("years"))
        History(
            years = years,
            counters = getCounters(years, json.getJSONObjectOrNull("counters")), message = message
        )
    }
}
