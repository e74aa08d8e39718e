/*
 * Lets a memo travel through an Android Parcel as a single JSON string: writeToParcel stores
 * toJson, and the Parcel constructor parses that string back into a Memo and copies its fields
 * into itself with read.
 */
package kr.co.lantadex.data.entity.stack;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.lantadex.data.json.GsonHolder;

@SuppressWarnings("unused")
public class Memo extends BaseMemo implements Parcelable {

    public Memo() {

    }

    public Memo(Parcel parcel) {
        Memo memo = GsonHolder.gson.fromJson(parcel.readString(), Memo.class);
        read(memo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Memo> CREATOR = new Creator<Memo>() {
        @Override
        public Memo createFromParcel(Parcel in) {
            return new Memo(in);
        }

        @Override
        public Memo[] newArray(int size) {
            return new Memo[size];
        }
    };

}
