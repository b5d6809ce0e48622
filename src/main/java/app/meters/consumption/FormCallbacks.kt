/*
 * Dispatches one callback object to one of many actions, chosen by the integer kind given at
 * construction, with the target object it acts on. Each invocation casts the target and the
 * argument to the types that kind expects, then updates a screen, a form field or a view. Form
 * field holders use it to store a chosen value and submit it as a bundle. Checkbox adapters use it
 * to toggle an option and pass it on to their own callback. Other kinds react to paging errors,
 * lay out views, bind form buttons or style tabs.
 */
package app.meters.consumption

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.Flavor
import app.selratra.ru.selratra.domain.models.form_v2.Field
import app.selratra.ru.selratra.domain.models.form_v2.FormError
import app.selratra.ru.selratra.domain.models.form_v2.Group
import app.selratra.ru.selratra.domain.models.form_v2.Option
import app.ui.helpers.setMarginsOrPaddings
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.z3
import app.selratra.ru.selratra.fcm.LambdaDispatcher
import app.pages.list.PassChecker
import arguments.PaymentsHistoryFragment
import pass.CallbackConsumer
import callbacks.ActionCallback
import app.model.File as File2
import app.jalvanix.JalvaNixFragment
import app.formview.FieldViewHolder
import app.field.range.CheckboxOptionAdapter
import app.field.range.DateFieldViewHolder
import app.field.range.RangeTextFieldViewHolder as InputFieldViewHolder
import app.field.range.MultiCheckHolder
import app.field.range.OptionsListHolder
import themes.DarkTheme
import app.events.Emitter
import je.t1_2
import pass.screen.PassListFragment
import videocamera.VideoCameraListFragment

class FormCallbacks(private val kind: Int, private val target: Any?) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        // The target and argument casts are unchecked, so a kind paired with the wrong target or
        // argument type throws ClassCastException at invoke time.
        when (kind) {
            0 -> {
                val fragment = target as ConsumptionFragment
                val meterId = o as String
                // Needs the presenter's history to be loaded and to hold a counter whose year
                // equals the id; otherwise the !! operators throw.
                fragment.presenter.run {
                    this.meterId = meterId
                    view?.let {
                        (it as ConsumptionFragment).showConsumption(this.meterId!!, history!!.counters.find { counter ->
                            counter.year == this.meterId
                        }!!.counterDataSet)
                    }
                }
            }

            1 -> {
                val checker = target as PassChecker
                val throwable = o as Throwable

                checker.onBaseError(throwable)
                val itemList = checker.items
                val page = checker.page
                // The order of tests matters: a later page (offset above 1) with items already
                // shown gives 4, a first page with no items gives 2, and anything else, such as a
                // first page that already has items, gives 3.
                val errorCode = if (page.offset > 1 && itemList.isNotEmpty()) {
                    4
                } else if (page.isFirst() && itemList.isEmpty()) {
                    2
                } else {
                    3
                }
                checker.view?.let { (it as PassListFragment).showErrorCode(errorCode) }
            }

            2 -> {
                val fragment = target as VideoCameraListFragment
                val dimension = o as Int
                // Half the dimension, truncated toward zero: 120 gives 60, 75 gives 37.
                val margin = (dimension * 0.5f).toInt()
                fragment.bindingRequestable.emptyData.setMarginsOrPaddings(top = margin)
                fragment.bindingRequestable.progressBar.setMarginsOrPaddings(top = margin)
            }

            3 -> {
                (target as Emitter).emit(null)
            }

            4 -> {
                val legalView = target as TextView
                val meters = o as Group
                // Looks up the button keyed "revote" among the group's buttons, and binds it to
                // the text view only when one is found.
                val revoteButton = e_2.i("revote", meters.buttons)
                revoteButton?.let { z3.B(legalView, it, CallbackConsumer(13)) }
            }

            5 -> {
                val btn = target as android.widget.Button
                // The same binding as kind 4, but for the button keyed "send_result" on a plain
                // Button.
                val sendResultButton = e_2.i("send_result", (o as Group).buttons)
                sendResultButton?.let { z3.B(btn, it, CallbackConsumer(13)) }
            }

            6 -> {
                (target as FieldViewHolder).sendImageClick(o as String)
            }

            7 -> {
                val callback = target as ActionCallback
                // The invoke argument is ignored here; only the wrapped callback runs.
                callback.invoke()
            }

            8 -> {
                (target as DateFieldViewHolder).run {
                    val selectedDate = o as String
                    // The date is stored even when empty, but the error is cleared only for a
                    // non-empty date, so clearing the picker keeps any shown error.
                    field.value = selectedDate
                    if (selectedDate.isNotEmpty()) {
                        clearError()
                    }
                    // Unlike the option kinds, this bundle sets arg_require_updating to false.
                    submitWithBundle(bundleOf(
                        Pair("arg_date", field.value),
                        Pair("arg_title", field.label),
                        Pair("arg_require_updating", false)
                    ))
                }
            }

            9 -> {
                val titleValue = target as MultiCheckHolder
                val optionValue = o as Option
                titleValue.run {
                    // Sends the field and the picked option with arg_require_updating true, the
                    // same bundle as kind 11.
                    submitWithBundle(bundleOf(Pair("arg_field", field), Pair("arg_option", optionValue), Pair("arg_require_updating", true)))
                }
            }

            10, 12 -> {
                (target as CheckboxOptionAdapter).run {
                    val option = o as Option
                    // A disabled adapter ignores taps entirely; when enabled, the option is
                    // toggled in place and then forwarded, so the adapter's callback must itself
                    // be a FormCallbacks or the cast throws.
                    if (enabled) {
                        option.isChecked = !option.isChecked
                        (callback as FormCallbacks).invoke(option)
                    }
                }
            }

            11 -> {
                val callback = target as OptionsListHolder
                val selectedOption = o as Option
                callback.run {
                    submitWithBundle(bundleOf(Pair("arg_field", field), Pair("arg_option", selectedOption), Pair("arg_require_updating", true)))
                }
            }

            13 -> {
                val field = target as InputFieldViewHolder
                val option = o as Option
                field.run {
                    // This bundle has no arg_require_updating key, unlike kinds 8, 9 and 11.
                    submitWithBundle(bundleOf(Pair("arg_field", this.field), Pair("arg_option", option)))
                }
            }

            14 -> {
                val callback = target as InputFieldViewHolder
                val enteredText = o as String
                callback.run {
                    // The field keeps the entered text, and only that text is submitted under
                    // arg_text.
                    field.value = enteredText
                    submitWithBundle(bundleOf(Pair("arg_text", field.value)))
                }
            }

            15 -> {
                val activity = target as JalvaNixFragment
                val file = o as File2
                // The file is wrapped in an ActionCallback of kind 25 and run once the connection is checked.
                activity.runWithInternet(ActionCallback(activity, 25, file))
            }

            16 -> {
                val invokable = target as LambdaDispatcher
                val token = o as File2
                // Passes the file's url and title, in that order, to the dispatcher.
                invokable.invoke(token.url, token.title)
            }

            17 -> {
                val fragment = target as PaymentsHistoryFragment
                val flavor = o as Flavor
                when (flavor) {
                    // Only these two flavors restyle the tabs; every other flavor leaves them as
                    // they are.
                    Flavor.PIONER, Flavor.INTERUYUT -> {
                        // The tab views are taken from the first child of the tab layout, and null
                        // children are skipped.
                        val tabs = fragment.tabLayout.getChildAt(0) as ViewGroup
                        for (index in 0 until tabs.childCount) {
                            val tab = tabs.getChildAt(index) ?: continue

                            // Setting the background resets the padding, so it is restored afterwards
                            val paddingStart = tab.paddingStart
                            val paddingTop = tab.paddingTop
                            val paddingEnd = tab.paddingEnd
                            val paddingBottom = tab.paddingBottom
                            // The selector is chosen per tab from the fragment's start theme.
                            val backgroundId = if (fragment.resolveStartTheme() is DarkTheme) {
                                R.drawable.background_tab_rounded_selector
                            } else {
                                R.drawable.background_tab_rounded_selector_dark
                            }
                            tab.background = t1_2.w(tab.context, backgroundId)
                            tab.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
                        }
                    }
                    else -> {}
                }
            }

            else -> {
                // Every kind not listed above, including negative ones, copies the error's message
                // onto the field.
                val error = target as FormError.Error
                val field = o as Field
                field.errorMessage = error.message
            }
        }
    }

    /**
     * Takes the target before the kind, the reverse of the primary constructor's order.
     */
    constructor(target: Any?, kind: Int, extra: Any?) : this(kind, target)
}
