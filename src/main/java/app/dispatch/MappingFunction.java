/*
 * Supplies small stateless functions selected by a kind number. A few kinds check their argument
 * and return Unit without using it, while most convert an API response into the model that the
 * rest of the code uses. Instances are created wherever a Function1 is needed; for example,
 * BadgesPresenter wraps kinds 0 and 1 as error handlers through ActionFunction. The only field is
 * the final kind, so an instance can be shared and called repeatedly.
 */
package app.dispatch;

import android.content.DialogInterface;

import app.selratra.ru.selratra.data.local.MenuStorage;
import app.selratra.ru.selratra.data.local.models.MenuItem;
import app.selratra.ru.selratra.data.remote.models.PaymentsHistoryResponse;
import app.selratra.ru.selratra.data.remote.models.PaymentsHistoryTypeResponse;
import app.selratra.ru.selratra.domain.models.Status;
import app.selratra.ru.selratra.domain.models.delete_user.DeleteUserStatus;
import app.selratra.ru.selratra.data.repositories.PaymentHistoryRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.SettingsRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.UserRepositoryImpl;
import app.selratra.ru.selratra.domain.models.votes.VoteResult;
import app.selratra.ru.selratra.domain.models.AppealsCounter;
import app.selratra.ru.selratra.domain.models.SupportingInformation;
import app.selratra.ru.selratra.domain.models.apartment.ApartmentInformation;
import app.selratra.ru.selratra.domain.models.authentication.Authentication;
import app.selratra.ru.selratra.domain.models.delete_user.DeleteUserApiModel;
import app.selratra.ru.selratra.domain.models.house.HouseInformation;
import app.selratra.ru.selratra.domain.models.menu.BunchMenu;
import app.selratra.ru.selratra.domain.models.menu.Menu;
import app.selratra.ru.selratra.domain.models.news.NewsApiModel;
import app.selratra.ru.selratra.domain.models.notifications.NotificationsApiModel;
import app.selratra.ru.selratra.domain.models.organization.OrganizationInformation;
import app.selratra.ru.selratra.domain.models.profile.ProfileInformation;
import app.selratra.ru.selratra.domain.models.remake_session.RemakeSessionId;
import app.selratra.ru.selratra.domain.models.settings.SettingsApiModel;
import app.selratra.ru.selratra.domain.models.votes.VoteApiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * No-op result handlers and response-to-model mappers, selected by kind.
 */
public final class MappingFunction implements Function1 {
    /**
     * Fixed at construction; any value outside 0 to 28 falls to the default vote-form mapping.
     */
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object any) {
        // Kinds 0 to 5 only null-check the argument and return Unit, ignoring the value. Kinds 6
        // to 29 map it (as the repositories do) and return the result.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Throwable) any, "it");
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((Throwable) any, "it");
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((Throwable) any, "it");
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((SupportingInformation) any, "it");
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((Throwable) any, "it");
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((DialogInterface) any, "it");
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE; // MenuStorage.withMenuItem's default block: does nothing with the item
            case 7:
                return Unit.INSTANCE; // MenuStorage.withMenu's default block: does nothing with the menu
            case 8:
                // Kinds 8, 10 and 12 to 16 unwrap a single field of the response and return it as
                // is.
                return ((AppealsCounter) any).getValue();
            case 9:
                DeleteUserApiModel.Response deleteResponse = (DeleteUserApiModel.Response) any;
                // A null status falls back to the Status.UNKNOWN code; the message, error and
                // validation errors pass through unchanged, nulls included.
                return new DeleteUserStatus(deleteResponse.getStatus() != null ? deleteResponse.getStatus() : Status.UNKNOWN.getCode(), deleteResponse.getMessage(), deleteResponse.getError(), deleteResponse.getValidationErrors());
            case 10:
                return ((RemakeSessionId.Response) any).getSessionId();
            case 11:
                java.util.List accounts = ((Authentication.Response) any).getPersonalAccounts();
                // A null account list becomes an empty list, so this kind never returns null.
                return accounts != null ? accounts : kotlin.collections.CollectionsKt.emptyList();
            case 12:
                return ((NewsApiModel.NewsCounterResponse) any).getCounter();
            case 13:
                return ((NewsApiModel.NewsMakeReadOrNotResponse) any).getResult();
            case 14:
                // Same mapping as kind 13.
                return ((NewsApiModel.NewsMakeReadOrNotResponse) any).getResult();
            case 15:
                return ((NotificationsApiModel.PushStatusResponse) any).getEdited();
            case 16:
                return ((NotificationsApiModel.PushNotReadAmountResponse) any).getAmount();
            case 17:
                // Kinds 17 to 22 and 24 to 27 delegate to the repositories' static converters and
                // return their results.
                return PaymentHistoryRepositoryImpl.fetchTabsList((PaymentsHistoryResponse) any);
            case 18:
                return PaymentHistoryRepositoryImpl.fetchPaymentHistoryItems((PaymentsHistoryTypeResponse) any);
            case 19:
                return SettingsRepositoryImpl.Companion.toSettingsItems((SettingsApiModel.SettingsGetResponse) any);
            case 20:
                return SettingsRepositoryImpl.Companion.toNotificationsItemsData((SettingsApiModel.SettingsItemsData) any);
            case 21:
                return SettingsRepositoryImpl.Companion.toSettingsItemsData((SettingsApiModel.SettingsItemsData) any);
            case 22:
                return UserRepositoryImpl.getMenuItems((BunchMenu) any);
            case 23:
                // Blocks the calling thread for the whole pause; on the main thread, that freezes
                // the UI for half a second.
                android.os.SystemClock.sleep(500L); // the half-second pause of UserRepositoryImpl.pauseBeforeMenu
                return Unit.INSTANCE;
            case 24:
                return UserRepositoryImpl.getOrganizationCells((OrganizationInformation) any);
            case 25:
                return UserRepositoryImpl.getApartmentCells((ApartmentInformation) any);
            case 26:
                return UserRepositoryImpl.getHouseCells((HouseInformation) any);
            case 27:
                return UserRepositoryImpl.getProfileElements((ProfileInformation) any);
            case 28:
                VoteApiModel.VoteResultResponse resultResponse = (VoteApiModel.VoteResultResponse) any;
                // Keeps only the vote id, the questions and the theme of the result response.
                return new VoteResult(resultResponse.getVoteId(), resultResponse.getQuestions(), resultResponse.getTheme());
            default:
                VoteApiModel.VoteFormResponse formResponse = (VoteApiModel.VoteFormResponse) any;
                // Nests the fields as ((form, finishText), errors); for example, form F, finish
                // text T and errors E give Pair(Pair(F, T), E).
                return new kotlin.Pair(new kotlin.Pair(formResponse.getForm(), formResponse.getFinishText()), formResponse.getErrors());
        }
    }
}
