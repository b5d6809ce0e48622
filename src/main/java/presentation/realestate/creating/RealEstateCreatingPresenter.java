package presentation.realestate.creating;

import java.util.ArrayList;
import java.util.List;

import app.selratra.base.BasePresenter;
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccount;
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccountList;
import app.selratra.ru.selratra.domain.models.realestate.RealEstateCreatingState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import r2.RealEstateInteractor;

/**
 * Presenter of the three-step real estate creating screen: holds the form state that the fragment,
 * StepClickListener and RealEstateSelectionHandler edit, fills the organization and address pickers
 * from the user's real estate accounts, opens the pickers and checks each step. The server has no
 * endpoint for adding real estate, so nothing is sent: the last step's button starts the steps over.
 */
public final class RealEstateCreatingPresenter extends BasePresenter {
    private static final String MESSAGE_TYPE = "info";
    public final RealEstateInteractor useCase;
    public RealEstateCreatingState state;

    public RealEstateCreatingPresenter(RealEstateInteractor realEstateInteractor) {
        Intrinsics.checkNotNullParameter(realEstateInteractor, "realEstateUseCase");
        this.useCase = realEstateInteractor;
        this.state = createStartState();
    }

    /** Step 1 of 3 with only the organization field; the other fields are added as the user picks. */
    private static RealEstateCreatingState createStartState() {
        RealEstateCreatingState.Step step = new RealEstateCreatingState.Step(1, 3, RealEstateCreatingDescriptions.description1);
        RealEstateCreatingState.Message message = new RealEstateCreatingState.Message(RealEstateCreatingMessages.getStepMessage(1), MESSAGE_TYPE);
        List<RealEstateCreatingState.Field> fields = new ArrayList<>();
        fields.add(RealEstateFields.organization);
        return new RealEstateCreatingState(step, message, fields);
    }

    /**
     * Starts the form over, shows it and loads the user's real estate accounts, whose organizations
     * and addresses the pickers offer. The field objects are shared (RealEstateFields), so the
     * values left from an earlier form are cleared first.
     */
    public final void start() {
        RealEstateCreatingState.Field[] shared = {RealEstateFields.organization, RealEstateFields.address, RealEstateFields.flat, RealEstateFields.account, RealEstateFields.firstName, RealEstateFields.secondName, RealEstateFields.lastName, RealEstateFields.birthday, RealEstateFields.addressRegistration, RealEstateFields.documentType, RealEstateFields.documentDate, RealEstateFields.documentNumber, RealEstateFields.documentAttachments};
        for (RealEstateCreatingState.Field field : shared) {
            field.setValue(null);
        }
        this.state = createStartState();
        RealEstateCreatingFragment fragment = (RealEstateCreatingFragment) getView();
        if (fragment != null) {
            fragment.showState(this.state);
        }
        Function1 onLoaded = list -> {
            fillOptions((RealEstateAccountList) list);
            return Unit.INSTANCE;
        };
        Function1 onError = error -> {
            onBaseError((Throwable) error);
            return Unit.INSTANCE;
        };
        safeSubscribe(useCase.wrapObservable(useCase.wrapCompletable(useCase.realEstateRepository.getRealEstateAccounts())), onLoaded, onError);
    }

    /** Each organization once (id, short title), each object's address once (account id, address). */
    private static void fillOptions(RealEstateAccountList list) {
        OrganizationOptions.organizations.clear();
        AddressOptions.addresses.clear();
        for (RealEstateAccount account : list.getAccounts()) {
            RealEstateAccount.Info organization = account.getGetInfoOrgShortTitle();
            RealEstateAccount.Action view = account.getGetActionView();
            if (organization != null && view != null && view.getData() != null) {
                Dictionary2 option = new Dictionary2(view.getData().getOrgId(), organization.getValue(), "");
                if (!OrganizationOptions.organizations.contains(option)) OrganizationOptions.organizations.add(option);
            }
            RealEstateAccount.Info address = account.getGetInfoFlatAddress();
            if (address != null) {
                Dictionary2 option = new Dictionary2(account.getGetId(), address.getValue(), "");
                if (!AddressOptions.addresses.contains(option)) AddressOptions.addresses.add(option);
            }
        }
    }

    /** Whether the state already holds this very field object. */
    public final boolean containsField(RealEstateCreatingState.Field field) {
        Intrinsics.checkNotNullParameter(field, "field");
        for (RealEstateCreatingState.Field candidate : this.state.getFields()) {
            if (candidate == field) {
                return true;
            }
        }
        return false;
    }

    /**
     * A step is valid when the state has fields of that step and each has a non-blank value. The
     * attachments field is skipped: this screen offers no way to attach files.
     */
    public final boolean isStepValid(int step) {
        boolean any = false;
        for (RealEstateCreatingState.Field field : this.state.getFields()) {
            if (field.getStep() != step || field == RealEstateFields.documentAttachments) {
                continue;
            }
            RealEstateCreatingState.Field.Value value = field.getValue();
            if (value == null || value.getValue().trim().isEmpty()) {
                return false;
            }
            any = true;
        }
        return any;
    }

    public final void selectOrganization() {
        openSearch(2);
    }

    public final void selectAddress() {
        openSearch(3);
    }

    public final void selectFlat() {
        openSearch(4);
    }

    public final void selectDocumentType() {
        openSearch(1);
    }

    /** Opens the picker dialog RealEstateSearchAction has for actionId; nothing while detached. */
    private void openSearch(int actionId) {
        RealEstateCreatingFragment fragment = (RealEstateCreatingFragment) getView();
        if (fragment != null) {
            new RealEstateSearchAction(fragment, actionId).invoke();
        }
    }
}
