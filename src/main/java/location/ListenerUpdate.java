/*
 * A Parcelable that names a listener change: a type, three binders and a tag.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ListenerUpdate implements Parcelable {
    public final int type;
    public final IBinder[] binders;
    public final String tag;

    public ListenerUpdate(int type, IBinder previous, IBinder transport, IBinder callback, String tag) {
        this.type = type;
        this.binders = new IBinder[] {previous, transport, callback};
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order type, previous, transport, callback, tag is the wire format, so the reading
        // side must match it; null binders are written as null.
        out.writeInt(this.type);
        for (IBinder binder : this.binders) {
            out.writeStrongBinder(binder);
        }
        out.writeString(this.tag);
    }
}
