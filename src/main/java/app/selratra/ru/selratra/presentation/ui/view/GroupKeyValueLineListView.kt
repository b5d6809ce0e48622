package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import ru.selratra.sdk.uikit.view.KeyValueLineListView

class GroupKeyValueLineListView : LinearLayout {
    val titleTextView: TextView
    val keyValueLineListView: KeyValueLineListView

    /**
     * Both views are public so callers can fill them directly; nothing in this class sets the
     * title's text.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_group_key_value_line_list, this, true)
        titleTextView = findViewById(R.id.titleTV)
        keyValueLineListView =
            findViewById(R.id.keyValueLineListView)
    }
}
