/*
 * Handles taps on the form's back and next buttons. It moves the presenter's step counter, updates
 * the step-dependent message text and description on the shared presenter state, and asks the
 * fragment to redraw through showState. Direction 0 goes back. Any other value goes forward, and
 * before moving it first adds to the state the fields the next step needs.
 */
package presentation.realestate.creating

import android.view.View

import app.selratra.ru.selratra.domain.models.realestate.RealEstateCreatingState

import views.ViewUtils

/**
 * Holds the fragment to reach its presenter. direction is fixed per button when the listener is
 * created.
 */
class StepClickListener(
    val fragment: RealEstateCreatingFragment,
    val direction: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        ViewUtils.configureSystemBars(fragment, false)
        val presenter = fragment.presenter
        val step = presenter.state.step
        when (direction) {
            0 -> {
                // Going back removes no fields, so fields added for a later step stay in the state
                // if the user returns to it.
                step.decrement()

                // copy keeps the message's other properties and swaps only the text for the new
                // step. A null message stays null, so no message is created here.
                presenter.state.message = presenter.state.message
                    ?.copy(text = RealEstateCreatingMessages.getStepMessage(step.current))

                // Steps 1 to 3 get their fixed description, and any other step value gets an empty
                // string.
                presenter.state.step.description = when(step.current) {
                    1 -> RealEstateCreatingDescriptions.description1
                    2 -> RealEstateCreatingDescriptions.description2
                    3 -> RealEstateCreatingDescriptions.description3
                    else -> ""
                }

                (presenter.view as RealEstateCreatingFragment?)?.showState(presenter.state)
            }
            else -> {
                // When isComplete is true, the step is reset instead of incremented and no fields
                // are added.
                if(step.isComplete()) {
                    step.reset()
                } else {
                    // fields required by the next step are added before moving on
                    when(step.current) {
                        1 -> {
                            
                            for (field in listOf<RealEstateCreatingState.Field>(
                            
                                RealEstateFields.firstName,
                                RealEstateFields.secondName,
                                RealEstateFields.lastName,
                                RealEstateFields.birthday,
                                RealEstateFields.addressRegistration
                            
                            )) {
                                // containsField keeps the list free of duplicates when the user
                                // goes back and then forward again. The cast requires the state's
                                // fields list to be mutable at runtime, otherwise it throws
                                // ClassCastException.
                                if(!presenter.containsField(field)) {
                                    (presenter.state.fields as MutableList).add(field)
                                }
                            }
                            
                        }
                        2 -> {
                            
                            for (field in listOf<RealEstateCreatingState.Field>(
                            
                                RealEstateFields.documentType
                            
                            )) {
                                if(!presenter.containsField(field)) {
                                    (presenter.state.fields as MutableList).add(field)
                                }
                            }
                            
                        }
                    }
            
                    // The increment comes after the fields are added, so they are in place before
                    // the step changes. On step 3, nothing is added first.
                    step.increment()
                }

                // Same message and description update as on the back path, now for the step
                // reached by the increment or the reset.
                presenter.state.message = presenter.state.message
                    ?.copy(text = RealEstateCreatingMessages.getStepMessage(step.current))

                presenter.state.step.description = when(step.current) {
                    1 -> RealEstateCreatingDescriptions.description1
                    2 -> RealEstateCreatingDescriptions.description2
                    3 -> RealEstateCreatingDescriptions.description3
                    else -> ""
                }

                (presenter.view as RealEstateCreatingFragment?)?.showState(presenter.state)
            }
        }
    }
}
