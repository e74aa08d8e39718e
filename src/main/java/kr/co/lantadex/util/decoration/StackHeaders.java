/*
 * Maps a stack to a list section header label and a numeric header id, chosen by the sort type in
 * the search model, so that stacks can be grouped under headers. getStackHeader and
 * getStackHeaderId switch over the same sort keys and route to paired label/id helpers. Each label
 * branch must keep a matching id branch, or a section's title and id disagree. Unknown sort types
 * fall back to "#" and Long.MAX_VALUE. Name headers depend on the user region, which is read from
 * SessionPreferences on every call.
 */
package kr.co.lantadex.util.decoration;

import java.util.Date;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.hangul.HangulUtils;
import kr.co.lantadex.util.url.UrlUtils;
import kr.co.lantadex.util.text.StringUtils;

public class StackHeaders {

    /**
     * Catch-all label for empty names, first characters no branch accepts, and unknown sort types.
     */
    public static final String ETC_HEADER = "#";
    /**
     * Fixed ids for live and read sit just below this value (MAX-1 to MAX-4). Name ids are char
     * codes of at most 65535, and date ids are yyyyMMdd numbers, so neither can collide with them.
     */
    public static final long ETC_HEADER_ID = Long.MAX_VALUE;
    /**
     * These labels are resolved from resources when the class is first loaded and keep that value
     * afterwards, so ResourceUtil must be usable by then.
     */
    public static final String LIVE = ResourceUtil.getString(R.string.header_live);
    public static final String NOT_LIVE = ResourceUtil.getString(R.string.header_live_not);
    public static final String READ = ResourceUtil.getString(R.string.header_read);
    public static final String NOT_READ = ResourceUtil.getString(R.string.header_read_not);

    /**
     * The string switch throws NullPointerException if getSortType returns null. Any change here
     * must be mirrored case for case in getStackHeaderId.
     */
    public static String getStackHeader(BaseStack stack, StackSearchModel stackSearchModel) {
        switch (stackSearchModel.getSortType()) {
            case "read_latest": {
                // A stack counts as read only if it was read after it was created
                boolean isRead = false;
                // Only a Stack carries a read time; any other BaseStack always falls under the
                // not-read header. When readAt is set, getCreatedAt must be non-null.
                if (stack instanceof Stack) {
                    Date readAt = ((Stack) stack).getReadAt();
                    isRead = readAt != null && readAt.getTime() > stack.getCreatedAt().getTime();
                }
                return getHeaderOfRead(isRead);
            }
            case "main_card_created_at":
                // This sort key groups by registeredAt, not createdAt.
                return getHeaderOfCreatedAt(stack.getRegisteredAt());
            case "company":
                return getHeaderOfName(stack.getCompanySort());
            case "live":
                // A non-Stack BaseStack is always grouped as not live.
                return getHeaderOfLive(stack instanceof Stack && ((Stack) stack).isLive());
            case "first_name":
                return getHeaderOfName(stack.getNameSort());
            default:
                return ETC_HEADER;
        }
    }


    /**
     * Id counterpart of getStackHeader; its branches and fallbacks must match that method so equal
     * labels get equal ids.
     */
    public static long getStackHeaderId(BaseStack stack, StackSearchModel stackSearchModel) {
        switch (stackSearchModel.getSortType()) {
            case "read_latest": {
                // A stack counts as read only if it was read after it was created
                boolean isRead = false;
                if (stack instanceof Stack) {
                    Date readAt = ((Stack) stack).getReadAt();
                    isRead = readAt != null && readAt.getTime() > stack.getCreatedAt().getTime();
                }
                return getHeaderIdOfRead(isRead);
            }
            case "main_card_created_at":
                return getHeaderIdOfCreatedAt(stack.getRegisteredAt());
            case "company":
                return getHeaderIdOfName(stack.getCompanySort());
            case "live":
                return getHeaderIdOfLive(stack instanceof Stack && ((Stack) stack).isLive());
            case "first_name":
                return getHeaderIdOfName(stack.getNameSort());
            default:
                return ETC_HEADER_ID;
        }
    }


    /**
     * Takes only the first character. In "kr", a Hangul character yields the char from
     * HangulUtils.getFirstElement, but only if isFirstElement accepts it. In "jp", a Japanese
     * character yields UrlUtils.getGojuonHiragana. English letters are uppercased in every region;
     * anything else gives "#". Example: "apple" in any region gives "A".
     */
    public static String getHeaderOfName(String name) {
        if (StringUtils.isEmpty(name)) return ETC_HEADER;

        char firstChar = name.charAt(0);
        String region = SessionPreferences.USER_REGION();
        if ("kr".equals(region)) {
            if (HangulUtils.isHangul(firstChar)) {
                char c = HangulUtils.getFirstElement(firstChar);
                if (HangulUtils.isFirstElement(c)) return String.valueOf(c).toUpperCase();
            } else if (UrlUtils.isEnglish(firstChar)) {
                return String.valueOf(firstChar).toUpperCase();
            }

            return ETC_HEADER;
        }
        if ("jp".equals(region)) {
            if (UrlUtils.isJapanese(firstChar)) {
                char hiragana = UrlUtils.getGojuonHiragana(firstChar);
                return String.valueOf(hiragana).toUpperCase();
            } else if (UrlUtils.isEnglish(firstChar)) {
                return String.valueOf(firstChar).toUpperCase();
            }

            return ETC_HEADER;
        }
        if (UrlUtils.isEnglish(firstChar)) {
            return String.valueOf(firstChar).toUpperCase();
        }

        return ETC_HEADER;
    }

    // The header character itself serves as the header id
    public static long getHeaderIdOfName(String name) {
        // Follows getHeaderOfName branch for branch but returns the character code widened to
        // long. For example, "apple" gives 'A', which is 65. Both methods must change together.
        if (StringUtils.isEmpty(name)) return ETC_HEADER_ID;

        char firstChar = name.charAt(0);
        String region = SessionPreferences.USER_REGION();
        if ("kr".equals(region)) {
            if (HangulUtils.isHangul(firstChar)) {
                char c = HangulUtils.getFirstElement(firstChar);
                if (HangulUtils.isFirstElement(c)) return c;
            } else if (UrlUtils.isEnglish(firstChar)) {
                // Uppercasing before charAt(0) makes the id equal the code of the letter shown in
                // the label, so "a" and "A" share one section.
                return String.valueOf(firstChar).toUpperCase().charAt(0);
            }

            return ETC_HEADER_ID;
        }
        if ("jp".equals(region)) {
            if (UrlUtils.isJapanese(firstChar)) {
                return UrlUtils.getGojuonHiragana(firstChar);
            } else if (UrlUtils.isEnglish(firstChar)) {
                return String.valueOf(firstChar).toUpperCase().charAt(0);
            }

            return ETC_HEADER_ID;
        }
        if (UrlUtils.isEnglish(firstChar)) {
            return String.valueOf(firstChar).toUpperCase().charAt(0);
        }

        return ETC_HEADER_ID;
    }




    public static String getHeaderOfLive(boolean isLive) {
        return isLive ? LIVE : NOT_LIVE;
    }

    /**
     * Live and not-live use MAX-1 and MAX-2, keeping them apart from each other and from the
     * catch-all id.
     */
    public static long getHeaderIdOfLive(boolean isLive) {
        return isLive ? ETC_HEADER_ID - 1 : ETC_HEADER_ID - 2;
    }


    public static String getHeaderOfRead(boolean isRead) {
        return isRead ? READ : NOT_READ;
    }

    public static long getHeaderIdOfRead(boolean isRead) {
        // Read and not-read use MAX-3 and MAX-4, distinct from the live ids.
        return isRead ? ETC_HEADER_ID - 3 : ETC_HEADER_ID - 4;
    }


    public static String getHeaderOfCreatedAt(Date date) {
        // Null handling for the label is left to DateUtils.convertHeaderFormat.
        return DateUtils.convertHeaderFormat(date);
    }

    public static long getHeaderIdOfCreatedAt(Date date) {
        // A null date joins the catch-all section. Otherwise the yyyyMMdd string is parsed as a
        // decimal long, so stacks from the same day share an id and later days get larger ids.
        if (date == null) return ETC_HEADER_ID;
        return Long.parseLong(DateUtils.convertFormat(date, "yyyyMMdd"));
    }
}
