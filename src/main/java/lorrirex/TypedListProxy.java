/*
 * Sends a list over a binder: sendTypedList writes it into a parcel obtained from the superclass,
 * then hands that parcel back to the superclass.
 */
package lorrirex;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.x_2;

import java.util.List;

public final class TypedListProxy extends x_2 implements TypedListInterface {
    @Override
    public final void sendTypedList(List list) throws RemoteException {
        Parcel parcel = e();
        // Each element writes itself through its own writeToParcel; a null list is written as a
        // length of -1.
        parcel.writeTypedList(list);
        H(parcel);
    }

    public TypedListProxy(IBinder iBinder, String str, int n) {
        super(iBinder, str, n);
    }
}
