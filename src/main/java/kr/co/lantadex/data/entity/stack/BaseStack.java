/*
 * Models a stack: one main card plus sub cards, memos and group ids belonging to a user, with
 * shared logic here and the main card and registration date supplied by subclasses. Gson maps the
 * fields to snake_case JSON keys. Search support works in two steps. getField reports which field
 * of the main card's data, or which memo, first contains a query. getFieldData then returns the
 * text to show for that field. read copies the shared state from another stack, and each subclass
 * builds on it to rebuild itself from parcelled JSON.
 */
package kr.co.lantadex.data.entity.stack;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kr.co.lantadex.data.db.entity.stack.SearchIndex;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.entity.interfaces.IndexInterface;
import kr.co.lantadex.data.entity.interfaces.NameInterface;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.util.text.StringUtils;

@SuppressWarnings("RedundantCast")
public abstract class BaseStack<T extends BaseStackCard, V extends BaseMemo> implements Parcelable, IdentifiableLong, IndexInterface, NameInterface {

    public static final String STACK_INTENT_KEY = "STACK_INTENT_KEY";
    public static final String STACK_ID_INTENT_KEY = "STACK_ID_INTENT_KEY";

    protected long id;
    /**
     * When true, getUserId reports the signed-in session id instead of the stored userId.
     */
    protected boolean master;
    @SerializedName("user_id")
    protected long userId;
    @SerializedName("group_ids")
    protected List<Long> groupIds = new ArrayList<>();
    protected List<V> memos = new ArrayList<>();
    @SerializedName("sub_cards")
    protected List<T> subCards = new ArrayList<>();
    @SerializedName("created_at")
    protected Date createdAt;
    @SerializedName("updated_at")
    protected Date updatedAt;
    @Expose
    protected SearchIndex indexVo;
    @Expose
    protected String nameSort;
    @Expose
    protected String companySort;

    public BaseStack() {

    }

    public BaseStack(long id) {
        this.id = id;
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

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    /**
     * For example, a master stack whose stored userId is 0 still returns the session id.
     */
    public long getUserId() {
        return master ? SessionPreferences.ID() : userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<Long> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public List<V> getMemos() {
        return memos;
    }

    public void setMemos(List<V> memos) {
        this.memos = memos;
    }

    public List<T> getSubCards() {
        return subCards;
    }

    public void setSubCards(List<T> subCards) {
        this.subCards = subCards;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public SearchIndex getIndexVo() {
        return indexVo;
    }

    @Override
    public void setIndexVo(SearchIndex index) {
        this.indexVo = index;
    }

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }

    /**
     * Assumes a main card is present; see isValid.
     */
    @Override
    public String getName() {
        return getMainCard().getFullName();
    }

    public String getCompanySort() {
        return companySort;
    }

    public void setCompanySort(String companySort) {
        this.companySort = companySort;
    }

    public abstract Date getRegisteredAt();

    /**
     * Most methods below call getMainCard without a null check, so callers rely on this being true
     * first.
     */
    public boolean isValid() {
        return getMainCard() != null;
    }

    public abstract T getMainCard();

    public abstract void setMainCard(T card);

    /**
     * The main card is checked before the sub cards, so if both share an id the main card wins.
     * Returns null when no card has the id.
     */
    public T getCard(long id) {
        if (getMainCard().getId() == id) {
            return getMainCard();
        }

        List<T> cards = getSubCards();
        for (T card : cards) {
            if (card.getId() == id) {
                return card;
            }
        }

        return null;
    }

    /**
     * Replaces every card with a matching id, the main card and any sub cards alike. When nothing
     * matches the stack is unchanged; the card is not added.
     */
    public void setCard(T card) {
        long id = card.getId();

        if (getMainCard().getId() == id) {
            setMainCard(card);
        }

        for (int i = 0; i < getSubCards().size(); i++) {
            if (getSubCards().get(i).getId() == id) {
                getSubCards().set(i, card);
            }
        }
    }

    public boolean isMain(BaseStackCard card) {
        return getMainCard().getId() == card.getId();
    }

    /**
     * Only the main card's email is consulted. Null or empty counts as absent, as judged by
     * StringUtils.isEmpty.
     */
    public boolean hasEmail() {
        String email = getMainCard().getData().getEmail();

        return !StringUtils.isEmpty(email);
    }

    public boolean hasAddress() {
        String address = getMainCard().getData().getAddress().getDefaultAddress();

        return !StringUtils.isEmpty(address);
    }

    /**
     * Main card first, then sub cards in their order. A null main card or null sub card list is
     * skipped, so the result may be empty but is never null.
     */
    public List<T> getCards() {
        List<T> cards = new ArrayList<>();

        if (getMainCard() != null) {
            cards.add(getMainCard());
        }

        if (getSubCards() != null) {
            cards.addAll(getSubCards());
        }

        return cards;
    }

    /**
     * Ids come in the same order as getCards, so index 0 is the main card's id whenever one
     * exists.
     */
    public List<Long> getCardIds() {
        List<Long> ids = new ArrayList<>();

        if (getMainCard() != null) {
            ids.add(getMainCard().getId());
        }

        if (getSubCards() != null) {
            for (T card : getSubCards()) {
                ids.add(card.getId());
            }
        }

        return ids;
    }

    /**
     * Empty sort keys fall back to the display values. For example, an empty name sort with full
     * name "Kim" stores "Kim" as nameSort.
     */
    public void setSortInstance() {
        CardData data = getMainCard().getData();

        String nameSort = data.getNameSort();
        if (StringUtils.isEmpty(nameSort)) {
            nameSort = data.getFullName();
        }
        setNameSort(nameSort);

        String companySort = data.getCompanySort();
        if (StringUtils.isEmpty(companySort)) {
            companySort = data.getCompany();
        }
        setCompanySort(companySort);
    }

    /**
     * Fields are tested in a fixed order and the label of the first one containing the query is
     * returned. For example, a query found in both company and a memo yields "company". Mobile,
     * tel and fax are each tried in national and then normalized form, and both forms report the
     * same label.
     */
    @Override
    public String getField(String query) {
        // Both the query and each field are lowercased with Locale.US, so the match ignores case
        // independently of the device locale.
        query = query.toLowerCase(Locale.US);
        CardData data = getMainCard().getData();

        String name = data.getFullName();
        if (!StringUtils.isEmpty(name)) {
            name = name.toLowerCase(Locale.US);

            if (name.contains(query)) {
                return "name";
            }
        }

        String nameSort = data.getNameSort();
        if (!StringUtils.isEmpty(nameSort)) {
            nameSort = nameSort.toLowerCase(Locale.US);

            if (nameSort.contains(query)) {
                return "name_sort";
            }
        }

        String company = data.getCompany();
        if (!StringUtils.isEmpty(company)) {
            company = company.toLowerCase(Locale.US);

            if (company.contains(query)) {
                return "company";
            }
        }

        String companySort = data.getCompanySort();
        if (!StringUtils.isEmpty(companySort)) {
            companySort = companySort.toLowerCase(Locale.US);

            if (companySort.contains(query)) {
                return "company_sort";
            }
        }

        String department = data.getDepartment();
        if (!StringUtils.isEmpty(department)) {
            department = department.toLowerCase(Locale.US);

            if (department.contains(query)) {
                return "department";
            }
        }

        String position = data.getPosition();
        if (!StringUtils.isEmpty(position)) {
            position = position.toLowerCase(Locale.US);

            if (position.contains(query)) {
                return "position";
            }
        }

        String mobileNational = data.getMobile().getNationalNumber();
        if (!StringUtils.isEmpty(mobileNational)) {
            mobileNational = mobileNational.toLowerCase(Locale.US);

            if (mobileNational.contains(query)) {
                return "phone";
            }
        }

        String mobileNormal = data.getMobile().getNormalizedNumber();
        if (!StringUtils.isEmpty(mobileNormal)) {
            mobileNormal = mobileNormal.toLowerCase(Locale.US);

            if (mobileNormal.contains(query)) {
                return "phone";
            }
        }

        String email = data.getEmail();
        if (!StringUtils.isEmpty(email)) {
            email = email.toLowerCase(Locale.US);

            if (email.contains(query)) {
                return "email";
            }
        }

        String telNational = data.getTel().getNationalNumber();
        if (!StringUtils.isEmpty(telNational)) {
            telNational = telNational.toLowerCase(Locale.US);

            if (telNational.contains(query)) {
                return "tel";
            }
        }

        String telNormal = data.getTel().getNormalizedNumber();
        if (!StringUtils.isEmpty(telNormal)) {
            telNormal = telNormal.toLowerCase(Locale.US);

            if (telNormal.contains(query)) {
                return "tel";
            }
        }

        String faxNational = data.getFax().getNationalNumber();
        if (!StringUtils.isEmpty(faxNational)) {
            faxNational = faxNational.toLowerCase(Locale.US);

            if (faxNational.contains(query)) {
                return "fax";
            }
        }

        String faxNormal = data.getFax().getNormalizedNumber();
        if (!StringUtils.isEmpty(faxNormal)) {
            faxNormal = faxNormal.toLowerCase(Locale.US);

            if (faxNormal.contains(query)) {
                return "fax";
            }
        }

        String address = data.getAddress().getFullAddress();
        if (!StringUtils.isEmpty(address)) {
            address = address.toLowerCase(Locale.US);

            if (address.contains(query)) {
                return "address";
            }
        }

        // Memos come last, so any main card field wins over memo text.
        List<V> memos = getMemos();
        for (V memo : memos) {
            String value = memo.getValue();
            if (!StringUtils.isEmpty(value)) {
                value = value.toLowerCase(Locale.US);

                if (value.contains(query)) {
                    return "memo";
                }
            }
        }

        // An empty label means nothing matched.
        return "";
    }

    @Override
    public String getFieldData(String field, String query) {
        // Spaces are stripped from the query and, in the memo branch, from each memo too. For
        // example, query "ab c" matches memo "abc", and the memo's original text is returned.
        query = StringUtils.removeSpace(query).toLowerCase(Locale.US);

        switch (field) {
            case "memo":
                List<V> memos = getMemos();
                for (V memo : memos) {
                    String value = StringUtils.removeSpace(memo.getValue()).toLowerCase(Locale.US);
                    if (value.contains(query)) {
                        return memo.getValue();
                    }
                }
                // No memo matched, so control falls through to the empty result.
                break;

            default:
                // The loop returns on its first iteration, so the value always comes from the main
                // card's data for the given field.
                List<T> cards = new ArrayList<>();
                cards.add(getMainCard());
                cards.addAll(getSubCards());

                for (BaseCard card : cards) {
                    return card.getData().getFieldData(field);
                }
        }

        return "";
    }

    /**
     * Linear search returning the first stack with the id. Returns null for a null or empty list
     * or when there is no match.
     */
    public static <T extends BaseStack> BaseStack getStack(List<T> stacks, long id) {
        if (stacks != null && !stacks.isEmpty()) {
            for (T stack : stacks) {
                if (id == stack.getId()) {
                    return stack;
                }
            }
        }

        return null;
    }

    /**
     * One entry per stack in order, duplicates kept. Master stacks contribute the session id.
     */
    public static <T extends BaseStack> List<Long> getUserIds(List<T> stacks) {
        List<Long> userIds = new ArrayList<>();

        if (stacks != null && !stacks.isEmpty()) {
            for (T stack : stacks) {
                userIds.add(stack.getUserId());
            }
        }

        return userIds;
    }

    /**
     * Lists are shared by reference with the source. Because getUserId is used, copying from a
     * master stack stores the session id as userId. The main card is not copied here; each
     * subclass's read does that.
     */
    public void read(BaseStack<T, V> stack) {
        setId(stack.getId());
        setMaster(stack.isMaster());
        setUserId(stack.getUserId());
        setGroupIds(stack.getGroupIds());
        setMemos(stack.getMemos());
        setSubCards(stack.getSubCards());
        setCreatedAt(stack.getCreatedAt());
        setUpdatedAt(stack.getUpdatedAt());
        setIndexVo(stack.getIndexVo());
        setNameSort(stack.getNameSort());
        setCompanySort(stack.getCompanySort());
    }

    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }

}
