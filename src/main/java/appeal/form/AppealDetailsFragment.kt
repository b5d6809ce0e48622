/*
 * Shows one appeal's details: status, type, theme, message thread, the action buttons the server
 * allows, and a comment input. onAttach builds both presenters from the app component, and
 * onViewCreated wires the views, attaches the presenters and asks for the appeal by the id in
 * detailsArgs. showDetailsAppeal renders a loaded model into the key-value rows, the message list,
 * the action buttons and the input. The presenters are detached in onDestroyView. If detailsArgs
 * is null, nothing is loaded and every action routed through fillDetails does nothing.
 */
package appeal.form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import files.FileMapper
import appeals.AppealItem
import mapper.AppealPresentationMapper
import cybenex.DetailsAppealPresentationModel
import cybenex.MessagePresentationModel
import cybenex.MessageFilePresentationModel
import deleting.DeletingPresenter
import app.selratra.util.AppUtils
import app.selratra.base.BaseView
import app.selratra.base.DetailBaseFragmentAdapter
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.databinding.FragmentDetailsAppealBinding
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.model.Comment
import app.model.File as File2
import themes.Theme
import androidx.recyclerview.widget.DiffUtil as DiffCalculator
import app.ui.helpers.applyLabelSecondaryTheme
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.helpers.tintEditTextCursorAndHighlight
import app.ui.helpers.setVisibilityAnimated
import pass.ui.DiffCallback
import ru.selratra.sdk.uikit.view.GlobalErrorView
import vote.result.VoteContentAdapter
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import java.io.File

class AppealDetailsFragment : DetailBaseFragmentAdapter(), BaseView {
    lateinit var deletingPresenter: DeletingPresenter
    lateinit var presenter: AppealFormPresenter
    /**
     * Null whenever the detail argument is missing or is not an AppealItem; every load and action
     * below checks this before use.
     */
    val detailsArgs : AppealItem? by lazy { detailsArgument as? AppealItem }
    /**
     * The first argument is the File2 overload of openFile, so a tap on an attached file in a
     * message is routed through it.
     */
    private val messagesAdapter: VoteContentAdapter = VoteContentAdapter(::openFile, {})
    @get:JvmName("logTag")
    private val tag by lazy { AppealDetailsFragment::class.java.simpleName }

    /**
     * Reload request for the base fragment to run; it is skipped when there are no arguments.
     */
    override val pendingActions: () -> Unit = {
        detailsArgs?.let { presenter.loadAppeal(it.id) }
    }

    /**
     * Each pair is (label, action key), and buttons are matched by substring on the key, first
     * match wins. For example, [("Remove", "delete_appeal"), ("Edit", "update")] shows both
     * buttons with those labels, while a key like "close" matches neither and hides the whole
     * container.
     */
    private fun updateActions(buttons: List<Pair<String, String>>) {
        val deleteTab = buttons.find { button -> button.second.contains("delete") }
        val updateTab = buttons.find { button -> button.second.contains("update") }
        binding.containerAppealActionsVG.setVisibilityAnimated(deleteTab != null || updateTab != null, false)

        // Both buttons are hidden first, so a button that is absent from this list does not stay
        // visible from an earlier call.
        binding.actionDeleteTV.setVisibility(View.GONE)
        if (deleteTab != null) {
            binding.actionDeleteTV.setVisibilityGoneAnimatedDefault(true, false)
            binding.actionDeleteTV.setVisibilityAnimated(true, false)
            binding.actionDeleteTV.setText(deleteTab.first)
            binding.actionDeleteTV.setTextColor(requireContext().getColor(R.color.colorPrimary))
            applyLabelSecondaryTheme(binding.actionDeleteTV, theme)
            binding.actionDeleteTV.setOnClickListener {
                // The click runs only if detailsArgs is present, passing that appeal as the
                // receiver.
                fillDetails { deletingPresenter.deleteAppeal(this) }
            }
        }

        binding.actionUpdateTV.setVisibility(View.GONE)
        if (updateTab != null) {
            binding.actionUpdateTV.setVisibilityGoneAnimatedDefault(true, false)
            binding.actionUpdateTV.setVisibilityAnimated(true, false)
            binding.actionUpdateTV.setText(updateTab.first)
            binding.actionUpdateTV.setTextColor(requireContext().getColor(R.color.colorPrimary))
            applyLabelSecondaryTheme(binding.actionUpdateTV, theme)
            binding.actionUpdateTV.setOnClickListener {
                fillDetails { AppealFormAction(this@AppealDetailsFragment, 0).a() }
            }
        }
    }

    lateinit var binding : FragmentDetailsAppealBinding

    /**
     * The presenters must exist before onViewCreated, which attaches them and loads straight away.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val app = (requireActivity().application as BaseApp)
        sharedPreferencesManager = app.appComponent().preferencesManager.get()
        supportPresenter = app.appComponent().supportPresenter()
        presenter = AppealFormPresenter(app.appComponent().appealsInteractor.get(), AppealPresentationMapper(), FileMapper())
        deletingPresenter = DeletingPresenter(app.appComponent().appealsInteractor.get())
    }

    /**
     * Applies the theme to every themed view; the status colour is reapplied from the arguments
     * because setting the theme can reset it.
     */
    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.apply {
            applyStatusBarTheme(theme)
        }
        binding.containerScreenVG.applyBackgroundTheme(this.theme)
        binding.apply {
            appTopBarView.applyTheme(theme)
            statusKeyValueView.applyTheme(theme)
            detailsArgs?.let {
                statusKeyValueView.setValueColor(it.status.color)
            }

            typeKeyValueView.applyTheme(theme)
            themeKeyValueView.applyTheme(theme)
            commentInputView.theme = theme
            commentInputView.apply {
                val backgroundColor = theme.getBackgroundColor(context)
                val textColor = theme.getTextColor(context)
                val hintColor = theme.getHintColor(context)
                val iconColor = theme.getIconColor(context)
                val dividerColor = theme.getDividerColor(context)
                containerInput.setBackgroundColor(backgroundColor)
                groupFileAttachment.theme = theme
                sendButton.setColorFilter(iconColor)
                attachmentButton.setColorFilter(iconColor)
                inputEditText.setHintTextColor(hintColor)
                inputEditText.setTextColor(textColor)
                inputEditText.tintEditTextCursorAndHighlight(theme)
                fileDivider.setBackgroundColor(dividerColor)
                inputDivider.setBackgroundColor(dividerColor)
            }

        }

        // The loader's progress bar sits in a nested binding, so it is tinted on its own.
        applyThemeToProgressBar(theme, binding.bindingContainerLoaderVG.progressBar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is resolved here, before any view exists, so onViewCreated and the theme
        // callback find it set.
        theme = resolveStartTheme()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDetailsAppealBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // An empty title is used when the arguments are missing.
            appTopBarView.configure(detailsArgs?.title ?: "", action = {
                activity?.onBackPressed()
            })

            // Pull-to-refresh reloads the same appeal. The spinner is cleared in updateVisibility,
            // not here.
            swipeRefreshLayout.setOnRefreshListener {
                detailsArgs?.let { presenter.loadAppeal(it.id) }
            }
            messagesRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = messagesAdapter
            }
            commentInputView.apply {
                attachmentButton.setOnClickListener {
                    AppealFormAction(this@AppealDetailsFragment, 2).a()
                }
                sendButton.setOnClickListener {
                    // The typed text is read when the button is pressed, not when the listener is
                    // set.
                    fillDetails { vote.result.LambdaDispatcher(this@AppealDetailsFragment, binding.commentInputView.inputEditText.text.toString(), binding.commentInputView, 8).D(this) }
                }
                // When the input gains focus, the scroll view jumps to the bottom so the latest
                // messages stay in view above the keyboard.
                inputEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        binding.contentNestedScrollView.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        }

        // Presenters are attached before the first load so that the result has a view to deliver
        // to.
        presenter.attach(this)
        deletingPresenter.attach(this)
        detailsArgs?.let { presenter.loadAppeal(it.id) }
    }

    /**
     * The File2 model from a message is handed to AppealFormLambda with code 3; the java.io.File
     * overload below opens a local file.
     */
    fun openFile(file: File2) { AppealFormLambda(this, 3).D(file) }

    fun openFile(file : File) {
        try {
            // The authority is the package name plus ".provider" and has to match the FileProvider
            // declared for the app, otherwise this call throws and the toast is shown.
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_VIEW, uri).also {
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(R.string.choose_application_open)
                )
            )
        } catch (exc: Exception) {
            // Any failure, whether a bad URI or no app able to handle the file, is reduced to this
            // toast.
            Toast.makeText(requireContext(), R.string.no_activity_found, Toast.LENGTH_SHORT).show()
        }
    }

    fun showDetailsAppeal(detailsAppeal: DetailsAppealPresentationModel) {
        val status = detailsAppeal.status
        binding.apply {
            statusKeyValueView.setValueFromResource(R.string.appeals_status, status.text)
            statusKeyValueView.setValueColor(status.color)
            typeKeyValueView.setValueFromResource(R.string.appeals_type, detailsAppeal.appealType)
            themeKeyValueView.setValueFromResource(R.string.appeals_theme_title, detailsAppeal.theme)
        }

        // Only MessagePresentationModel entries are converted; other message types are left out of
        // the list.
        val alist : MutableList<Comment> = ArrayList()
        for (message in detailsAppeal.messages) {
            if (message is MessagePresentationModel) {
                alist.add(
                    Comment(message.message, message.time, message.author, ArrayList((message.messageFiles as List<MessageFilePresentationModel>).map { file -> File2(file.id, file.title, file.size, file.ext, file.url) }), message.id, message.authorType, theme, AppUtils.getFlavorAppName())
                )
            }
        }

        // Replace the adapter items and dispatch only the difference
        val oldItems = ArrayList<Comment>()
        // The old items are copied first because dataSource is cleared and refilled in place.
        // Without the copy, the diff would compare the new list with itself and dispatch no
        // change.
        oldItems.addAll(messagesAdapter.dataSource as ArrayList<Comment>)
        (messagesAdapter.dataSource as ArrayList<Comment>).clear()
        (messagesAdapter.dataSource as ArrayList<Comment>).addAll(alist)
        DiffCalculator.calculateDiff(DiffCallback(oldItems, messagesAdapter.dataSource as ArrayList<Comment>, 9)).dispatchUpdatesTo(messagesAdapter)

        // A null button list becomes empty, which hides the action container.
        updateActions((detailsAppeal.buttons ?: listOf<Pair<String, String>>()) as List<Pair<String, String>>)

        binding.commentInputView.apply {
            val addMessageForm = detailsAppeal.addMessageForm
            // The input is hidden unless the model offers an add-message form, whose placeholder
            // then becomes the hint.
            setVisibility(View.GONE)
            if (addMessageForm != null) {
                setVisibilityGoneAnimatedDefault(true, true)
                inputEditText.hint = addMessageForm.content.placeholder
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
        deletingPresenter.detach()
    }

    /**
     * Runs the block with the appeal as receiver, only when detailsArgs is non-null.
     */
    fun fillDetails(onFill : AppealItem.() -> Unit) {
        detailsArgs?.let {
            onFill(it)
        }
    }

    /**
     * release runs on each resume, so returning from another screen refreshes the title and
     * buttons.
     */
    override fun onResume() {
        super.onResume()
        release()
    }

    override val errorInternetConnectionView: GlobalErrorView
        get() = binding.globalErrorView

    override val progressBar: ProgressBar
        get() = binding.progressBar

    /**
     * The defaults give content shown, scroll hidden and loader off. For example,
     * updateVisibility(showScroll = true, loader = true) shows the refresh layout, scroll view and
     * progress bar and leaves the comment input as it was.
     */
    fun updateVisibility(showContent : Boolean = true, hasPendingCategories : Boolean = false, showScroll : Boolean = false, includeAddThemeBtn : Boolean? = null, loader : Boolean = false) {
        binding.apply {
            // The pull-to-refresh spinner is stopped on every visibility change.
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.setVisibilityAnimated(showContent, showContent)
            contentNestedScrollView.setVisibilityAnimated(showScroll, showScroll)
            // A null value leaves the comment input's current visibility unchanged.
            if (includeAddThemeBtn != null) {
                commentInputView.setVisibilityAnimated(includeAddThemeBtn, includeAddThemeBtn)
            }
            progressBar.setVisibilityAnimated(loader, loader)
            // The primary loader view is always hidden here.
            bindingContainerLoaderVG.primary.setVisibilityAnimated(false, false)
        }
    }

    /**
     * The buttons are redrawn from the presenter's cached details, and a null cache hides them.
     */
    override fun release() {
        super.release()
        (activity as? MainActivity)?.setTitle(detailsArgs?.title ?: "")
        // The view-ready check keeps binding from being touched before onCreateView.
        if (isViewReady) {
            updateActions((presenter.details?.buttons ?: listOf<Pair<String, String>>()) as List<Pair<String, String>>)
        }

        // Reloads only when the use case reports an upload, so an ordinary resume does not trigger
        // a network load.
        if (isViewReady && presenter.appealsUseCase.uploaded) {
            detailsArgs?.let { presenter.loadAppeal(it.id) }
        }
    }

}
