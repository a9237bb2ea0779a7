/*
 * A Parcelable registration for location updates: a type, a RequestSpec, four binders and a tag.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class UpdateRegistration implements Parcelable {
    public final int type;
    public final RequestSpec spec;
    public final IBinder[] binders;
    public final String tag;

    public UpdateRegistration(int type, RequestSpec spec, IBinder first, IBinder transport, IBinder third, IBinder callback, String tag) {
        this.type = type;
        this.spec = spec;
        this.binders = new IBinder[] {first, transport, third, callback};
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The wire order is type, the spec as a typed object, first, transport, third, callback,
        // then tag; the receiver must read in the same order.
        out.writeInt(this.type);
        Parcels.write(out, this.spec);
        for (IBinder binder : this.binders) {
            out.writeStrongBinder(binder);
        }
        out.writeString(this.tag);
    }
}
