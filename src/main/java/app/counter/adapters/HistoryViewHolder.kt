/*
 * Binds a list row for one of two layouts, chosen by which constructor built the holder: a meter
 * card whose nested RecyclerView lists its history entries, or an appeal card made of text fields,
 * an icon and a status badge. The fields are declared as plain View or Any and mean different
 * things in each layout, so every cast in bind depends on the viewType the constructor set. On
 * each bind the owning adapter supplies the colors, through its dataSource or its theme.
 */
package app.counter.adapters

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accounts.ClickDispatchListener
import talvoria.CounterDataPresentationModel
import talvoria.TalvoRiaPresentationModel
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.ui.view.CountersTableHeaderView
import app.ui.helpers.clearCompoundDrawables
import app.ui.helpers.setCompoundDrawablesIntrinsic
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.list2.ItemValue
import adapters.ModelAdapter
import adapters.ModelViewHolder
import themes.LightTheme
import app.ui.helpers.dpToPx
import app.ui.helpers.updateMarginsDp
import appeals.list.AppealsListAdapter
import appeals.AppealItem
import ru.selratra.sdk.uikit.view.MeterInfoView
import ru.selratra.sdk.uikit.view.MeterInfoView.Companion.bindData
import app.counter.adapters.CounterDataDelegate as CountersTableAdapter
import app.counter.adapters.TalvoRiaDelegate as TalvoRiaAdapter

@Suppress("JoinDeclarationAndAssignment", "UNUSED_PARAMETER")
class HistoryViewHolder : ModelViewHolder {

    val owner: ModelAdapter
    /**
     * Holds a TalvoRiaAdapter in the meter layout and an ImageView in the appeal layout.
     */
    val iconOrBadgeView: Any
    val container: ViewGroup
    val infoView: View
    val headerView: View
    val dividerView: View
    val meterView: View
    val cardView: View

    /**
     * Set to 0 by the meter constructor and 1 by the appeal constructor; bind treats any value
     * other than 0 as an appeal row.
     */
    val viewType: Int

    /**
     * In this layout container is a nested RecyclerView and iconOrBadgeView holds the
     * TalvoRiaAdapter that feeds it.
     */
    constructor(owner: CountersTableAdapter, view: View) : super(view) {
        this.viewType = 0
        this.owner = owner
        container = view.findViewById<RecyclerView>(R.id.talvoRiaRecyclerView)
        cardView = view.findViewById(R.id.containerCardVG)
        headerView = view.findViewById<CountersTableHeaderView>(R.id.counterTableHeaderView)
        infoView = view.findViewById(R.id.counterInfoVG)
        dividerView = view.findViewById(R.id.counterDataDividerView)
        meterView = view.findViewById<MeterInfoView>(R.id.meterInfoView)

        // LightTheme is only the adapter's first dataSource; the owner's dataSource replaces it a
        // few lines below, before the adapter is attached.
        iconOrBadgeView = TalvoRiaAdapter().apply {
            dataSource = LightTheme()
        }
        (container as RecyclerView).layoutManager = LinearLayoutManager(container.context)


        // bind assigns this dataSource again each time, so a theme change on the owner reaches the
        // nested list when the row is rebound.
        val od = owner.dataSource
        (iconOrBadgeView as TalvoRiaAdapter).dataSource = od
        (container as RecyclerView).adapter = iconOrBadgeView as TalvoRiaAdapter
    }

    /**
     * In this layout the fields hold appeal data: headerView is the number, cardView the date,
     * infoView the author, dividerView the topic, iconOrBadgeView the user-type icon and meterView
     * the status.
     */
    constructor(owner: AppealsListAdapter, view: View) : super(view) {
        this.viewType = 1
        this.owner = owner
        container= view.findViewById<ConstraintLayout>(R.id.item_list_appeal_container_card)
        infoView= view.findViewById<TextView>(R.id.item_list_appeal_author)

        cardView= view.findViewById<TextView>(R.id.item_list_appeal_date)
        dividerView= view.findViewById<TextView>(R.id.item_list_appeal_theme)
        headerView= view.findViewById<TextView>(R.id.item_list_appeal_number)
        iconOrBadgeView= view.findViewById<ImageView>(R.id.item_list_appeal_user_type)
        meterView= view.findViewById<TextView>(R.id.item_list_appeal_status)

        // A tap anywhere on the card goes to ClickDispatchListener with code 27 and the owning
        // adapter.
        container.setOnClickListener(ClickDispatchListener(this, 27, owner))
    }

    /**
     * dataItem must match viewType (CounterDataPresentationModel for 0, AppealItem otherwise); a
     * null or mismatched item fails its cast with an exception.
     */
    override fun bind(position: Int, dataItem: Any?) {
        when (viewType) {
            0 -> {
                val data = dataItem as CounterDataPresentationModel
                val histories = data.counterHistories
                val ib = iconOrBadgeView as TalvoRiaAdapter
                val od = (owner as CountersTableAdapter).dataSource
                ib.dataSource = od
                val dimens = od.getBackgroundColor(container.context)
                val colorText = od.getDividerColor(container.context)
                val colorBg = od.getCardBackgroundColor(container.context)

                cardView.setBackgroundColor(colorBg)
                (headerView as CountersTableHeaderView).apply {
                    setBackgroundColor(dimens)
                    val colorBg2 = od.getCardBackgroundColor(container.context)
                    val colorText2 = od.getSecondaryTextColor(headerView.context)
                    headerRowView.setBackgroundColor(colorBg2)
                    listOf(
                        periodTextView,
                        valueTextView,
                        flowTextView,
                        fixDateTextView
                    ).forEach { it.setTextColor(colorText2) }
                }
                infoView.setBackgroundColor(colorBg)
                dividerView.setBackgroundColor(colorText)
                val nameByType = data.nameByType
                val name = container.context.getString(nameByType)
                // Only replaced meters get a status text; for the others null is passed on to
                // ItemValue.
                val status = if (data.isReplaced)
                    container.context.getString(R.string.consumption_replaced_2) else null
                val meter = ItemValue(name, data.counterSerial, data.imageByType, status, od)
                (meterView as MeterInfoView).bindData(meter)
                val priceView = (headerView as CountersTableHeaderView).flowTextView
                // The flow column's visibility comes from the first history entry alone. An empty
                // history list fails here with an index error before setItems is reached.
                priceView.setVisibilityGoneAnimatedDefault((histories[0] as TalvoRiaPresentationModel).isVisibleFlow)
                // This is the same adapter object that the constructor stored in iconOrBadgeView.
                val adapter = (container as RecyclerView).adapter as TalvoRiaAdapter
                adapter.setItems(histories)
            }
            else -> {
                dataItem as AppealItem
                val data = (owner as AppealsListAdapter).theme
                val dividerColor = data.getPrimaryTextColor(container.context)
                (headerView as TextView).apply {
                    text = dataItem.number
                    // Holders are recycled, so the drawable from a previous binding is cleared
                    // before it is decided again.
                    clearCompoundDrawables()
                    // Unread appeals get a "new" mark on the left and an offset for it
                    var markMargin = 0
                    if (!dataItem.isRead) {
                        this.setCompoundDrawablesIntrinsic(drawableLeft = R.drawable.background_mark_new)
                        markMargin = 2
                    }
                    // The margin is set on every bind, 2 dp for unread and 0 for read, so a
                    // recycled row never keeps the offset of an earlier unread item.
                    updateMarginsDp(markMargin)
                    setTextColor(dividerColor)
                }
                val colorText = data.getPrimaryTextColor(container.context)
                val colorSecondText = data.getSecondaryTextColor(container.context)
                val colorBg = data.getCardBackgroundColor(container.context)
                (container as ConstraintLayout).setBackgroundColor(colorBg)

                (cardView as TextView).apply {
                    text = dataItem.date
                    setTextColor(colorSecondText)
                }

                (infoView as TextView).apply {
                    text = dataItem.author
                    setTextColor(colorSecondText)
                }

                (dividerView as TextView).apply {
                    text = dataItem.topic
                    setTextColor(colorText)
                }

                (iconOrBadgeView as ImageView).apply {
                    // Only "company" gets its own icon; "user" and any other value show the user
                    // icon.
                    setImageResource(
                        when (dataItem.userType) {
                            "user" -> R.drawable.ic_user_item
                            "company" -> R.drawable.ic_company_appeals
                            else -> R.drawable.ic_user_item
                        }
                    )
                }

                val compoundDrawableHolder = dataItem.status
                (meterView as TextView).apply {
                    text = compoundDrawableHolder.name
                    // A new rounded background (10 dp corners) is built on each bind and filled
                    // with the status color, so every status shows its own color.
                    background = GradientDrawable().apply {
                        cornerRadius = dpToPx(10).toFloat()
                        setColor(compoundDrawableHolder.color)
                    }
                }
                return
            }
        }
    }
}
