/*
 * Supplies the request create/edit fragment's zero-argument callbacks, with one class covering
 * several actions chosen by an integer kind. Each instance holds the fragment and a kind, and
 * invoke switches on that kind. Kinds 0, 5, 8 and 9 read values from the fragment's arguments
 * bundle and return them, possibly as null. The other kinds act on the screen and return
 * Unit2.INSTANCE. FormFieldUpdater builds kind 6 as a focus listener and kind 4 installs kind 7 as
 * a dismiss handler, so the two kinds toggle configureSystemBars between true and false.
 */
package requestedit;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.datastore.preferences.protobuf.g1_2;

import lang.Unit2;

import dialogs.FilePickerDialog;

import kotlin.jvm.functions.Function0;

import requests.RequestPresentationModel;

import views.ViewUtils;

import app.screens2.MultiTypeHandler;

public final class ActionSupplier implements Function0 {
    /**
     * Chooses the branch of invoke: values 0 to 9 have their own case, and any other value falls
     * to the default, which calls checkInternetConnection.
     */
    public final int kind;
    public final RequestCreateEditFragment fragment;

    public ActionSupplier(RequestCreateEditFragment requestCreateEditFragment, int i) {
        this.kind = i;
        this.fragment = requestCreateEditFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        RequestCreateEditFragment requestCreateEditFragment = this.fragment;
        switch (i) {
            case 0:
                Bundle arguments = requestCreateEditFragment.getArguments();
                // With no arguments bundle the result is null rather than an exception.
                if (arguments != null) {
                    return arguments.getString("ACTION");
                }
                return null;
            case 1:
                requestCreateEditFragment.requireActivity().onBackPressed();
                return Unit2.INSTANCE;
            case 2:
                MultiTypeHandler.sendCreateOrUpdateRequest(new MultiTypeHandler(11));
                // The request is sent first and the screen is left afterwards; getActivity may be
                // null at this point, so the back press is skipped in that case.
                FragmentActivity activity = requestCreateEditFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit2.INSTANCE;
            case 3:
                g1_2.l(requestCreateEditFragment, new FormFieldUpdater(requestCreateEditFragment, 7));
                return Unit2.INSTANCE;
            case 4:
                // Opens the picker with FormFieldUpdater kind 6 as its result handler, which
                // uploads the picked Uri, and sets kind 7 of this class as onDismiss.
                FilePickerDialog.show(requestCreateEditFragment.getChildFragmentManager(), requestCreateEditFragment.getTheme(), new FormFieldUpdater(requestCreateEditFragment, 6)).onDismiss = new ActionSupplier(requestCreateEditFragment, 7);
                return Unit2.INSTANCE;
            case 5:
                Bundle arguments2 = requestCreateEditFragment.getArguments();
                if (arguments2 != null) {
                    return (RequestPresentationModel) arguments2.getParcelable("REQUEST");
                }
                return null;
            case 6:
                ViewUtils.configureSystemBars(requestCreateEditFragment, true);
                return Unit2.INSTANCE;
            case 7:
                ViewUtils.configureSystemBars(requestCreateEditFragment, false);
                return Unit2.INSTANCE;
            case 8:
                Bundle arguments3 = requestCreateEditFragment.getArguments();
                // -1 is the default when ORG_ID is missing and is turned into null, so callers get
                // null both for a missing bundle and for a missing key. For example, a stored 42
                // returns 42L, no key returns null, and an explicitly stored -1 also returns null.
                Long l = arguments3 != null ? Long.valueOf(arguments3.getLong("ORG_ID", -1L)) : null;
                if (l != null && l.longValue() == -1) {
                    l = null;
                }
                return l;
            case 9:
                Bundle arguments4 = requestCreateEditFragment.getArguments();
                // Same rule for ACCOUNT_ID: the -1 default and a missing bundle both give null.
                Long l3 = arguments4 != null ? Long.valueOf(arguments4.getLong("ACCOUNT_ID", -1L)) : null;
                if (l3 != null && l3.longValue() == -1) {
                    l3 = null;
                }
                return l3;
            default:
                requestCreateEditFragment.checkInternetConnection();
                return Unit2.INSTANCE;
        }
    }
}
