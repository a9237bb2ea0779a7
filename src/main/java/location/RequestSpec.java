/*
 * A Parcelable request description: the wrapped request, a binder, four boolean flags and an
 * expiry.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class RequestSpec implements Parcelable {
    public final Parcelable request;
    public final IBinder binder;
    public final boolean[] flags;
    public final long expiry;

    public RequestSpec(Parcelable request, IBinder binder, boolean first, boolean second, boolean third, boolean fourth, long expiry) {
        this.request = request;
        this.binder = binder;
        this.flags = new boolean[] {first, second, third, fourth};
        this.expiry = expiry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Inside this method, flags is the int parameter and this.flags is the four-element
        // boolean array. The write order below is the wire format the receiver must follow.
        Parcels.write(out, this.request);
        out.writeStrongBinder(this.binder);
        out.writeBooleanArray(this.flags);
        out.writeLong(this.expiry);
    }
}
