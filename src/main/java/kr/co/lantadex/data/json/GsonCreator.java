/*
 * Parcelable.Creator that rebuilds an object of the given class by parsing a JSON string from the
 * parcel with the shared Gson instance, and makes typed arrays by reflection.
 */
package kr.co.lantadex.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

public class GsonCreator<T> implements Parcelable.Creator<T> {
    private final Class<T> clazz;

    public GsonCreator(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        // The parcel must hold the whole object as one JSON string at its read position, since
        // only one readString is consumed.
        return GsonHolder.gson.fromJson(parcel.readString(), clazz);
    }

    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(clazz, size);
    }
}
