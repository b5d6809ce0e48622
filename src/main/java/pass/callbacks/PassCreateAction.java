/*
 * Single-argument callback for the pass-person creation fragment whose branch is chosen by kind.
 * Kind 0 stores a picked date into the presenter's form rows, kind 1 submits a pass for a newly
 * entered person, and any other kind submits one for the person already chosen in the presenter.
 * Both submitting branches hide the fragment's action button and set the presenter's view state to
 * 1. They then wrap one Visitor in a PassCreateRequestV2 and pass the interactor-wrapped createV2
 * call to presenter.safeSubscribe with PassFormCallback kinds 0 and 1. Every branch returns Unit.
 */
package pass.callbacks;

import app.selratra.ru.selratra.domain.models.pass.PassVisitorTypeConverterKt;
import app.selratra.ru.selratra.domain.models.pass.Person;
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel;

import r2.CatalogInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pass.ui.PersonInput;

public final class PassCreateAction implements Function1 {
    /**
     * Fixed at construction: 0 and 1 select their own branches, and every other value falls to the
     * default branch.
     */
    public final int kind;
    public final PassPersonCreatingFragment owner;

    public PassCreateAction(PassPersonCreatingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String value = (String) obj;
                // A null date string throws here before the form rows are touched.
                Intrinsics.checkNotNullParameter(value, "it");
                // Writes the picked date into the "date" entry of the presenter's form rows (keyValues).
                PassVisitorTypeConverterKt.withPassKeyValue(this.owner.getPresenter().keyValues, "date", new PassValueSetter(value, 0));
                break;
            }
            case 1: {
                PersonInput input = (PersonInput) obj;
                Intrinsics.checkNotNullParameter(input, "input");
                PassPersonCreatingFragment passPersonCreatingFragment = this.owner;
                passPersonCreatingFragment.setActionButtonVisible(false);
                PassCreatePresenter presenter = passPersonCreatingFragment.getPresenter();
                String date = input.date;
                String firstName = input.first;
                // Missing name parts become empty strings, so a person with no second name sends
                // "" rather than null.
                String first = firstName == null ? "" : firstName;
                String secondName = input.second;
                String second = secondName == null ? "" : secondName;
                String lastName = input.last;
                String last = lastName != null ? lastName : "";
                boolean saving = input.saving;
                Boolean trueValue = Boolean.TRUE;
                Boolean savingValue = saving;
                // Default-argument mask: a set bit leaves the argument null
                Boolean visitorFlag = (0x108 & 4) != 0 ? null : trueValue;
                String lastArg = (0x108 & 0x10) != 0 ? null : last;
                String firstArg = (0x108 & 0x20) != 0 ? null : first;
                String secondArg = (0x108 & 0x40) != 0 ? null : second;
                Boolean savingArg = (0x108 & 0x80) != 0 ? null : savingValue;
                // This check comes before setViewState, so a null date throws before the view
                // state changes or any request is made.
                Intrinsics.checkNotNullParameter(date, "date");
                presenter.setViewState(1);
                CatalogInteractor interactor = presenter.passUseCase;
                // Arguments by position: the date, true, TRUE, null in the slot the default branch
                // fills with the person id, then last, first and second name, the saving flag, and
                // a final null.
                PassApiModel.PassCreateRequestV2.Visitor visitor = new PassApiModel.PassCreateRequestV2.Visitor(date,
                        true, visitorFlag, null, lastArg, firstArg, secondArg, savingArg, null);
                PassApiModel.PassCreateRequestV2 request = new PassApiModel.PassCreateRequestV2(visitor, null);
                // createV2 is wrapped by wrapCompletable, then wrapObservable, and subscribed
                // through the presenter with the two PassFormCallback instances of kinds 0 and 1.
                presenter.safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.catalogRepository.createV2(request))), new PassFormCallback(presenter, 0), new PassFormCallback(presenter, 1));
                break;
            }
            default: {
                PersonInput input2 = (PersonInput) obj;
                Intrinsics.checkNotNullParameter(input2, "input");
                PassPersonCreatingFragment passPersonCreatingFragment2 = this.owner;
                passPersonCreatingFragment2.setActionButtonVisible(false);
                Person person = passPersonCreatingFragment2.getPresenter().person;
                // Stays 0 when no person is selected or the id is not a number: an id "17" gives
                // 17, and "abc" gives 0.
                long personId = 0L;
                if (person != null) {
                    Long parsedId = StringsKt.toLongOrNull(person.getId());
                    if (parsedId != null) {
                        personId = parsedId;
                    }
                }
                PassCreatePresenter presenter2 = passPersonCreatingFragment2.getPresenter();
                String date2 = input2.date;
                Boolean falseValue = Boolean.FALSE;
                Long personIdValue = personId;
                // Default-argument mask: a set bit leaves the argument null
                Boolean visitorFlag2 = (0x1f0 & 4) != 0 ? null : falseValue;
                Long personIdArg = (0x1f0 & 8) != 0 ? null : personIdValue;
                Intrinsics.checkNotNullParameter(date2, "date");
                presenter2.setViewState(1);
                CatalogInteractor interactor2 = presenter2.passUseCase;
                // Only the date, true, FALSE and the person id are filled; the name slots, the
                // saving slot and the last slot stay null.
                PassApiModel.PassCreateRequestV2.Visitor visitor2 = new PassApiModel.PassCreateRequestV2.Visitor(date2,
                        true, visitorFlag2, personIdArg, null, null, null, null, null);
                PassApiModel.PassCreateRequestV2 request2 = new PassApiModel.PassCreateRequestV2(visitor2, null);
                presenter2.safeSubscribe(interactor2.wrapObservable(interactor2.wrapCompletable(interactor2.catalogRepository.createV2(request2))), new PassFormCallback(presenter2, 0), new PassFormCallback(presenter2, 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
