/*
 * Turns the results of form loading, form submission and user actions on form fields into calls on
 * a VoteFormPresenter and its VoteFormFragment view. One class serves every callback, and the
 * constructor's kind chooses which branch of invoke runs. Kind 0 flattens a loaded Form into
 * fields and actions and passes them to presenter.formUseCase. Kinds 1, 2 and 4 report a
 * Throwable, and kind 3 either routes validation errors back to their fields or completes the
 * vote. Kind 5 reacts to a FormActionViewModel from a field, and any other kind redraws the
 * fragment's list from a FormViewModel.
 */
package form

import android.webkit.MimeTypeMap
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.form_v2.Action
import app.selratra.ru.selratra.domain.models.form_v2.Field
import app.selratra.ru.selratra.domain.models.form_v2.FileUploaded
import app.selratra.ru.selratra.domain.models.form_v2.Form
import app.selratra.ru.selratra.domain.models.form_v2.FormError
import app.selratra.ru.selratra.domain.models.form_v2.Option
import app.selratra.ru.selratra.fcm.PushActionTask
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.ui.list2.ViewActionRunnable
import com.bumptech.glide.e_2
import dialog.DismissListener
import form.model.FormActionViewModel
import form.model.FormViewModel
import kotlin.jvm.internal.Ref
import news.ButtonVisibilityFunction
import pass.CallbackConsumer
import validation.FormValidationAction
import vote.result.LambdaDispatcher

/**
 * Implementing (Any?) -> Any lets one class be passed wherever a callback lambda is expected. Kind
 * is fixed at construction, so each instance handles only one shape of value.
 */
internal class FormCallbacks(
    private val presenter: VoteFormPresenter,
    private val kind: Int,
) : (Any?) -> Any {

    /**
     * Each branch casts value to the type it expects without checking it first, so a value of
     * another type throws ClassCastException instead of being skipped. Every path that completes
     * returns Unit.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // The Pair carries a Form? first and a FormError? second, and each is handled on
                // its own, so a response holding both a form and an error processes both.
                value as Pair<*, *>
                presenter.showErrorMessage(4)
                (value.first as Form?)?.let { form ->
                    form.groups.firstOrNull { it.name == "grp_top" }.apply {
                        this?.visible = false
                    }
                    form.groups.firstOrNull { it.name == "grp_foot" }.apply {
                        this?.visible = false
                    }
                    val actions = mutableListOf<Action>()
                    val mappedFields = mutableListOf<Field>()
                    // Walking groups and then fields in order fixes the order of mappedFields and
                    // actions.
                    form.groups.forEach { group ->
                        if (group.visible) {
                            group.fields.forEach { field ->
                                field.parentVisible = group.visible
                                // A fresh list keeps a repeated load from adding files on top of
                                // those from an earlier pass.
                                field.uploadedFiles = arrayListOf()
                                // An exception while parsing subfields is swallowed, so the field
                                // keeps any files added before the failure and still gets its
                                // destName and actions below.
                                try {
                                    if (field.typeValue?.isFiles() == true && !field.subfields.isNullOrEmpty()) {
                                        field.subfields?.forEach { fileItem ->
                                            var fileId = -1L
                                            try {
                                                // A value that is not numeric leaves fileId at -1.
                                                fileId = fileItem.value.toLong()
                                            } catch (_: Exception) {
                                            }
                                            val fileName = fileItem.text ?: ""
                                            val fullSizeString = fileItem.subtext ?: ""
                                            var fileExt = ""
                                            // For "report.final.pdf", indexOf gives 6, so fileExt
                                            // becomes ".final.pdf". A name with no dot, or one
                                            // that starts with a dot, leaves fileExt as "". A
                                            // subtext with three or more parts overrides fileExt
                                            // either way.
                                            val extDotIndex = fileName.indexOf(".")
                                            if (extDotIndex > 0) {
                                                fileExt = fileName.substring(extDotIndex)
                                                if (fileExt.isEmpty()) {
                                                    fileExt =
                                                        MimeTypeMap.getFileExtensionFromUrl(fileName)
                                                }
                                            }
                                            var valueFormatted: String? = null
                                            var fileSize = 0L
                                            // subtext holds extension, size and unit separated by spaces
                                            val fileIfnoList = fullSizeString.split(" ")
                                            // For the subtext "pdf 120 KB", the parts are
                                            // ["pdf","120","KB"], which gives fileExt "pdf",
                                            // fileSize 120 and valueFormatted "120KB". A size that
                                            // is not numeric becomes 0, but the formatted text is
                                            // still built. With fewer than three parts, the
                                            // name-derived extension stays, the size is 0 and the
                                            // formatted value is null.
                                            if (fileIfnoList.size >= 3) {
                                                fileExt = fileIfnoList[0]
                                                fileSize = fileIfnoList[1].toLongOrNull()
                                                    ?: 0L
                                                valueFormatted =
                                                    "${fileIfnoList[1]}${fileIfnoList[2]}"
                                            }
                                            val uploadedFile = FileUploaded(
                                                fileId,
                                                fileExt,
                                                fileName,
                                                fileName,
                                                "",
                                                null,
                                                fileSize
                                            ).apply {
                                                // sizeFormatted is set after construction, so it is
                                                // null whenever the subtext did not split into at
                                                // least three parts.
                                                sizeFormatted = valueFormatted
                                            }
                                            field.uploadedFiles.add(uploadedFile)
                                        }
                                    }
                                } catch (_: Exception) {
                                }
                                field.parentDestName = group.destName
                                // Actions with a value pattern receive the field's value as it is
                                // at load time, before they are collected for applyActions.
                                field.actions.forEach { action ->
                                    if (action.hasValuePattern) {
                                        action.paramValue = field.value
                                    }
                                }
                                actions.addAll(field.actions)
                            }
                            // The group's fields are added after all of them have been processed,
                            // so mappedFields holds the same updated Field objects.
                            mappedFields.addAll(group.fields)
                        }
                    }

                    // The form is stored before applyActions runs. Only actions with a non-empty
                    // action string are applied. formViewModel and visibilitySubject each get
                    // their own FormViewModel over a separate list copy, but the Field objects
                    // inside are shared.
                    presenter.formUseCase.run {
                        this.form = form
                        val actionsWithValue =
                            actions.filter { it.action.isNotEmpty() }
                        applyActions(ArrayList(actionsWithValue), ArrayList(mappedFields))
                        formViewModel = FormViewModel(ArrayList(mappedFields))
                        visibilitySubject.onNext(FormViewModel(ArrayList(mappedFields)))
                    }
                }
                (value.second as FormError?)?.let {
                    // The dialog shows the server's result text and falls back to the default form
                    // error only when result is null. Nothing is shown unless the view is a
                    // VoteFormFragment.
                    val app = BaseApp.instance
                    var errorMessage = app.getString(R.string.vote_error_form_default)
                    (presenter.view as? VoteFormFragment)?.showError(
                        it.result ?: errorMessage,
                        DismissListener(11),
                    )
                }
            }

            // Kinds 1 and 4 differ from kind 2 only in the code passed to showErrorMessage.
            1, 4 -> {
                value as Throwable
                presenter.showErrorMessage(2)
                presenter.onBaseError(value)
            }

            2 -> {
                value as Throwable
                presenter.showErrorMessage(4)
                presenter.onBaseError(value)
            }

            3 -> {
                // value.first must itself be a Pair. Its second, an optional String, is passed to
                // completeVote, and null is passed through as null.
                value as Pair<*, *>
                (value.second as FormError?)?.let {
                    // Only an error that has both a non-empty error list and a result text counts
                    // as a validation failure. Otherwise control falls through to completing the
                    // vote.
                    if (it.errors.isNotEmpty() && it.result != null) {
                        val app = BaseApp.instance
                        // If the result text contains "errors", it is replaced by the localized
                        // wrong-answer message. Any other text is shown as it is.
                        var errorMessage = app.getString(R.string.vote_error_form_wrong_answer)
                        (presenter.view as? VoteFormFragment)?.showError(
                            it.result.takeIf { msg -> !msg.contains("errors") } ?: errorMessage,
                            DismissListener(11)
                        )
                        // Each error is sent to the field with the same name through observeForm,
                        // so the message appears on that field.
                        it.errors.forEach {
                            presenter.formUseCase.observeForm(
                                it.name,
                                FormValidationAction(18, it)
                            )
                        }
                        // Returning here skips completeVote, so a vote with validation errors is
                        // not finished.
                        return Unit
                    }
                }

                ((value.first as Pair<*, *>).second as String?)?.let {
                    (presenter.view as? VoteFormFragment)?.completeVote(it)
                } ?: run {
                    (presenter.view as? VoteFormFragment)?.completeVote(null)
                }
            }

            5 -> {
                // Once the view is a VoteFormFragment, value and its args must be non-null. The !!
                // below throws NullPointerException otherwise.
                value as FormActionViewModel?
                (presenter.view as? VoteFormFragment)?.let {
                    val fieldName = value!!.fieldName
                    val args = value.args!!
                    // If fieldName is null, every type branch is skipped. For RADIO_IMAGE,
                    // MULTI_CHECK_IMAGE, MULTI_CHECK and RADIO, the option from "arg_option" is
                    // sent to observeForm only when "arg_require_updating" is true, but
                    // showProgress runs either way. RANGE always sends its option and never calls
                    // showProgress.
                    when (value.type) {
                        Field.Type.DATE -> {
                            fieldName?.let { _ ->
                                it.showProgress()
                            }
                        }

                        Field.Type.RANGE -> {
                            fieldName?.let { name ->
                                val option = args.getSerializable("arg_option") as Option
                                it.presenter.formUseCase.observeForm(
                                    name,
                                    OptionSelectAction(option, it, 0)
                                )
                            }
                        }

                        Field.Type.RADIO_IMAGE -> {
                            fieldName?.let { name ->
                                val option = args.getSerializable("arg_option") as Option
                                if (args.getBoolean("arg_require_updating")) {
                                    it.presenter.formUseCase.observeForm(
                                        name,
                                        OptionSelectAction(option, it, 2)
                                    )
                                }
                                it.showProgress()
                            }
                        }

                        Field.Type.MULTI_CHECK_IMAGE -> {
                            fieldName?.let { name ->
                                val option = args.getSerializable("arg_option") as Option
                                if (args.getBoolean("arg_require_updating")) {
                                    it.presenter.formUseCase.observeForm(
                                        name,
                                        OptionSelectAction(option, it, 1)
                                    )
                                }
                                it.showProgress()
                            }
                        }

                        Field.Type.TEXTAREA -> {
                            fieldName?.let { _ ->
                                it.contentBinding?.run {
                                    actionVoteCompleteButton.isEnabled = true
                                }
                                it.showProgress()
                            }
                        }

                        Field.Type.MULTI_CHECK -> {
                            fieldName?.let { name ->
                                val option = args.getSerializable("arg_option") as Option
                                if (args.getBoolean("arg_require_updating")) {
                                    it.presenter.formUseCase.observeForm(
                                        name,
                                        ToggleOptionAction(option, 0)
                                    )
                                }
                                it.showProgress()
                            }
                        }

                        Field.Type.RADIO -> {
                            fieldName?.let { name ->
                                val option = args.getSerializable("arg_option") as Option
                                if (args.getBoolean("arg_require_updating")) {
                                    it.presenter.formUseCase.observeForm(
                                        name,
                                        ToggleOptionAction(option, 1)
                                    )
                                }
                                it.showProgress()
                            }
                        }

                        // CHECKBOX only notifies observeForm and does not call showProgress.
                        Field.Type.CHECKBOX -> {
                            fieldName?.let { name ->
                                it.presenter.formUseCase.observeForm(
                                    name,
                                    CallbackConsumer(20)
                                )
                            }
                        }

                        else -> {
                        }
                    }

                    // The complete button is enabled after any field action, whatever its type, as
                    // long as the binding exists.
                    it.contentBinding?.run {
                        actionVoteCompleteButton.isEnabled = true
                    }

                    // The "type_action_click" flag decides whether this action also triggers
                    // handling of the foot group.
                    if (args.getBoolean("type_action_click")) {
                        if (it.hasFootGroup()) {
                            // doubleCheck starts true and is read as soon as bindFormViewModel
                            // returns. The dispatcher holds the reference, so whatever it has set
                            // by then chooses between VoteActions(it, 3) and the default error
                            // message.
                            var doubleCheck = Ref.BooleanRef()
                            doubleCheck.element = true
                            it.presenter.formUseCase.run {
                                bindFormViewModel(LambdaDispatcher(this, doubleCheck, it, 16))
                            }
                            if (doubleCheck.element) {
                                e_2.F(
                                    it.presenter.formUseCase.form,
                                    "grp_foot",
                                    VoteActions(it, 3)
                                )
                            } else {
                                var errorText = it.getString(R.string.error_vote_default_format_message)
                                it.showError(errorText)
                            }
                        } else {
                            // The holder is passed to ButtonVisibilityFunction, and its value
                            // after e_2.F returns decides whether VoteActions(it, 4) is applied to
                            // grp_foot.
                            val emptyFoot = runtime.BoolHolder()
                            e_2.F(
                                it.presenter.formUseCase.form,
                                "grp_foot",
                                ButtonVisibilityFunction(emptyFoot, 2)
                            )
                            if (emptyFoot.value) {
                                e_2.F(
                                    it.presenter.formUseCase.form,
                                    "grp_foot",
                                    VoteActions(it, 4)
                                )
                            }
                        }
                    }


                    // An image click needs a non-empty URL. A file click runs even when the URL or
                    // file name fell back to "". A null or unknown click type does nothing.
                    var clickActionType = args.getString("type_action_click_value")
                    var url = args.getString("arg_url") ?: ""
                    var fileName = args.getString("arg_filename") ?: ""
                    if (clickActionType == "type_action_click_image") {
                        if (url.isNotEmpty()) {
                            // skipResume is set before runWithInternet in both click branches.
                            it.skipResume = true
                            it.runWithInternet(
                                ImageDetailsAction(
                                    it,
                                    url,
                                    1
                                ) as () -> Unit
                            )
                        }
                    } else if (clickActionType == "type_action_click_file") {
                        it.skipResume = true
                        // The task is cast to () -> Unit so it can be passed to runWithInternet.
                        it.runWithInternet(PushActionTask(it, url, fileName, 13) as () -> Unit)
                    }
                }
            }

            else -> {
                // Every kind not listed above expects a FormViewModel.
                value as FormViewModel
                if (value.fields.isNotEmpty()) {
                    (presenter.view as? VoteFormFragment)?.run {
                        with(formAdapter) {
                            val newList = value.fields
                            // The adapter's items are replaced as a whole and fully redrawn with
                            // notifyDataSetChanged, not updated row by row.
                            items.clear()
                            items.addAll(newList)
                            notifyDataSetChanged()
                        }
                        // The title is the executing title when the fragment has a foot group, and
                        // the answers title otherwise.
                        setTitle(getString(if (hasFootGroup()) R.string.vote_executing_title else R.string.vote_answers_title))

                        contentBinding?.let { binding ->
                            binding.voteFormRV.postDelayed(ViewActionRunnable(16, this), 250)
                        }
                        showProgress()
                    }
                } else {
                    (presenter.view as? VoteFormFragment)?.handleState(6)
                }
            }
        }
        // Branches that complete without the early return in kind 3 reach this shared Unit result.
        return Unit
    }
}
