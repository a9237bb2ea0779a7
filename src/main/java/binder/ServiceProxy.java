/*
 * Base for binder clients: callers obtain a data parcel that already carries the interface token,
 * fill it, then pass it to transact with a method code.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy {
    private final IBinder remote;
    private final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Both parcels are recycled in every case, so data must not be touched after this call.
     */
    public void transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a synchronous call that waits for the reply.
            this.remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
