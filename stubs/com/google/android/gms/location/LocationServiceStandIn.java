// Stand-in for the Play services location service: it keeps the transports of the registrations
// that location.LocationService sends, answers with its status and sends them locations.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.LinkedHashSet;
import java.util.Set;

public class LocationServiceStandIn extends Binder {
    public final Set<IBinder> transports = new LinkedHashSet<>();
    public int status;
    public int lastCode;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(location.LocationService.DESCRIPTOR);
        this.lastCode = code;
        IBinder answer;
        if (code == 88) {
            // ListenerUpdate, LocationRequest, callback.
            data.readInt();
            data.readInt();
            data.readStrongBinder();
            this.transports.add(data.readStrongBinder());
            data.readStrongBinder();
            data.readString();
            data.readInt();
            data.readInt();
            data.readLong();
            answer = data.readStrongBinder();
        } else {
            // UpdateRegistration, with its RequestSpec.
            data.readInt();
            data.readInt();
            data.readInt();
            data.readInt();
            data.readInt();
            data.readLong();
            data.readStrongBinder();
            data.createBooleanArray();
            data.readLong();
            data.readStrongBinder();
            this.transports.add(data.readStrongBinder());
            data.readStrongBinder();
            answer = data.readStrongBinder();
        }
        Parcel result = Parcel.obtain();
        result.writeInt(this.status);
        answer.transact(1, result, null, 0);
        result.recycle();
        reply.writeNoException();
        return true;
    }

    public void send(Location location) throws RemoteException {
        for (IBinder transport : this.transports) {
            Parcel data = Parcel.obtain();
            data.writeTypedObject(location, 0);
            transport.transact(1, data, null, 0);
            data.recycle();
        }
    }
}
