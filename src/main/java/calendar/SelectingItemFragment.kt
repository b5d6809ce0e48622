/*
 * Shows a selectable list of ActionItem entries from SelectionArgs in a bottom sheet, with an
 * optional search field, title, badge and action button. onCreate reads the args to pick a dialog
 * style, and onViewCreated builds everything else. Search input rebuilds the list through
 * createItemList and filters it into the shared adapter. Subclasses can override createItemList
 * and titleText to change what is listed and shown. computeContentHeight measures the views set up
 * in onViewCreated, so it works only after that has run.
 */
package calendar

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.accounts.MultiTypeAdapter
import app.selratra.ru.selratra.R
import app.ui.helpers.ScrollHandler
import app.ui.helpers.addTextChangedCallback
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.dpToPx
import app.ui.helpers.setPaddingsDp
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimated
import app.ui.helpers.tintImage
import app.ui.list2.InputValue

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import listeners.RecyclerScrollListener

import ru.selratra.sdk.uikit.view.SearchInputView

import themes.DarkTheme

open class SelectingItemFragment(
    @JvmField val onClickAction: (Any?) -> Unit,
    @JvmField var onSelectAction: ((Any?) -> Unit)?
) : BottomSheetDialogFragment() {

    @JvmOverloads
    constructor(onClickAction: (Any?) -> Unit = {}) : this(onClickAction, {})

    /**
     * Read on first access, so it must not be touched before arguments are set. It throws if the
     * bundle or the "arg_value" entry is missing.
     */
    val args: SelectionArgs by lazy {
        requireArguments().getSerializable("arg_value") as SelectionArgs
    }

    /**
     * Created with the fragment instance; updateItems replaces its contents on the first bind and
     * on every search change.
     */
    private val adapter = MultiTypeAdapter(this, InputHandler(this, 1))

    /**
     * Run from onCancel when the user cancels the sheet, for example by tapping outside or
     * pressing back.
     */
    var onCancelAction: () -> Unit = {}

    @JvmField val callback: (Any?) -> Unit = {}

    val dismissCallback: () -> Unit = {}

    private lateinit var titleTV: TextView
    lateinit var listRV: RecyclerView
    private lateinit var actionButton: Button
    private lateinit var badgeIV: ImageView

    /**
     * Nullable, so the code also copes with a layout that lacks the search view.
     */
    private var searchInputView: SearchInputView? = null

    /**
     * Touches args, so arguments must be set before the fragment is created. The input dialog
     * style is used only when search is enabled.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (args.useSearchInput) {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_Input)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_selecting_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val containerScreenVG = requireView().findViewById<ViewGroup>(R.id.containerScreenVG)
        badgeIV = requireView().findViewById(R.id.badgeIV)

        searchInputView = requireView().findViewById(R.id.searchInputView)
        searchInputView?.apply {
            val inputField = this.inputField
            visibility = if (args.useSearchInput) View.VISIBLE else View.GONE
            if (args.useSearchInput) {
                inputField.requestFocus()
                inputField.isFocusableInTouchMode = true
            }
            val inputData = InputValue(
                args.searchHint ?: "", "", null, true,
                0
            )
            onClear = {}
            // Each query filters a fresh list from createItemList, ignoring case. Items with null
            // text are always kept, and an empty query keeps every item, so "ca" matches
            // "Calendar" and "" restores the full list.
            onInput = { newValue: String ->
                val filteredItems = createItemList().filter {
                    it.text?.contains(newValue, ignoreCase = true) ?: true
                }
                adapter.updateItems(filteredItems)
            }
            // Cleared before the text callback is attached, so this reset does not fire a filter.
            inputField.setText("")
            inputField.hint = inputData.key
            inputField.addTextChangedCallback { text -> onInput.invoke(text) }
            // Clearing the text fires the callback, which brings back the unfiltered list.
            closeView.setOnClickListener { inputField.setText("") }
            val isDark = args.theme is DarkTheme
            containerView.setBackgroundResource(
                if (isDark) R.drawable.background_search_input_dark else R.drawable.background_search_input
            )
            inputField.setTextColor(args.theme.textColor(context))
            inputField.setHintTextColor(args.theme.hintTextColor(context))
            val iconColor = if (isDark) {
                R.color.colorDesignSystemTextSecondaryDark
            } else {
                R.color.colorDesignSystemTextSecondary
            }
            iconView.tintImage(iconColor)
            closeView.tintImage(iconColor)
        }

        titleTV = requireView().findViewById(R.id.titleTV)
        titleTV.setTextOrHide(titleText)

        listRV = requireView().findViewById(R.id.listRV)

        // Both whens cover every DisplayType, so a new constant must be added to each one.
        when (args.displayType) {
            DisplayType.HORIZONTAL_LIST, DisplayType.FLEX -> {
                listRV.layoutManager = FlexboxLayoutManager(requireContext()).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                }
            }
            DisplayType.VERTICAL_LIST -> {
                listRV.layoutManager = LinearLayoutManager(requireContext())
            }
        }
        val layoutPadding = when (args.displayType) {
            DisplayType.HORIZONTAL_LIST, DisplayType.FLEX -> 0
            // Only the vertical list gets 8dp side padding; flex layouts sit flush.
            DisplayType.VERTICAL_LIST -> 8
        }
        listRV.setPaddingsDp(l = layoutPadding, r = layoutPadding)
        listRV.adapter = adapter
        adapter.updateItems(createItemList())

        // Casts every content element to ActionItem, and a non-ActionItem throws. The result is -1
        // when nothing is selected, and the range check below skips it.
        val scrollToSelection = args.content.indexOfFirst { (it as ActionItem).isSelecting }

        if (args.isRequireScrollToSelecting) {
            if (scrollToSelection in (0 until (args.content.size))) {
                listRV.scrollToPosition(scrollToSelection)
            }
        }
        if (args.displayType == DisplayType.VERTICAL_LIST) {
            // While a vertical list scrolls, the search field loses focus.
            val scrollHandler = ScrollHandler { searchInputView?.clearFocus() }
            listRV.addOnScrollListener(RecyclerScrollListener(scrollHandler))
        }

        val emptyListView = requireView().findViewById<TextView>(R.id.emptyTV)
        // The empty-state view may be absent from the layout, so both visibility swaps are skipped
        // then.
        if (emptyListView != null) {
            val hasItems = adapter.items.size > 0
            val isEmpty = !hasItems
            emptyListView.setVisibilityGoneAnimated(isEmpty, isEmpty, 100L)
            listRV.setVisibilityGoneAnimated(hasItems, hasItems, 100L)
        }
        actionButton = requireView().findViewById(R.id.actionButton)

        // Hidden when args.action is null.
        actionButton.setTextOrHide(args.action)
        actionButton.setOnClickListener {
            // Passes null, not an item, so listeners can tell the action button apart from a list
            // choice.
            onSelectAction?.invoke(null)
            dismissAllowingStateLoss()
        }
        val primaryColor = args.theme.textColor(requireContext())
        val badgeColor = args.theme.badgeColor(requireContext())
        val activity = activity
        if (activity != null) {
            activity.applyStatusBarTheme(args.theme)
        }
        dialog?.apply {
            setOnShowListener(
                BottomSheetShowListener(
                    this,
                    this@SelectingItemFragment,
                    this@SelectingItemFragment
                )
            )
        }
        badgeIV.setColorFilter(badgeColor)
        titleTV.setTextColor(primaryColor)
    }

    /**
     * Returns a new list on each call, so filtering never changes the original args content.
     */
    open fun createItemList(): ArrayList<ActionItem> {
        return ArrayList(args.content.map { it as ActionItem })
    }

    open val titleText: String
        get() {
            return args.title ?: ""
        }

    /**
     * Sums a fixed 60dp and 16dp with the list's scroll range and the heights of the visible
     * button and search field. For example, at density 1 with a 48px button, hidden search and a
     * 400px list, the result is 400+60+16+(48+32) = 556. It needs actionButton and listRV, so it
     * is valid only after onViewCreated.
     */
    fun computeContentHeight(): Int {
        val displaySize = dpToPx(requireContext(), 60)
        val paddingsSize = dpToPx(requireContext(), 16)
        // Adds 32dp of margin around the button's layout height.
        val buttonHeight = if (actionButton.isVisible) {
            actionButton.layoutParams.height + dpToPx(requireContext(), 32)
        } else 0
        val searchHeight = if (searchInputView?.isVisible == true) {
            searchInputView!!.layoutParams.height + dpToPx(requireContext(), 16)
        } else 0
        val size = when {
            // With no items the list adds nothing, only the fixed parts.
            adapter.items.size > 0 -> listRV.computeVerticalScrollRange()
            else -> dpToPx(requireContext(), 0)
        }
        return size + displaySize + paddingsSize + buttonHeight + searchHeight
    }

    /**
     * Final, so subclasses respond to cancelling through onCancelAction instead.
     */
    final override fun onCancel(dialog: DialogInterface) {
        onCancelAction.invoke()
    }
}
