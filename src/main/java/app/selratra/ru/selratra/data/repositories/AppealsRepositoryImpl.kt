/*
 * Parses raw JSON bodies from SelratraApi into appeal domain models with org.json, using Gson for
 * nested file and message objects, and passes typed create and update requests straight through.
 * Public fetchers call the API and map the ResponseBody through a same-named parsing overload
 * (getAppeals, getDetailsAppeal) or through getForm. Those parsers build the list, detail and form
 * screens from shared helpers for status, buttons, messages and files. The only state is the org
 * and account ids, which downloadFile and uploadFile send with each request, so they should be set
 * before those calls.
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.appeals.ScreenAppeals
import app.selratra.ru.selratra.domain.models.appeals.Status
import app.selratra.ru.selratra.domain.models.appeals.create_edit.AppealCreateEdit
import app.selratra.ru.selratra.domain.models.appeals.create_edit.AppealForm
import app.selratra.ru.selratra.domain.models.appeals.create_edit.FileForm
import app.selratra.ru.selratra.domain.models.appeals.create_edit.FilesForm
import app.selratra.ru.selratra.domain.models.appeals.list.Appeal
import app.selratra.ru.selratra.domain.models.appeals.view.AddMessageForm
import app.selratra.ru.selratra.domain.models.appeals.view.DetailsAppeal
import app.selratra.ru.selratra.domain.models.appeals.view.Message
import app.selratra.ru.selratra.domain.models.appeals.view.MessageFile
import app.selratra.ru.selratra.domain.models.appeals.view.Parameters
import app.selratra.ru.selratra.domain.models.file.File
import app.selratra.ru.selratra.domain.models.form.Button
import app.selratra.ru.selratra.domain.models.form.Select
import app.selratra.ru.selratra.domain.models.form.Text
import app.selratra.ru.selratra.domain.models.form.TextArea

import com.google.gson.Gson

import io.reactivex.Single as j_2

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns raw JSON responses from SelratraApi into domain models, and holds the org and account ids
 * passed with file downloads and uploads.
 */
class AppealsRepositoryImpl(
    private val selratraApi: SelratraApi,
    private val gson: Gson
) {
    /**
     * Holds -1 until setOrgId is called; file requests send whatever value is current at the
     * moment of the call.
     */
    private var orgId: Long = -1
    /**
     * Same rule as orgId, set through setAccountId.
     */
    private var accountId: Long = -1

    fun setOrgId(orgId: Long) {
        this.orgId = orgId
    }

    fun getOrgId(): Long = orgId

    fun setAccountId(accountId: Long) {
        this.accountId = accountId
    }

    fun getAccountId(): Long = accountId

    fun createAppeal(appealCreateEdit: AppealCreateEdit) = selratraApi.createAppeal(appealCreateEdit)

    fun deleteAppeal(id: Long): io.reactivex.Completable {
        // The API receives the id in a map under the key appeals_id, not as a separate argument.
        val map = hashMapOf<String, Any>("appeals_id" to id)
        return selratraApi.deleteAppeal(map)
    }

    fun downloadFile(url: String): j_2<ResponseBody> {
        return selratraApi.downloadFile(orgId, accountId, url)
    }

    fun getAppeals(): j_2<ScreenAppeals> {
        // Delegates to the ResponseBody overload below, which reads the body once with string();
        // an OkHttp body can only be consumed once.
        return selratraApi.getAppeals().map { getAppeals(it) }
    }

    fun getAppealsCount(): j_2<Int> {
        // Only the value field of the count response reaches the caller.
        return selratraApi.fetchAppealsCount().map {
            it.value
        }
    }

    fun getCreateForm(action: String): j_2<AppealForm> {
        // The create form (chosen by action) and the edit form (by id) both go through getForm, so
        // both responses need the same form layout.
        return selratraApi.getAppealCreateForm(action).map { getForm(it) }
    }

    fun getDetailsAppeal(id: Long): j_2<DetailsAppeal> {
        return selratraApi.fetchDetailsAppeal(id).map { getDetailsAppeal(it) }
    }

    fun getEditForm(id: Long): j_2<AppealForm> {
        return selratraApi.getAppealEditForm(id).map { getForm(it) }
    }

    fun sendMessage(id: Long, message: String, files: List<Long>): io.reactivex.Completable {
        // Builds the body {AppealsMessages: {content: message, files: ids}}; an empty list still
        // sends a files key.
        val filesMap = hashMapOf<String, Any>()
        filesMap["content"] = message
        filesMap["files"] = files

        val map = hashMapOf<String, Any>()
        map["AppealsMessages"] = filesMap
        return selratraApi.sendMessage(id, map)
    }

    fun updateAppeal(id: Long, appealCreateEdit: AppealCreateEdit) = selratraApi.updateAppeal(id, appealCreateEdit)

    fun uploadFile(
        url: String,
        fileName: String,
        type: String,
        byteArray: ByteArray
    ): j_2<File> {
        // If type is not a valid media type, toMediaTypeOrNull gives null and the part is sent
        // without a content type.
        val requestFile = byteArray.toRequestBody(type.toMediaTypeOrNull())
        // The content is always sent as the multipart part named "file"
        val multipartBody = MultipartBody.Part.createFormData("file", fileName, requestFile)
        return selratraApi.uploadFile(orgId, accountId, url, multipartBody)
    }

    private fun getAddMessageForm(jsonArray: JSONArray): AddMessageForm {
        // Fields are read by position: index 0 is the textarea, 1 the file field and 2 the button;
        // an array shorter than three throws JSONException.
        var jsonObject = jsonArray.getJSONObject(0)
        val textArea = jsonObject.textAreaFromJson()
        jsonObject = jsonArray.getJSONObject(1)
        // The file field is mapped onto FileForm by Gson through its JSON string, while the
        // textarea and button use the extension parsers.
        val file = gson.fromJson(jsonObject.toString(), FileForm::class.java)
        jsonObject = jsonArray.getJSONObject(2)
        val button = jsonObject.buttonFromJson()
        return AddMessageForm(textArea, file, button)
    }

    fun getAppeals(response: ResponseBody): ScreenAppeals {
        val jsonObjectAppeals = JSONObject(response.string())
        // data must be an array; a missing key throws JSONException, while an empty array gives an
        // empty appeal list.
        val jsonArrayAppeals = jsonObjectAppeals.getJSONArray("data")
        val appeals = mutableListOf<Appeal>()
        for (i in 0 until jsonArrayAppeals.length()) {
            val jsonObjectAppeal = jsonArrayAppeals.getJSONObject(i)
            // buttons is optional: when it is absent the appeal gets an empty list, and getButtons
            // keeps only each button's text.
            val jsonArrayButtonAppeal = jsonObjectAppeal.optJSONArray("buttons")
            val id = jsonObjectAppeal.getLong("id")
            val number = jsonObjectAppeal.getLong("number")
            val created = jsonObjectAppeal.getString("created")
            val author = jsonObjectAppeal.getString("author")
            val authorType = jsonObjectAppeal.getString("author_type")
            val theme = jsonObjectAppeal.getString("theme")
            var jsonObjectStatus = jsonObjectAppeal.getJSONObject("status")
            val status = getStatus(jsonObjectStatus)
            val buttonAppeal = if (jsonArrayButtonAppeal == null) {
                emptyList()
            } else {
                getButtons(jsonArrayButtonAppeal)
            }
            // A missing is_read reads as false.
            val isRead = jsonObjectAppeal.optBoolean("is_read")
            val appeal = Appeal(
                id,
                number,
                created,
                author,
                authorType,
                theme,
                status,
                buttonAppeal,
                isRead
            )
            appeals.add(appeal)
        }

        // addButton is optional; when it is absent the screen's add button is null, and a missing
        // text or action becomes an empty string.
        val jsonObjectAddButton = jsonObjectAppeals.optJSONObject("addButton")
        val addButton = jsonObjectAddButton?.let {
            app.selratra.ru.selratra.domain.models.appeals.Button(
                it.optString("text") ?: "",
                it.optString("action") ?: ""
            )
        }

        return ScreenAppeals(appeals, addButton)
    }

    private fun getButtons(jsonArray: JSONArray): MutableList<String> {
        val buttons = mutableListOf<String>()
        for (i in 0 until jsonArray.length()) {
            val jsonObjectButton = jsonArray.getJSONObject(i)
            // Every button must have text; its action is dropped here, unlike the detail screen's
            // buttons, which keep text and action pairs.
            val text = jsonObjectButton.getString("text")
            buttons.add(text)
        }
        return buttons
    }

    fun getDetailsAppeal(response: ResponseBody): DetailsAppeal {
        val jsonObjectAppeal = JSONObject(response.string())
        val jsonObjectData = jsonObjectAppeal.getJSONObject("data")
        // data and parameters are both required, as are status, messages and title; buttons and
        // add_message_form may be absent and then stay null.
        val jsonObjectParameters = jsonObjectAppeal.getJSONObject("parameters")
        val id = jsonObjectData.getLong("id")
        val number = jsonObjectData.getLong("number")
        val department = jsonObjectData.getString("department")
        var jsonObject = jsonObjectData.getJSONObject("status")
        val status = getStatus(jsonObject)
        val appealType = jsonObjectData.getString("appeals_type")
        val theme = jsonObjectData.getString("theme")
        var jsonArray = jsonObjectData.getJSONArray("messages")
        val messages = getMessages(jsonArray)
        val title = jsonObjectParameters.getString("title")
        val jsonArrayButtons = jsonObjectParameters.getJSONArrayOrNull("buttons")
        // Each pair is (text, action), kept in array order; a button missing either key throws.
        val buttons: MutableList<Pair<String, String>>? = jsonArrayButtons?.let { jsonArray ->
            mutableListOf<Pair<String, String>>().apply {
                for (i in 0 until jsonArray.length()) {
                    val jsonObjectButton = jsonArray.getJSONObject(i)
                    val text = jsonObjectButton.getString("text")
                    val action = jsonObjectButton.getString("action")
                    add(Pair(text, action))
                }
            }
        }
        val addMessageForm = jsonObjectParameters.getJSONArrayOrNull("add_message_form")?.let { jsonArray ->
            getAddMessageForm(jsonArray)
        }
        val parameters = Parameters(title, buttons, addMessageForm)
        return DetailsAppeal(id, number, department, status, appealType, theme, messages, parameters)
    }

    fun getForm(response: ResponseBody): AppealForm {
        var jsonObject = JSONObject(response.string())
        val jsonArray = jsonObject.getJSONArray("form")
        var select: Select? = null
        var appealType: Select? = null
        var text: Text? = null
        var slug: TextArea? = null
        var file: FileForm? = null
        val filesList = mutableListOf<FilesForm>()
        var button: Button? = null
        // Walks every field and sorts it by type; for button, text, textarea and the empty file
        // slot, a later field of the same type replaces an earlier one, and unknown types are
        // ignored.
        for (i in 0 until jsonArray.length()) {
            jsonObject = jsonArray.getJSONObject(i)
            val type = jsonObject.getString("type")
            when (type) {
                "button" -> button = jsonObject.buttonFromJson()
                "file" -> {
                    // A file field without a value is the empty upload slot, the rest are already attached files
                    val value = jsonObject.getStringOrNull("value")
                    if (value == null) {
                        file = gson.fromJson(jsonObject.toString(), FileForm::class.java)
                    } else {
                        // Example: one file field without a value and one with a value set file
                        // from the first and give filesList a size of one.
                        filesList.add(gson.fromJson(jsonObject.toString(), FilesForm::class.java))
                    }
                }
                "select" -> {
                    val name = jsonObject.getString("name")
                    when {
                        // Matching is by substring and checked in this order, so a name containing
                        // both ids goes to select; selects matching neither are dropped.
                        name.contains("departments_id") -> select = jsonObject.selectFromJson()
                        name.contains("appeals_types_id") -> appealType = jsonObject.selectFromJson()
                    }
                }
                "text" -> text = jsonObject.textFromJson()
                "textarea" -> slug = jsonObject.textAreaFromJson()
            }
        }
        // Every field except the attached files is required: if one never appeared, its !! throws
        // NullPointerException. filesList may be empty.
        return AppealForm(select!!, appealType!!, text!!, slug!!, file!!, filesList, button!!)
    }

    private fun getMessages(jsonArray: JSONArray): MutableList<Message> {
        val messages = mutableListOf<Message>()
        for (i in 0 until jsonArray.length()) {
            val jsonObjectMessage = jsonArray.getJSONObject(i)
            val messageId = jsonObjectMessage.getLong("id")
            val author = jsonObjectMessage.getString("author")
            val authorType = jsonObjectMessage.getString("author_type")
            val text = jsonObjectMessage.getString("message")
            val date = jsonObjectMessage.getString("date")
            val time = jsonObjectMessage.getString("time")
            // Each message must have a files array, even an empty one, or getJSONArray throws.
            val jsonArrayFiles = jsonObjectMessage.getJSONArray("files")
            val files = getMessageFiles(jsonArrayFiles)
            val message = Message(
                messageId,
                author,
                authorType,
                text,
                date,
                time,
                files
            )
            messages.add(message)
        }
        return messages
    }

    private fun getMessageFiles(jsonArray: JSONArray): MutableList<MessageFile> {
        val files = mutableListOf<MessageFile>()
        for (i in 0 until jsonArray.length()) {
            val jsonObjectFile = jsonArray.getJSONObject(i)
            // Each file object is converted back to a JSON string so that Gson can map it onto
            // MessageFile.
            val file = gson.fromJson(jsonObjectFile.toString(), MessageFile::class.java)
            files.add(file)
        }
        return files
    }

    private fun getStatus(jsonObject: JSONObject): Status {
        // All three status keys are required; color is kept as the raw string and not parsed here.
        val title = jsonObject.getString("title")
        val label = jsonObject.getString("label")
        val color = jsonObject.getString("color")
        return Status(title, label, color)
    }
}
