/*
 * Wraps SelratraApi calls for service requests and turns the raw JSON from the form and details
 * endpoints into domain models. Most calls pass the mutable orgId and accountId fields first, so
 * callers must set these before use; fetchRequests passes neither. fetchCreateForm and
 * fetchEditForm map the response body through getForm, and fetchDetailsRequest maps it through
 * getDetailsRequest. Both parsers read the body once with org.json, then re-serialize single
 * objects for Gson to turn into typed models. Uploads are wrapped as one multipart part named
 * "file".
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.form.Rate
import app.selratra.ru.selratra.domain.models.form.Select
import app.selratra.ru.selratra.domain.models.form.Text
import app.selratra.ru.selratra.domain.models.form.TextArea
import app.selratra.ru.selratra.domain.models.request.Status
import app.selratra.ru.selratra.domain.models.form.Button
import app.selratra.ru.selratra.domain.models.request.create_edit.FileForm
import app.selratra.ru.selratra.domain.models.request.create_edit.FilesForm
import app.selratra.ru.selratra.domain.models.request.create_edit.RequestCreateEdit
import app.selratra.ru.selratra.domain.models.request.create_edit.RequestForm
import app.selratra.ru.selratra.domain.models.request.list.Files
import app.selratra.ru.selratra.domain.models.request.view.Answer
import app.selratra.ru.selratra.domain.models.request.view.Control
import app.selratra.ru.selratra.domain.models.request.view.DetailsFile
import app.selratra.ru.selratra.domain.models.request.view.DetailsRequest
import app.selratra.ru.selratra.domain.models.request.view.Feedback
import app.selratra.ru.selratra.domain.models.request.view.PaidAccrualsButton
import app.selratra.ru.selratra.domain.models.request.view.Parameters
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import app.selratra.ru.selratra.domain.models.form.Button as FormButton
import app.selratra.ru.selratra.domain.models.request.Rate as RequestRate

class RequestsRepositoryImpl(
    private val selratraApi: SelratraApi,
    private val gson: Gson
) {
    /**
     * Both ids start at -1 and are sent unchanged in every call that takes them; nothing here
     * checks that they were assigned.
     */
    var orgId: Long = -1
    var accountId: Long = -1

    // Returns the first object in the array whose [key] equals [keyValue].
    private fun JSONArray.findJSONObject(key: String, keyValue: String): JSONObject? {
        val length = this.length()
        for (i in 0 until length) {
            val detail = this.getJSONObject(i)
            // Stops at the first match, so later elements with the same value are ignored;
            // getJSONObject throws if an element is not a JSON object.
            if (detail.has(key) && detail.optString(key) == keyValue) {
                return detail
            }
        }
        return null
    }

    fun createRequest(requestCreateEdit: RequestCreateEdit) =
        selratraApi.createRequest(orgId, accountId, requestCreateEdit)

    fun refuseRequest(id: Long, reason: String) =
        selratraApi.refuseRequest(orgId, accountId, id, reason)

    fun updateRequest(id: Long, requestCreateEdit: RequestCreateEdit) =
        selratraApi.updateRequest(orgId, accountId, id, requestCreateEdit)

    fun sendFeedback(id: Long, rating: Int, executed: String?, comment: String) =
        selratraApi.sendFeedback(orgId, accountId, id, RequestRate(rating, comment))

    fun downloadFile(url: String) =
        selratraApi.downloadFile(orgId, accountId, url)

    /**
     * run makes the API call's result the return value of uploadFile.
     */
    fun uploadFile(url: String, fileName: String, type: String, byteArray: ByteArray) = run {
        // toMediaTypeOrNull gives a null media type for a malformed type string instead of
        // throwing, and the bytes are sent regardless.
        val requestBody = RequestBody.create(type.toMediaTypeOrNull(), byteArray)
        // The part's form field name is always "file", and fileName becomes its filename
        // attribute.
        val filePart = MultipartBody.Part.createFormData("file", fileName, requestBody)

        selratraApi.uploadFile(orgId, accountId, url, filePart)
    }

    fun fetchRequests() =
        selratraApi.fetchRequests()

    fun fetchDetailsRequest(id: Long) =
        selratraApi.fetchDetailsRequest(orgId, accountId, id)
            .map { getDetailsRequest(it) }

    fun fetchCreateForm(action: String) =
        selratraApi.fetchRequestCreateForm(orgId, accountId, action)
            .map { getForm(it) }

    fun fetchEditForm(id: Long) =
        selratraApi.fetchRequestEditForm(orgId, accountId, id)
            .map { getForm(it) }

    /**
     * Reads data.form and sorts each element by its "type". For button and textarea only the last
     * element of that kind is kept. A "file" element with a missing or empty "value" becomes the
     * single upload slot fileForm, where again the last one wins; one with a value is appended to
     * filesForms. "text" elements are collected in form order, and other types are skipped.
     */
    fun getForm(responseBody: ResponseBody): RequestForm {
        // A ResponseBody can be read only once, so the string is taken a single time and parsed
        // from there.
        var responseString = responseBody.string()
        var dataJson = JSONObject(responseString).getJSONObject("data")
        var formArray = dataJson.getJSONArray("form")
        var filesForms = ArrayList<FilesForm>()
        var texts = ArrayList<Text>()
        var fileForm: FileForm? = null
        var textArea: TextArea? = null

        var button: FormButton? = null

        var length = formArray.length() as Int
        var i = 0

        while (i < length) {
            var item = formArray.getJSONObject(i)
            // getString throws JSONException for an element without "type", which aborts the whole
            // form parse.
            val type = item.getString("type")
            if (type != null) {

                when (type) {
                    "button" -> {
                        button = gson.fromJson(
                            item.toString(),
                            FormButton::class.java
                        )
                    }
                    "textarea" -> {
                        textArea = gson.fromJson(
                            item.toString(),
                            TextArea::class.java
                        )
                    }
                    "file" -> {
                        var value = item.getStringOrNull("value")
                        // Missing and empty values are treated alike: such a field is the place
                        // for a new upload, while a filled one describes a file already attached.
                        if (value == null || value.isEmpty()) {
                            var fileFormItem = gson.fromJson(
                                item.toString(),
                                FileForm::class.java)
                            fileForm = fileFormItem
                        } else {
                            var filesFormItem = gson.fromJson(
                                item.toString(),
                                FilesForm::class.java
                            )
                            filesForms.add(filesFormItem)
                        }
                    }
                    "text" -> {

                        var textItem = gson.fromJson(
                            item.toString(),
                            Text::class.java
                        )
                        texts.add(textItem)

                    }
                }

            }

            val id = i + 1
            i = id

        }


        fun findByName(list: List<Text>, name: String): Text? {
            return list.firstOrNull { it.name == name }

        }

        // Phone fields are looked up by name, falling back to their position in the form.
        var cell_phone = findByName(texts, "cell_phone") ?: texts.get(0)
        var mobile_phone = findByName(texts, "mobile_phone") ?: texts.get(1)
        var home_phone = findByName(texts, "home_phone") ?: texts.get(2)
        // The positional fallback assumes the form order cell, mobile, home, work. For example,
        // three text fields with no "work_phone" name make texts.get(3) throw
        // IndexOutOfBoundsException.
        var work_phone = findByName(texts, "work_phone") ?: texts.get(3)

        // textArea, fileForm and button must each have appeared in the form, or the !! throws
        // NullPointerException. Note that mobile_phone is passed before cell_phone here.
        return RequestForm(
            textArea!!,
            fileForm!!,
            filesForms,
            mobile_phone,
            cell_phone,
            home_phone,
            work_phone,
            button!!
        )

    }

    /**
     * Unlike getForm, this parses the body as the top-level object, with no "data" wrapper. Keys
     * read with get* (id, title, request_date, description, requester, answer, status, parameters,
     * files) are required and throw JSONException when absent. The date and time fields,
     * paid_accruals_btn and control are read through the OrNull helpers.
     */
    fun getDetailsRequest(responseBody: ResponseBody): DetailsRequest {



        var json = JSONObject(responseBody.string())
        var id: Long = json.getLong("id")
        var title = json.getString("title")
        var requestDate = json.getString("request_date")
        var description = json.getString("description")
        var requester = json.getString("requester")
        var wishDate = json.getStringOrNull("wish_date")
        var wishTimeFrom = json.getStringOrNull("wish_time_from")
        var wishTimeTo = json.getStringOrNull("wish_time_to")
        var answerJson = json.getJSONObject("answer")
        var answerString = answerJson.toString()
        var answerType = Answer::class.java
        var answer: Answer = gson.fromJson(answerString, answerType)
        var paidAccrualsJson = json.getJSONObjectOrNull("paid_accruals_btn")
        // When the lookup yields null, Kotlin's toString() on a null receiver gives the text
        // "null", and Gson parses that to null, so paidAccrualsButton ends up null.
        var paidAccrualsString = paidAccrualsJson.toString()
        var paidAccrualsButtonType = PaidAccrualsButton::class.java
        var paidAccrualsButton: PaidAccrualsButton? = gson.fromJson(
            paidAccrualsString,
            paidAccrualsButtonType
        )


        var defferedTo = json.getStringOrNull("deffered_to")
        var executeDate = json.getStringOrNull("execute_date")
        var executeDateFrom = json.getStringOrNull("execute_date_from")
        var executeDateTo = json.getStringOrNull("execute_date_to")
        var status: Status = gson.fromJson(json.getJSONObject("status").toString(), Status::class.java)

        var parametersJson = json.getJSONObject("parameters")
        var parametersTitle = parametersJson.getString("title")

        var buttonsArray = parametersJson.getJSONArray("buttons")
        var buttons = ArrayList<Button>()
        var buttonsCount = buttonsArray.length()
        // Each button is re-serialized and parsed on its own; an element that Gson turns into
        // null, such as a JSON null, makes the cast below throw.
        for (index in 0 until buttonsCount as Int) {
            var buttonString = buttonsArray.get(index).toString()
            var buttonType = Button::class.java
            val button: Button? = gson.fromJson(buttonString, buttonType)

            buttons.add(button as Button)

        }

        // feedback stays null unless parameters.feedback.form is non-empty and contains select,
        // rate and button elements. The textarea is optional and becomes null when missing.
        var feedback: Feedback? = null
        if (parametersJson.has("feedback")) {

            var jsonArray = parametersJson.getJSONObject("feedback")
            if (jsonArray.has("form")) {

                var arrayJsonObject = jsonArray.getJSONArray("form")

                if (arrayJsonObject.length() != 0) {

                    var jSONObjectSelect = arrayJsonObject.findJSONObject("type", "select")
                    var jSONObjectRate = arrayJsonObject.findJSONObject("type", "rate")
                    var jSONObjectTextarea = arrayJsonObject.findJSONObject("type", "textarea")
                    var jSONObjectButton = arrayJsonObject.findJSONObject("type", "button")

                    // A single missing required element drops the whole feedback block rather than
                    // failing the parse.
                    if (!(jSONObjectSelect == null || jSONObjectRate == null || jSONObjectButton == null)) {
                        val formSelect: Select = gson.fromJson(jSONObjectSelect.toString(), Select::class.java)
                        val formRate: Rate = gson.fromJson(jSONObjectRate.toString(), Rate::class.java)
                        val formTextArea: TextArea? = if (jSONObjectTextarea != null) gson.fromJson(jSONObjectTextarea.toString(), TextArea::class.java) else null
                        val formButton: FormButton = gson.fromJson(jSONObjectButton.toString(), FormButton::class.java)

                        feedback = Feedback(formSelect, formRate, formButton, formTextArea)
                    }
                }
            }


        }


        // Parameters is always built, even with an empty buttons list and no feedback.
        var parameters: Parameters? = Parameters(parametersTitle, buttons, feedback)


        // control is optional; Gson runs only when the object exists, otherwise control stays
        // null.
        var controlJson = json.getJSONObjectOrNull("control")

        var controlType: Class<Control>? = null
        var controlString: String? = null
        var control: Control? = null

        if (controlJson != null) {
            var controlJsonString = controlJson.toString()

            controlType = Control::class.java
            controlString = controlJsonString
            control = gson.fromJson(controlString, controlType)
        }

        var filesJson = json.getJSONObject("files")
        var filesArray = filesJson.getJSONArray("data")
        var detailsFiles = ArrayList<DetailsFile>()
        var filesCount = filesArray.length() as Int
        var startIndex = 0

        // Files are parsed one by one like buttons, so a null element makes the cast below throw
        // ClassCastException or NullPointerException.
        for (index in startIndex until filesCount) {
            var fileJson = filesArray.getJSONObject(index)


            val detailsFile: DetailsFile? = gson.fromJson(fileJson.toString(), DetailsFile::class.java)


            detailsFiles.add(detailsFile as DetailsFile)

        }

        var files: Files? = Files(detailsFiles)

        return DetailsRequest(
            id,
            title,
            requestDate,
            description,
            requester,
            wishDate,
            wishTimeFrom,
            wishTimeTo,
            answer,
            paidAccrualsButton,
            defferedTo,
            executeDate,
            executeDateFrom,
            executeDateTo,
            status,
            parameters!!,
            control,
            files!!
        )

    }
}
