/*
 * Models a card registration request: BaseCard's image and data plus server state, tracking code,
 * memo and the list of books the card should be filed into. New uploads come from the
 * newUploadInstance factories. Each takes a fresh object from RequestCardRepository, stamps a
 * tracking code and the UPLOADING state, and adds one RequestCardBook per group id or share book.
 * toParams then flattens the request into multipart form fields. Like its sibling classes, it
 * crosses Android components as one Gson JSON string in a Parcel and is rebuilt through read.
 */
package kr.co.lantadex.data.entity.card.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.exception.FrontImageEmptyException;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.repository.requestcard.RequestCardRepository;
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia;
import kr.co.lantadex.util.DeviceInfo;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.text.StringUtils;

import okhttp3.MultipartBody;

public class RequestCard extends BaseCard implements Parcelable, IdentifiableLong {
    public static final String REQUEST_CARD_INTENT_KEY = "REQUEST_CARD_INTENT_KEY";
    public static final String REQUEST_STATE_INTENT_KEY = "REQUEST_STATE_INTENT_KEY";

    /**
     * Values kept in uploadState, while the STATE_ constants below are compared against the
     * separate state field.
     */
    public static final String UPLOADING     = "uploading";
    public static final String UPLOAD_SUCCESS     = "upload_success";
    public static final String UPLOAD_FAIL     = "upload_fail";
    public static final String UPLOAD_FAIL_TO_SHAREBOOK     = "upload_fail_to_sharebook";

    public static final String STATE_REQUEST = "request";
    public static final String STATE_DEFER = "defer";
    public static final String STATE_UNCERTIFICATED = "uncertificated";

    private long id;
    private String state;
    private boolean master;

    @SerializedName("request_type")
    private String requestType = "app";

    @SerializedName("tracking_code")
    private String trackingCode;
    private String memo;
    @SerializedName("defer_message")
    private String deferMessage;

    @SerializedName("requested_at")
    private Date requestedAt;
    @SerializedName("updated_at")
    private Date updatedAt;

    private List<RequestCardBook> books = new ArrayList<>();

    /**
     * Starts as UPLOAD_SUCCESS, so an instance not built by a newUploadInstance factory reports a
     * finished upload unless something sets it otherwise.
     */
    @Expose
    private String uploadState = UPLOAD_SUCCESS;

    /**
     * Cache for getMybook. read does not copy it, so a rebuilt instance looks the book up again
     * from books on first access.
     */
    @Expose
    private RequestCardBook mybook;

    /**
     * True only when state equals STATE_REQUEST; a null state gives false because equals is called
     * on the constant.
     */
    public boolean isWaited() {
        return STATE_REQUEST.equals(state);
    }

    public RequestCard() {

    }

    public RequestCard(Parcel in) {
        RequestCard requestCard = GsonHolder.gson.fromJson(in.readString(), RequestCard.class);
        read(requestCard);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public Long getIdentity() {
        return getId();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDeferMessage() {
        return deferMessage;
    }

    public void setDeferMessage(String deferMessage) {
        this.deferMessage = deferMessage;
    }

    public Date getRequestedAt() {
        return requestedAt;
    }

    public void setRequestedAt(Date requestedAt) {
        this.requestedAt = requestedAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<RequestCardBook> getBooks() { return books; }

    public void setBooks(List<RequestCardBook> books) {
        this.books = books;
    }

    public String getUploadState() {
        return uploadState;
    }

    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }

    public boolean isUncertificated() {
        return STATE_UNCERTIFICATED.equals(state);
    }

    /**
     * Always fills the front image from frontMedia, but touches the back image only when backMedia
     * is non-null. A missing back therefore keeps whatever the back image already held.
     */
    public void setImages(LocalMedia.Internal frontMedia, LocalMedia.Internal backMedia) {
        Image frontImage = image.getFront();
        frontImage.read(frontMedia);

        Image backImage = image.getBack();
        if(backMedia != null) {
            backImage.read(backMedia);
        }
    }

    public void delete() {
        RequestCardRepository.get().delete(getId());

        StringUtils.nullToEmpty(getImage().getFront().getOriginal());
        StringUtils.nullToEmpty(getImage().getBack().getOriginal());
        StringUtils.nullToEmpty(getImage().getAvatar().getOriginal());
    }

    /**
     * Looks up the book with id -2 in books on the first call and caches it. While no such book
     * exists the cache stays null, so the lookup repeats on every call. Example: books with ids 7
     * and -2 returns the -2 entry.
     */
    public RequestCardBook getMybook() {
        if (this.mybook == null) {
            this.mybook = IdentifiableUtils.getObjectById(
                    this.books,
                    -2L
            );
        }
        return this.mybook;
    }

    public boolean hasMybook() { return getMybook() != null; }


    /**
     * Builds form fields in a fixed order: request type, master flag, tracking code when
     * non-empty, image parts, then book fields. It throws FrontImageEmptyException when the front
     * image is empty, so callers must set the front image first.
     */
    public List<MultipartBody.Part> toParams() {
        List<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBody.Part.createFormData("request_card[request_type]", this.getRequestType()));
        params.add(MultipartBody.Part.createFormData("request_card[master]", String.valueOf(isMaster())));
        if(!StringUtils.isEmpty(this.getTrackingCode())) {
            params.add(MultipartBody.Part.createFormData("request_card[tracking_code]", this.getTrackingCode()));
        }

        if(this.image.getFront().getEmpty()) {
            throw new FrontImageEmptyException();
        }

        params.addAll(this.image.toParam("request_card[image]"));

        final List<RequestCardBook> books = this.books;
        // Without any book, no book parameters are sent at all
        if(books.isEmpty()) {
            return params;
        }

        RequestCardBook mybook = null;

        // Each book is routed by id. A book passing Sharebook.isMybook is remembered, and the last
        // one wins if several pass. Books passing isSharebook are sent as teambook ids, and all
        // others are dropped. Example: ids -2 and 5 give one teambook field with 5 and a
        // remembered mybook.
        for(RequestCardBook book : books) {
            long id = book.getId();

            if(Sharebook.isMybook(id)) {
                mybook = book;
            } else if(Sharebook.isSharebook(id)) {
                params.add(MultipartBody.Part.createFormData("request_card[book][teambook][][id]", String.valueOf(id)));
            }
        }

        // exclude is true only when no book passed isMybook, and then only this flag is sent.
        // Otherwise one group_ids[] field follows for each group id of that book.
        boolean exclude = (mybook == null) ? true : false;
        params.add(MultipartBody.Part.createFormData("request_card[book][mybook][exclude]", Boolean.toString(exclude)));

        if(!exclude) {

            for (Long groupId : mybook.getGroupIds()) {
                params.add(MultipartBody.Part.createFormData("request_card[book][mybook][group_ids][]", String.valueOf(groupId.longValue())));
            }
        }

        return params;
    }



    /**
     * The new Card shares this request's image and data objects by reference, so a change to
     * either shows in both.
     */
    public Card toCard() {
        Card newCard = new Card();
        newCard.setImage(getImage());
        newCard.setData(getData());

        return newCard;
    }

    /**
     * Books created here carry only their id and an empty group id list.
     */
    public static RequestCard newUploadInstance(Collection<Long> groupIds) {
        RequestCard requestCard = RequestCardRepository.get().newDomainObject();

        requestCard.setTrackingCode(DeviceInfo.getRandomUUID());
        requestCard.setUploadState(UPLOADING);

        for (Long groupId : groupIds) {
            requestCard.getBooks().add(RequestCardBook.create(groupId));
        }

        return  requestCard;
    }

    /**
     * Files the new request under the single book id -2, the same id getMybook searches for.
     */
    public static RequestCard newUploadInstance() {
        List<Long> groupIds = Arrays.asList(-2L);
        return newUploadInstance(groupIds);
    }

    /**
     * Unlike the group-id variant, each book here also takes the share book's group id list, as
     * the same list object.
     */
    public static RequestCard newUploadInstance(HashSet<Sharebook> shareList) {
        RequestCard requestCard = RequestCardRepository.get().newDomainObject();

        requestCard.setTrackingCode(DeviceInfo.getRandomUUID());
        requestCard.setUploadState(UPLOADING);

        for (Sharebook shareBook : shareList) {

            RequestCardBook requestCardBook = RequestCardBook.create(shareBook.getId());
            requestCardBook.setGroupIds(shareBook.getGroupIds());

            requestCard.getBooks().add(requestCardBook);
        }

        return  requestCard;
    }

    /**
     * Copies fields by reference, so books, image and data are shared with src; the mybook cache
     * is left untouched.
     */
    public void read(RequestCard src) {
        this.id = src.id;
        this.state = src.state;
        this.master = src.master;
        this.requestType = src.requestType;
        this.trackingCode = src.trackingCode;
        this.image = src.image;
        this.data = src.data;
        this.memo = src.memo;
        this.deferMessage = src.deferMessage;
        this.requestedAt = src.requestedAt;
        this.createdAt = src.createdAt;
        this.updatedAt = src.updatedAt;
        this.uploadState = src.uploadState;
        this.books = src.books;
    }

    @Override
    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.toJson());
    }

    @Override
    public int describeContents() { return 0; }

    public final static Creator<RequestCard> CREATOR = new Creator<RequestCard>() {
        public RequestCard createFromParcel(Parcel parcel) {
            return new RequestCard(parcel);
        }

        public RequestCard[] newArray(int size) {
            return new RequestCard[size];
        }
    };

}
