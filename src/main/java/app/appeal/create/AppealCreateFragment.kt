/*
 * onAttach builds the presenter and its helpers from the app component, and onCreateView keeps the
 * binding. onViewCreated wires the top bar and send button, attaches the presenter, starts the
 * load and then runs the actions that runWhenReady queued. The presenter answers through bindForm,
 * showAttachments and setContentVisibility, which all read binding and do nothing while it is
 * null. onDestroyView detaches the presenter and clears binding, so later results are dropped and
 * runWhenReady queues again. Field edits are written straight into the bound form's objects, and
 * removed attachments are taken out of presenter.files.
 */
package app.appeal.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import app.dispatch.RateAppPresenter
import app.files.model.FilePresentationModel
import app.model.FileUploaded
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.selratra.parcel.SwitchClickListener
import app.selratra.parcel.SwitchTask
import app.selratra.ru.selratra.domain.models.appeals.create_edit.AppealForm
import app.selratra.ru.selratra.domain.models.form.Select
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.ui.list2.FileAddingDescription
import bindings.AppealCreateBinding
import dialogs.FilePickerDialog
import files.FileMapper
import j4.AppealFilesMapper
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme

/**
 * The create/edit appeal screen: loads the appeal form (the edit form of the appeal in "APPEAL",
 * or the create form at "appeal_action"), shows its fields and attachments and sends it.
 */
class AppealCreateFragment : BaseMainFragment(), BaseView {

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AppealFormPresenter

    @JvmField
    var binding: AppealCreateBinding? = null

    /**
     * Set in onAttach; the feedback-comment action reads it and throws when it is still null.
     */
    @JvmField
    var rateAppPresenter: RateAppPresenter? = null

    /** Actions queued by runWhenReady until the view exists. */
    private val pendingUntilReady = ArrayList<() -> Unit>()

    /** The create-form path this screen was opened with, if any. */
    val appealAction: String?
        get() = arguments?.getString("appeal_action")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = component.securePrefsProvider.get()
        supportPresenter = component.supportPresenter()
        presenter = AppealFormPresenter(component.appealsInteractorProvider.get(), AppealFilesMapper(), FileMapper())
        rateAppPresenter = component.rateAppPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme = resolveStartTheme()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = AppealCreateBinding.inflate(inflater, container, false)
        binding = views
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding!!
        views.appTopBarView.configure(action = { activity?.onBackPressed() })
        views.sendButton.setOnClickListener(SwitchClickListener(13, this))
        presenter.attach(this)
        // Without an "APPEAL" argument the id is null, and the load then relies on appealAction.
        val appealId = arguments?.getParcelable<appeals.AppealItem>("APPEAL")?.id
        presenter.load(appealId, appealAction)
        // Actions that arrived before the view existed run now, in arrival order.
        val queued = ArrayList(pendingUntilReady)
        // The queue is emptied before the copied actions run, so each queued action runs once; any
        // runWhenReady call made meanwhile runs at once because binding is already set.
        pendingUntilReady.clear()
        queued.forEach { it() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
        // From here on every method that reads binding returns early, and runWhenReady queues
        // instead of running.
        binding = null
    }

    /** Runs action now when the view exists, otherwise once it has been created. */
    fun runWhenReady(action: () -> Unit) {
        if (binding != null) action() else pendingUntilReady.add(action)
    }

    /** Fills the screen's fields from a loaded form. */
    fun bindForm(form: AppealForm) {
        // A form that arrives while there is no view is dropped, not kept for later.
        val views = binding ?: return
        bindSelect(views.categoryTitleTextView, views.categorySpinner, form.select)
        bindSelect(views.typeTitleTextView, views.typeSpinner, form.appealType)
        views.themeInputView.setKeyAndValue(form.text.label, form.text.value ?: "", theme)
        // Each change writes into the form object itself; no separate copy is made for sending.
        views.themeInputView.onInput = { form.text.value = it }
        views.messageInputView.setKeyAndValue(form.slug.label, form.slug.value ?: "", theme)
        views.messageInputView.onInput = { form.slug.value = it }
        views.sendButton.text = form.button.text
    }

    private fun bindSelect(title: TextView, spinner: Spinner, select: Select) {
        title.text = select.label
        val options = select.options ?: emptyList()
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, options.map { it.text })
        // The index is -1 when no option carries the current value, for example a null value, and
        // the spinner then stays at its default position.
        val selected = options.indexOfFirst { it.value == select.value }
        if (selected >= 0) spinner.setSelection(selected)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes options directly because the adapter's entries were mapped from
                // options in the same order.
                select.value = options[position].value
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /**
     * Shows the attached files; names is the caption of the add-file row and mimeTypes the types
     * the picker accepts.
     */
    fun showAttachments(files: ArrayList<*>, names: String, mimeTypes: String) {
        val views = binding ?: return
        val uploaded = files.map { file ->
            file as FilePresentationModel
            // A size that is not a plain whole number, such as "1.2 MB", becomes 0, and the title
            // fills all three name slots.
            FileUploaded(file.fileId, file.ext, file.title, file.title, file.title, file.size.toLongOrNull() ?: 0L)
        }
        // Removing a file drops every entry in presenter.files with that id; a picked uri is
        // handed to SwitchTask kind 20 on this fragment.
        views.attachmentsView.bindFiles(uploaded, FileAddingDescription(names, mimeTypes, theme, 0), theme,
            { removed -> presenter.files.removeAll { (it as FilePresentationModel).fileId == removed.id } },
            { FilePickerDialog.show(childFragmentManager, theme) { uri -> SwitchTask(this, 20, uri).invoke() } })
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        val views = binding ?: return
        views.appTopBarView.applyTheme(theme)
        views.containerScreenVG.applyBackgroundTheme(theme)
        views.themeInputView.theme = theme
        views.messageInputView.theme = theme
        applyThemeToProgressBar(theme, views.progressBar)
    }

    override val errorInternetConnectionView: GlobalErrorView?
        get() = binding?.globalErrorView

    override val progressBar: ProgressBar?
        get() = binding?.progressBar

    companion object {
        /**
         * Shows one of the form's states: 126 loading, 117 failed to load, 77 the loaded form, 13
         * the form while it is being sent.
         */
        @JvmStatic
        fun setContentVisibility(fragment: AppealCreateFragment, mask: Int) {
            val views = fragment.binding ?: return
            // Only exact values count: 77 shows the form with send enabled, 13 shows the form and
            // the progress bar with send disabled, 126 shows the progress bar alone, and 117 or
            // any other value hides both and disables send.
            val showForm = mask == 77 || mask == 13
            views.contentScrollView.visibility = if (showForm) View.VISIBLE else View.GONE
            views.progressBar.visibility = if (mask == 126 || mask == 13) View.VISIBLE else View.GONE
            views.sendButton.isEnabled = mask == 77
        }
    }
}
