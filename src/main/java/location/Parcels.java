/*
 * Writes a Parcelable with writeTypedObject, which records a presence marker first so that null
 * values survive the trip.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

public final class Parcels {
    public static void write(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }
}
