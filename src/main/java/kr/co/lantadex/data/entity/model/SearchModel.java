/*
 * Holds search state, namely query text and whether search mode is on, and names
 * SEARCH_MODEL_INTENT_KEY as a key for passing it. Parceling serializes the whole object to one
 * JSON string with GsonHolder.gson; the Parcel constructor parses that string into a temporary
 * model, and read copies its fields over.
 */
package kr.co.lantadex.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.util.text.StringUtils;

public class SearchModel implements Parcelable {

    public static final String SEARCH_MODEL_INTENT_KEY = "SEARCH_MODEL_INTENT_KEY";
    /**
     * Starts as an empty string, so isEmptySearchText is true for a new model.
     */
    private String searchText = "";
    private boolean isSearchMode = false;

    public SearchModel() { }

    /**
     * Reads the single JSON string written by writeToParcel.
     */
    public SearchModel(Parcel in) {
        final SearchModel model = GsonHolder.gson.fromJson(in.readString(), SearchModel.class);
        read(model);
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public boolean isSearchMode() {
        return isSearchMode;
    }

    public void setSearchMode(boolean isSearchMode) {
        this.isSearchMode = isSearchMode;
    }

    public boolean isEmptySearchText() {
        return StringUtils.isEmpty(searchText);
    }


    /**
     * Copies only the two base fields; subclasses add their own read overload for their extra
     * fields.
     */
    public void read(SearchModel model) {
        this.searchText = model.getSearchText();
        this.isSearchMode = model.isSearchMode();
    }

    /**
     * Gson uses the object's runtime class, so a subclass instance also has its own fields
     * written.
     */
    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }

    public static final Creator<SearchModel> CREATOR = new Creator<SearchModel>() {
        @Override
        public SearchModel createFromParcel(Parcel in) {
            return new SearchModel(in);
        }

        @Override
        public SearchModel[] newArray(int size) {
            return new SearchModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }
}
