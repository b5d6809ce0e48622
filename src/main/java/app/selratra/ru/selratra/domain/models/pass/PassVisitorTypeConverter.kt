/*
 * Converts pass API models and exceptions into domain models, and then domain pass items into UI
 * card items. Most field lookups go through withPassKeyValue, which takes the first entry whose
 * key matches without regard to case. getValue and getLabel give an empty string when the key is
 * missing, and getOptions gives null. convertToPassItemValue reads a string resource through
 * appContext, so the application context must be ready before it is called.
 */
package app.selratra.ru.selratra.domain.models.pass

import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.exception.SelratraException
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel
import app.selratra.ru.selratra.domain.models.pass.api.VisitorApiModel

import app.selratra.ru.selratra.presentation.app.BaseApp.Companion.appContext

import pass.ui.CardType
import pass.ui.DetailedCardItem
import pass.ui.KeyValue
import pass.ui.KeyValueItem2
import pass.ui.StatusCode

import themes.Theme

import org.json.JSONObject

import java.util.Locale

/**
 * The Option is always built, so a null options gives an Option whose status and type are both
 * null.
 */
fun PassApiModel.PassListKeyValue.convertToPassKeyValue(): PassKeyValue {
  return PassKeyValue(
    key = key,
    label = label,
    value = value,
    option = PassKeyValue.Option(
      status = options?.status,
      type = options?.type
    )
  )
}

/**
 * Visitor entries carry no options, so option is null here.
 */
fun VisitorApiModel.VisitorKeyValue.convertToPassKeyValue(): PassKeyValue {
  return PassKeyValue(
    key = key,
    label = label,
    value = value,
    option = null
  )
}

/**
 * A null label or value becomes an empty string, and a null required or disabled becomes false;
 * placeholder, subText and type pass through unchanged.
 */
fun PassApiModel.KeyValue.convertToPassKeyValue(): PassKeyValue {
  return PassKeyValue(
    key = key,
    label = label ?: "",
    value = value ?: "",
    option = null,
    required = required ?: false,
    disabled = disabled ?: false,
    placeholder = placeholder,
    subText = subText,
    type = type
  )
}

/**
 * A null label or brand becomes an empty string, and list order is kept.
 */
fun List<PassApiModel.TransportKeyValue>.convertToPassTransport(): List<PassTransport> {
  return map { transport ->
    PassTransport(
      key = transport.key,
      label = transport.label ?: "",
      value = PassTransport.Value(
        id = transport.value.id,
        plateNumber = transport.value.plateNumber,
        brand = transport.value.brand ?: ""
      )
    )
  }
}

/**
 * params is mapped only when it is present, and the types keep their order.
 */
fun PassApiModel.Action.convertToPassAction(): PassAction {
  return PassAction(
    label = label,
    disable = disable,
    methodName = methodName,
    params = params?.let { params ->
      PassAction.Params(
        types = params.types.map { type ->
          PassAction.Params.Type(
            code = type.code,
            title = type.title
          )
        }
      )
    }
  )
}

/**
 * Throwables other than SelratraException give null rather than an error list.
 */
fun Throwable.convertToPassCreatingFormError(): PassCreatingFormError?
  = takeIf { it is SelratraException }
  ?.let { it as SelratraException }
  ?.convertToPassCreatingFormError()

/**
 * Gives null when errorRaw is null or when parsing throws. Valid JSON with no "details" object
 * gives a form error with an empty list. Example: {"details":{"phone":"bad"}} gives one Error with
 * id phone and message bad.
 */
fun SelratraException.convertToPassCreatingFormError(): PassCreatingFormError? {
  return try {
    errorRaw?.let { errorRaw ->
      val errors = mutableListOf<PassCreatingFormError.Error>()

      JSONObject(errorRaw)
        .optJSONObject("details")
        ?.let { details ->
          val keys = details.keys()
          // Each key in details becomes one Error, in the order the iterator returns the keys.
          while (keys.hasNext()) {
            val key = keys.next()
            errors.add(PassCreatingFormError.Error(
              id = key,
              message = details.getString(key)
            ))
          }
        }

      PassCreatingFormError(errors)
    }
  } catch (e: Exception) {
    // A parse failure gives the same null as a missing errorRaw.
    null
  }
}

/**
 * A missing field stays an empty string. "ID" matches any casing of the key, and the middle name
 * is stored in second.
 */
fun List<PassKeyValue>.convertToPerson(): Person {
  var id = ""
  var first = ""
  var middle = ""
  var last = ""

  withPassKeyValue("ID") { id = it.value }
  withPassKeyValue("firstname") { first = it.value }
  withPassKeyValue("middlename") { middle = it.value }
  withPassKeyValue("lastname") { last = it.value }

  return Person(
    id = id,
    first = first,
    second = middle,
    last = last
  )
}

/**
 * The arguments are positional, so their order must follow the KeyValueItem2 constructor.
 */
fun PassKeyValue.convertToPassPersonVisitInfoViewKeyValue(): KeyValueItem2 {
  return KeyValueItem2(
    type,
    key,
    value,
    placeholder,
    label,
    required
  )
}

/**
 * Same as above, but here subText comes before required and label comes last.
 */
fun PassKeyValue.convertToPassTransportVisitInfoViewKeyValue(): KeyValue {
  return KeyValue(
    type,
    key,
    value,
    placeholder,
    subText,
    required,
    label
  )
}

fun List<PassKeyValue>.getValue(key: String): String {
  var result = ""

  withPassKeyValue(key) { result = it.value }

  return result
}

fun List<PassKeyValue>.getLabel(key: String): String {
  var result = ""

  withPassKeyValue(key) { result = it.label }

  return result
}

/**
 * Null when the key is missing or when the matching entry has no option.
 */
fun List<PassKeyValue>.getOptions(key: String): PassKeyValue.Option? {
  var result: PassKeyValue.Option? = null

  withPassKeyValue(key) { result = it.option }

  return result
}

// Keys are compared without regard to case
fun List<PassKeyValue>.withPassKeyValue(key: String, block: (PassKeyValue) -> Unit) {
  // If several entries share a key, only the first one is used.
  firstOrNull { entity -> entity.key.equals(key, ignoreCase = true) }
    ?.let { entity -> block(entity) }
}

fun List<PassKeyValue>.convertToPassItemValue(): PassItemValue {
  val id = getValue("id")
  val owner = getValue("owner")
  val number = getValue("number")
  val headerDescription = getValue("type")
  // The description combines the "type" value and the "number" value through a formatted resource
  // string.
  val description = appContext().getString(
    R.string.pass_description_number_formatted,
    headerDescription,
    number
  )
  val description2Value = getValue("period")
  // The period label gets its first character upper-cased and a trailing colon. Example: "period"
  // gives "Period:", and an empty label gives ":".
  val description2 = getLabel("period")
    .let { labelOrigin ->
      buildString(labelOrigin.count()) {
        if (labelOrigin.isNotEmpty()) {
          append(if (labelOrigin[0].isLowerCase()) labelOrigin[0].titlecase(Locale.getDefault()) else labelOrigin[0].toString())
          append(labelOrigin.substring(1))
        }
      }
    }
    .let { "$it:" }
  val statusCode = getValue("status")
  // The status code comes from the options and the shown value from the "status" entry; with no
  // options the default Status is used.
  val status = getOptions("status")
    ?.let { options ->
      PassItemValue.Status(
        code = (options.status ?: ""),
        value = statusCode
      )
    }
    ?: PassItemValue.Status()
  val type = getValue("pass_type")
  // hasCamera is always true here.
  return PassItemValue(
    id = id,
    title = owner,
    description = description,
    description2 = description2,
    description2Value = description2Value,
    status = status,
    hasCamera = true,
    type = type
  )
}

fun PassItemValue.convertToPassItemViewValue(theme: Theme): DetailedCardItem {
  // Any other type, including an empty one, falls back to PERSON.
  val cardType = when (type) {
    "transport" -> CardType.CAR
    "group" -> CardType.GROUP
    "material" -> CardType.MATERIAL
    else -> CardType.PERSON
  }
  // StatusCode takes the value first and the code second.
  return DetailedCardItem(
    id,
    title,
    description,
    description2,
    description2Value,
    StatusCode(
      status.value,
      status.code
    ),
    cardType,
    theme
  )
}

private fun convertStatusToUIStatusOrEmpty(code: String): String = when (code) {
  "active" -> "active"
  "isshued" -> "isshued"
  "agreed" -> "agreed"
  "closed" -> "closed"
  "inwork" -> "inwork"
  "refused" -> "refused"
  "blocked" -> "blocked"
  else -> ""
}
