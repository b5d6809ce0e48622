package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import ru.selratra.sdk.uikit.view.KeyValueLineListView

class GroupKeyValueLineListView : LinearLayout {
    private val titleTextView: TextView
    val keyValueLineListView: KeyValueLineListView

    /**
     * keyValueLineListView is public so callers can fill it directly. titleTextView stays private,
     * and nothing in this class sets its text.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_group_key_value_line_list, this, true)
        titleTextView = findViewById(R.id.titleTV)
        keyValueLineListView =
            findViewById(R.id.keyValueLineListView)
    }
}
