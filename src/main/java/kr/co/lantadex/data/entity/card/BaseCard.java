/*
 * Base for card entities. It holds a card's image pair, its data and its creation time, and turns
 * them into share-message text, multipart upload parts and JSON. The text builders read fields
 * from CardData and localized templates through ResourceUtil, and skip each empty field. putArgs
 * puts the card into a Bundle or Intent by testing for the three Parcelable subclasses.
 * toAddressMessage calls the overridable toHostAddressTitle, which Card replaces for master
 * stacks.
 */
package kr.co.lantadex.data.entity.card;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;

import okhttp3.MultipartBody;

abstract public class BaseCard {
    public static final String CARD_INTENT_KEY = "CARD_INTENT_KEY";

    /**
     * Initialized to new instances, so getImage and getData return non-null objects on a fresh
     * card until a setter replaces them.
     */
    protected CardImage image = new CardImage();
    protected CardData data = new CardData();
    @SerializedName("created_at") protected Date createdAt;

    public BaseCard() {
    }

    /**
     * Copies references only, so the new card shares the same CardImage, CardData and Date objects
     * with the source.
     */
    public BaseCard(BaseCard baseCard) {
        image = baseCard.image;
        data = baseCard.data;
        createdAt = baseCard.createdAt;
    }

    /**
     * Adds a side's preview URL only when that side's getEmpty is false. The list has zero to two
     * entries, with front before back.
     */
    public List<String> getImageUrls() {
        String frontImageUrl = getImage().getFront().getPreview();
        String backImageUrl = getImage().getBack().getPreview();
        List<String> imageUrls = new ArrayList<>();
        if (!getImage().getFront().getEmpty()) {
            imageUrls.add(frontImageUrl);
        }
        if (!getImage().getBack().getEmpty()) {
            imageUrls.add(backImageUrl);
        }
        return imageUrls;
    }

    public CardImage getImage() {
        return image;
    }

    public void setImage(CardImage image) {
        this.image = image;
    }

    public CardData getData() {
        return data;
    }

    public void setData(CardData data) {
        this.data = data;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        return "BaseCard{" +
                "image=" + image +
                ", data=" + data +
                ", createdAt=" + createdAt +
                '}';
    }

    /**
     * Dispatches on the runtime subclass so the value is stored as a Parcelable. Any other
     * subclass leaves the bundle untouched.
     */
    public void putArgs(Bundle bundle, String key) {
        if (this instanceof Card) {
            Card card = (Card) this;
            bundle.putParcelable(key, card);
        } else if (this instanceof SharebookCard) {
            SharebookCard sharebookCard = (SharebookCard) this;
            bundle.putParcelable(key, sharebookCard);
        } else if (this instanceof ForwardCard) {
            ForwardCard forwardCard = (ForwardCard) this;
            bundle.putParcelable(key, forwardCard);
        }
    }

    /**
     * Same dispatch as the Bundle overload. A subclass outside the three adds no extra.
     */
    public void putArgs(Intent intent, String key) {
        if (this instanceof Card) {
            Card card = (Card) this;
            intent.putExtra(key, card);
        } else if (this instanceof SharebookCard) {
            SharebookCard sharebookCard = (SharebookCard) this;
            intent.putExtra(key, sharebookCard);
        } else if (this instanceof ForwardCard) {
            ForwardCard forwardCard = (ForwardCard) this;
            intent.putExtra(key, forwardCard);
        }
    }

    public List<MultipartBody.Part> toParamsMultipart() {
        return toParamsMultipart("card");
    }

    /**
     * Data parts come first, then image parts nested under the prefix. With the default prefix the
     * image key is "card[image]".
     */
    public List<MultipartBody.Part> toParamsMultipart(String prefix) {
        List<MultipartBody.Part> params = new ArrayList<>();

        List<MultipartBody.Part> dataParams = data.toDataParamsMultipart(prefix);
        params.addAll(dataParams);

        List<MultipartBody.Part> imageParams = image.toParam(prefix + "[image]");
        params.addAll(imageParams);
        return params;
    }

    /**
     * Card details, a blank line, then either the button or the link instruction string.
     */
    public String toForwardMessage(boolean isButton) {
        String typeText;
        if (isButton) {
            typeText = ResourceUtil.getString(R.string.card_forward_config_btn);
        } else {
            typeText = ResourceUtil.getString(R.string.card_forward_config_link);
        }
        return toCardDataMessage() + "\n\n" + typeText;
    }

    /**
     * Adds company and address lines only when each is non-empty. trim drops the last newline, and
     * if both are empty the result is the title followed by two newlines.
     */
    public String toAddressMessage() {
        String info = "";
        if (!StringUtils.isEmpty(getData().getCompany())) {
            info += ResourceUtil.getString(R.string.word_company) + ": " + getData().getCompany() + "\n";
        }
        if (!StringUtils.isEmpty(getFullAddress())) {
            info += ResourceUtil.getString(R.string.word_address) + ": " + getFullAddress() + "\n";
        }

        String message = toHostAddressTitle();
        return message + "\n\n" + info.trim();
    }

    public String toHostCardTitle() {
        return String.format(ResourceUtil.getString(R.string.card_title), toHost());
    }

    public String toHostAddressTitle() {
        return String.format(ResourceUtil.getString(R.string.card_address_title), getFullName());
    }

    /**
     * Joins company, full name and position with single spaces, skipping empty ones. Company "A",
     * empty name and position "B" give "A B".
     */
    private String toHost() {
        CardData data = getData();
        String message = "";
        if (!StringUtils.isEmpty(data.getCompany())) {
            message += data.getCompany() + " ";
        }
        if (!StringUtils.isEmpty(getFullName())) {
            message += getFullName() + " ";
        }
        if (!StringUtils.isEmpty(data.getPosition())) {
            message += data.getPosition() + " ";
        }
        return message.trim();
    }

    /**
     * Identity lines come first, then a blank line if any were written, then contact lines. Phone,
     * tel and fax go through format() before the emptiness check, and the final trim removes
     * trailing newlines.
     */
    private String toCardDataMessage() {
        CardData data = getData();
        String message = "";
        if (!StringUtils.isEmpty(getFullName())) {
            message += String.format(ResourceUtil.getString(R.string.card_name), getFullName()) + "\n";
        }
        if (!StringUtils.isEmpty(data.getCompany())) {
            message += String.format(ResourceUtil.getString(R.string.card_company), data.getCompany()) + "\n";
        }
        if (!StringUtils.isEmpty(data.getDepartment())) {
            message += String.format(ResourceUtil.getString(R.string.card_department), data.getDepartment()) + "\n";
        }
        if (!StringUtils.isEmpty(data.getPosition())) {
            message += String.format(ResourceUtil.getString(R.string.card_position), data.getPosition()) + "\n";
        }
        // The separator is added only when at least one identity line exists, so a card with only
        // contact data gets no leading blank line.
        if (!StringUtils.isEmpty(message)) {
            message += "\n";
        }
        String mobile = data.getMobile().format();
        if (!StringUtils.isEmpty(mobile)) {
            message += String.format(ResourceUtil.getString(R.string.card_phone), mobile) + "\n";
        }
        String tel = data.getTel().format();
        if (!StringUtils.isEmpty(tel)) {
            message += String.format(ResourceUtil.getString(R.string.card_tel), tel) + "\n";
        }
        if (!StringUtils.isEmpty(data.getEmail())) {
            message += String.format(ResourceUtil.getString(R.string.card_email), data.getEmail()) + "\n";
        }
        if (!StringUtils.isEmpty(getFullAddress())) {
            message += String.format(ResourceUtil.getString(R.string.card_address), getFullAddress()) + "\n";
        }
        String fax = data.getFax().format();
        if (!StringUtils.isEmpty(fax)) {
            message += String.format(ResourceUtil.getString(R.string.card_fax), fax) + "\n";
        }
        return message.trim();
    }

    public String getFullName() {
        return getData().getFullName();
    }

    public String getFullAddress() {
        return getData().getAddress().getFullAddress();
    }

    /**
     * Like the copy constructor, this shares the source's image, data and date objects instead of
     * copying them.
     */
    public void read(BaseCard baseCard) {
        this.image = baseCard.getImage();
        this.data = baseCard.getData();
        this.createdAt = baseCard.getCreatedAt();
    }

    /**
     * Card's parcel round trip depends on this JSON form.
     */
    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }
}
