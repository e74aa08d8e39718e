/*
 * Makes a Parcelable subclass write itself to a Parcel as a single JSON string, produced from the
 * whole object by the shared Gson instance.
 */
package kr.co.lantadex.data.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.lantadex.data.json.GsonHolder;

public abstract class AbstractParcel implements Parcelable {

    @Override
    public final void writeToParcel(Parcel out, int flag) {
        out.writeString(toJson());
    }

    public final String toJson() {
        return GsonHolder.gson.toJson(this);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
