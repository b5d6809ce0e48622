package maintabs

import androidx.appcompat.widget.AppCompatButton

/** A host screen that lends its toolbar's action button to the screen shown inside it. */
interface ToolbarHolder {
    val toolbar: Toolbar

    /** The host's toolbar as the hosted screen sees it. */
    interface Toolbar {
        fun actionButton(): AppCompatButton
    }
}
