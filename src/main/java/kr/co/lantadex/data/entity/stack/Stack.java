/*
 * A contact stack whose main card is a Card, adding the relation status, live flag and invite,
 * read and request timestamps. Several getters fill a missing value lazily and then save the whole
 * stack through StackRepository. Reading a relation or request date can therefore write to
 * storage. The stack moves through a Parcel as one JSON string, rebuilt through read.
 */
package kr.co.lantadex.data.entity.stack;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.repository.group2.GroupQueries;
import kr.co.lantadex.data.repository.stack.StackRepository;
import kr.co.lantadex.util.text.StringUtils;

@SuppressWarnings("unused")
public class Stack extends BaseStack<Card, Memo> implements Parcelable {

    public static final String RELATION_LIVE = "live";
    public static final String RELATION_UNKNOWN = "unknown";
    public static final String RELATION_REQUEST_SENT = "request_sent";

    @SerializedName("main_card")
    protected Card mainCard = new Card();
    /**
     * Boxed Long, so null means no candidate card.
     */
    @SerializedName("candidate_card_id")
    protected Long candidateCardId;
    /**
     * relation and live are kept in step by setRelation, which assigns both.
     */
    protected String relation = RELATION_UNKNOWN;

    @Expose
    private Date inviteEmailSentAt;
    @Expose
    private boolean live;
    @Expose
    private Date readAt;
    @Expose
    private Date requestedAt;

    public Stack() {

    }

    public Stack(long id) {
        super(id);
    }

    /**
     * read resolves to the Stack overload, so the main card and the relation fields are restored
     * as well.
     */
    public Stack(Parcel parcel) {
        Stack stack = GsonHolder.gson.fromJson(parcel.readString(), Stack.class);
        read(stack);
    }

    @Override
    public Date getRegisteredAt() {
        // Registration date is the request date, which may be filled lazily from the main card.
        return getRequestedAt();
    }

    @Override
    public Card getMainCard() {
        return mainCard;
    }

    @Override
    public void setMainCard(Card mainCard) {
        this.mainCard = mainCard;
    }

    public Long getCandidateCardId() {
        return candidateCardId;
    }

    public void setCandidateCardId(Long candidateCardId) {
        this.candidateCardId = candidateCardId;
    }

    /**
     * When relation is null or empty it is derived from the live flag. For example, live true
     * gives "live". The stack is then saved, so this getter can persist data.
     */
    public String getRelation() {
        if (!StringUtils.isEmpty(relation)) {
            return relation;
        }

        if (isLive()) {
            setRelation(RELATION_LIVE);
        } else {
            setRelation(RELATION_UNKNOWN);
        }

        StackRepository.get().save(this);

        return relation;
    }

    /**
     * Any value other than "live", including "request_sent", sets live to false.
     */
    public void setRelation(String relation) {
        this.relation = relation;
        this.live = RELATION_LIVE.equals(relation);
    }

    public Date getInviteEmailSentAt() {
        return inviteEmailSentAt;
    }

    public void setInviteEmailSentAt(Date inviteEmailSentAt) {
        this.inviteEmailSentAt = inviteEmailSentAt;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public Date getReadAt() {
        return readAt;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    /**
     * Falls back to the main card's requested date. When found, that date is cached and the stack
     * saved. When the card has none, null is returned and nothing is saved.
     */
    public Date getRequestedAt() {
        if (requestedAt != null) {
            return requestedAt;
        }

        Date requestedAt = getMainCard().getRequestedAt();
        if (requestedAt == null) {
            return this.requestedAt;
        }

        setRequestedAt(requestedAt);
        StackRepository.get().save(this);

        return this.requestedAt;
    }

    public void setRequestedAt(Date requestedAt) {
        this.requestedAt = requestedAt;
    }

    public void addSubCard(Card card) {
        subCards.add(card);
    }

    public void addGroupId(long id) {
        groupIds.add(id);
    }

    public void addMemo(Memo memo) {
        memos.add(memo);
    }

    public boolean isInvited() {
        return inviteEmailSentAt != null;
    }

    /**
     * Needs no invite sent yet and a non-empty main card email.
     */
    public boolean canSendInvitation() {
        return !isInvited() && hasEmail();
    }

    public boolean isRequestSent() {
        return RELATION_REQUEST_SENT.equals(relation);
    }

    /**
     * An empty id list short-circuits to an empty list. Otherwise groups are looked up by this
     * stack's id, not by the stored group ids.
     */
    public List<Group> getGroups() {
        if (getGroupIds().isEmpty()) {
            return new ArrayList<>();
        }

        return GroupQueries.findByStackId(getId());
    }

    /**
     * For example, a live stack with user id 42 gives "u42". Anything else, say stack id 7, gives
     * "s7". For a master stack, getUserId is the session id.
     */
    public String getWincubeId() {
        if (isLive() && getUserId() > 0) {
            return "u" + getUserId();
        } else {
            return "s" + getId();
        }
    }

    /**
     * Stamps the current time and saves immediately.
     */
    public void updateReadAt() {
        setReadAt(new Date());
        StackRepository.get().save(this);
    }

    /**
     * Overwrites requestedAt with the main card's value, even when that is null.
     */
    @Override
    public void setSortInstance() {
        super.setSortInstance();
        setRequestedAt(getMainCard().getRequestedAt());
    }

    /**
     * Order matters. setRelation derives live from the relation, and setLive then overwrites it
     * with the source's flag. Calling the source's getRelation and getRequestedAt may save the
     * source stack when those fields are empty.
     */
    public void read(Stack stack) {
        super.read(stack);

        setMainCard(stack.getMainCard());
        setCandidateCardId(stack.getCandidateCardId());
        setRelation(stack.getRelation());
        setInviteEmailSentAt(stack.getInviteEmailSentAt());
        setLive(stack.isLive());
        setReadAt(stack.getReadAt());
        setRequestedAt(stack.getRequestedAt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Stack> CREATOR = new Creator<Stack>() {
        @Override
        public Stack createFromParcel(Parcel in) {
            return new Stack(in);
        }

        @Override
        public Stack[] newArray(int size) {
            return new Stack[size];
        }
    };

}
