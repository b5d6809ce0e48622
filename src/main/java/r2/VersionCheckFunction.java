/*
 * A Kotlin Function1 whose step depends on kind, with each branch returning an Rx source. Kind 0
 * turns an UpdateType into either an error Single or a next step built from the owner. Kinds 1 and
 * 2 take a Boolean and load the menu for the owner's session through wrapSingle then mapError. Any
 * other kind ignores its Unit argument and builds the same next step as UpdateType.None.
 */
package r2;

import app.selratra.ru.selratra.domain.models.exception.SelratraException;
import app.selratra.ru.selratra.domain.models.version.UpdateType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import settings.SettingsFunctionAdapter;
import kotlin.Unit;

public final class VersionCheckFunction implements Function1 {
    public final int kind;
    public final ApplicationInteractor owner;

    public VersionCheckFunction(ApplicationInteractor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type follows kind: UpdateType for 0, Boolean for 1 and 2, Unit otherwise. A
        // mismatched argument fails the cast with ClassCastException, and null fails the check.
        switch (kind) {
            case 0: {
                UpdateType result = (UpdateType) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                // Critical and Recommendation both become a SelratraException, differing only in
                // message; only None builds the next step from owner.
                if (result instanceof UpdateType.Critical) {
                    // Both error branches carry code -1, so a consumer can tell them apart only by
                    // message text or by which branch built them.
                    return io.reactivex.Single.error(new SelratraException("version is out of date", -1));
                }
                if (result instanceof UpdateType.Recommendation) {
                    return io.reactivex.Single.error(new SelratraException("there is a newer version", -1));
                }
                if (result instanceof UpdateType.None) {
                    ApplicationInteractor receiver = owner;
                    // Builds an sg.s_2 around an adapter of kind 10 holding the owner; the default
                    // branch builds the same value.
                    SettingsFunctionAdapter adapter = new SettingsFunctionAdapter(10, receiver);
                    return new sg.s_2(1, adapter);
                }
                // Reached only by an UpdateType that is none of Critical, Recommendation or None.
                throw new NoWhenBranchMatchedException();
            }
            case 1: {
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ApplicationInteractor receiver = owner;
                // The Boolean value is not consulted, so true and false both load the menu. The
                // session values are read when the function runs, not when it was created.
                io.reactivex.Completable source = receiver.menuRepository.loadMenu(receiver.session.getAccountId(), receiver.session.getOrganizationId(), receiver.session.getOrganizationAddress());
                return receiver.mapError(receiver.wrapSingle(source));
            }
            // Behaves exactly like kind 1: same menu load, same session values, same wrapping.
            case 2: {
                Boolean done = (Boolean) obj;
                Intrinsics.checkNotNullParameter(done, "it");
                ApplicationInteractor receiver = owner;
                io.reactivex.Completable source = receiver.menuRepository.loadMenu(receiver.session.getAccountId(), receiver.session.getOrganizationId(), receiver.session.getOrganizationAddress());
                return receiver.mapError(receiver.wrapSingle(source));
            }
            default: {
                kotlin.Unit it = (kotlin.Unit) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ApplicationInteractor receiver = owner;
                SettingsFunctionAdapter adapter = new SettingsFunctionAdapter(10, receiver);
                return new sg.s_2(1, adapter);
            }
        }
    }
}
