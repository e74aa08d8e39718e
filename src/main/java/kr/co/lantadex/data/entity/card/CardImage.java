/*
 * Holds the front, back and avatar images of a card and supplies card sizes for the screen. Sizes
 * follow a 9:5 width-to-height ratio, which CARD_WIDTH and CARD_HEIGHT and the low-resolution pair
 * also keep; portrait height is instead a fixed 0.81 share of the available width. The images
 * travel as one JSON string through GsonHolder when parcelled, and as multipart parts keyed by
 * side when uploaded. The Direction enum and the two static converters translate between sides and
 * list positions 0 and 1.
 */
package kr.co.lantadex.data.entity.card;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.image.AvatarImage;
import kr.co.lantadex.data.entity.card.image.BodyImage;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.ScreenUtil;
import kr.co.lantadex.util.media.BitmapUtil;

import okhttp3.MultipartBody;

import rx.Observable;

public class CardImage implements Parcelable {
  public static final String CARD_IMAGE_INTENT_KEY = "CARD_IMAGE_INTENT_KEY";

  public static final int AVATAR_WIDTH = 500;
  public static final int AVATAR_HEIGHT = 500;

  // Image Params, Portrait = 0.81
  private static final double PORTRAIT_CARD_IMAGE_SCALE = 0.81;

  // Image Params, Landscape
  public static int CARD_WIDTH = 1260;

  /**
   * Public and not final, so any code can change the size that getOriginalCardBitmap requests.
   * 1260 by 700 and 720 by 400 both keep 9:5.
   */
  public static int CARD_HEIGHT = 700;

  public static final int CARD_WIDTH_RATE = 9;
  public static final int CARD_HEIGHT_RATE = 5;
  public static final int CARD_WIDTH_LOW = 720;
  public static final int CARD_HEIGHT_LOW = 400;

  private Image front = new Image();

  private Image back = new Image();

  private Image avatar = new Image();

  public CardImage() {
  }

  public Image getFront() {
    return front;
  }

  public void setFront(Image front) {
    this.front = front;
  }

  public Image getBack() {
    return back;
  }

  public void setBack(Image back) {
    this.back = back;
  }

  public Image getAvatar() {
    return avatar;
  }

  public void setAvatar(Image avatar) {
    this.avatar = avatar;
  }

  /**
   * The back counts as shown only when it exists and is not empty. bodies() uses this check to
   * decide whether to add the back.
   */
  public boolean isShowBack() {
    return getBack() != null && !getBack().getEmpty();
  }

  /**
   * Ignores the avatar, so a card that has only an avatar image still counts as empty.
   */
  public boolean isEmpty() {
    return front.getEmpty() && back.getEmpty();
  }

  /**
   * Builds the new CardImage from each Image's copy(), unlike read(), which shares the same Image
   * objects.
   */
  public CardImage copy() {
    CardImage dest = new CardImage();
    dest.setAvatar(avatar.copy());
    dest.setFront(front.copy());
    dest.setBack(back.copy());
    return dest;
  }

  public List<BodyImage> bodies() {
    List<BodyImage> images = new ArrayList<>();
    images.add(new BodyImage(front));
    if(isShowBack()) {
      images.add(new BodyImage(back));
    }
    return images;
  }

  public List<AvatarImage> avatars() {
    List<AvatarImage> images = new ArrayList<>();
    images.add(new AvatarImage(avatar));
    return images;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof CardImage)) return false;

    CardImage cardImage = (CardImage) o;

    return avatar.equals(cardImage.avatar) && front.equals(cardImage.front) && back.equals(cardImage.back);
  }

  /**
   * Takes the shorter screen side, minus default_margin on both edges, as the card width, then
   * applies 9:5. With a 1080 shorter side and a 32 pixel margin, the width is 1016 and the height
   * is 564.
   */
  public static int getCardHeightByScreen() {
    Resources res = BaseApplication.get().getResources();
    int padding = res.getDimensionPixelSize(R.dimen.default_margin);

    int screenWidth = ScreenUtil.getScreenWidth();
    int screenHeight = ScreenUtil.getScreenHeight();
    int screenMin = Math.min(screenWidth, screenHeight);

    return getCardHeight(screenMin - (padding * 2));
  }

  /**
   * Uses the same width as getCardHeightByScreen but scales it by 0.81 instead of the ratio, so
   * the 1016 pixel example gives 822.
   */
  public static int getPortraitCardHeight() {
    Resources res = BaseApplication.get().getResources();
    int padding = res.getDimensionPixelSize(R.dimen.default_margin);

    int screenWidth = ScreenUtil.getScreenWidth();
    int screenHeight = ScreenUtil.getScreenHeight();
    int screenMin = Math.min(screenWidth, screenHeight);

    return (int) ((screenMin - (padding * 2)) * PORTRAIT_CARD_IMAGE_SCALE);
  }

  /**
   * Card Image 높이
   */
  public static int getCardHeight(int width) {
    // Divides as a double before truncating, so a width of 17 gives 9 rather than the 5 that
    // integer division would give.
    return (int) ((double) width / CARD_WIDTH_RATE * CARD_HEIGHT_RATE);
  }

  /**
   * Card Image 넓이
   */
  public static int getCardWidth(int height) {
    // Inverse of getCardHeight, so 700 gives 1260. Truncation can lose a pixel on a round trip:
    // 564 gives 1015, one short of the 1016 it came from.
    return (int) ((double) height / CARD_HEIGHT_RATE * CARD_WIDTH_RATE);
  }

  public static final int FRONT_POSITION = 0;

  public static final int BACK_POSITION = 1;

  public enum Direction {
    FRONT(FRONT_POSITION), BACK(BACK_POSITION);

    private final int position;

    Direction(int position) {
      this.position = position;
    }

    public int position() {
      return position;
    }
  }

  /**
   * Returns the same number as direction.position(). A null direction reaches the exception.
   */
  public static int getPositionByDirection(Direction direction) {
    if (direction == Direction.FRONT) {
      return FRONT_POSITION;
    }
    if (direction == Direction.BACK) {
      return BACK_POSITION;
    }
    throw new IllegalStateException("Card direction must be either front or back.");
  }

  /**
   * Any position other than 0 or 1 throws IllegalStateException.
   */
  public static Direction getDirectionByPosition(int position) {
    switch (position) {
      case FRONT_POSITION:
        return Direction.FRONT;
      case BACK_POSITION:
        return Direction.BACK;
    }
    throw new IllegalStateException("Card direction must be either front or back.");
  }

  /**
   * Passes the current CARD_WIDTH and CARD_HEIGHT to BitmapUtil as the target size.
   */
  public static Observable<Bitmap> getOriginalCardBitmap(RequestManager glide, String imageUrl) {
    return BitmapUtil.getOriginalBitmapObservable(glide, imageUrl, CardImage.CARD_WIDTH, CardImage.CARD_HEIGHT);
  }

  /**
   * Shares the Image objects of from. The Parcel constructor uses this on a freshly deserialized
   * instance.
   */
  public void read(CardImage from) {
    this.front = from.front;
    this.back = from.back;
    this.avatar = from.avatar;
  }

  public String toJson() {
    return GsonHolder.gson.toJson(this);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(toJson());
  }

  public CardImage(Parcel in) {
    CardImage from = GsonHolder.gson.fromJson(in.readString(), CardImage.class);
    read(from);
  }

  public static final Parcelable.Creator<CardImage> CREATOR =
      new Parcelable.Creator<CardImage>() {
        @Override public CardImage createFromParcel(Parcel source) {
          return new CardImage(source);
        }

        @Override public CardImage[] newArray(int size) {
          return new CardImage[size];
        }
      };

  /**
   * When the front is empty, sets the front's original to null, which changes this object. It then
   * emits parts keyed prefix[front], prefix[back] and prefix[avatar], in that order.
   */
  public List<MultipartBody.Part> toParam(String prefixParam) {
    if (front.getEmpty()) {
      front.setOriginal(null);
    }
    List<MultipartBody.Part> params = new ArrayList<>();
    front.toParam(params, prefixParam + "[front]");
    back.toParam(params, prefixParam + "[back]");
    avatar.toParam(params, prefixParam + "[avatar]");
    return params;
  }
}
