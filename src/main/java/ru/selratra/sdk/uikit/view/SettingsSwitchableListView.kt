/*
 * Inflates a layout holding a settings RecyclerView and gives it a vertical LinearLayoutManager at
 * construction. Callers only need to set an adapter on listView for rows to appear.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R

class SettingsSwitchableListView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    val listView: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_settings_switchable_list, this, true)

        listView = findViewById(R.id.settingsListRV)

        listView.layoutManager = LinearLayoutManager(context)
    }
}
