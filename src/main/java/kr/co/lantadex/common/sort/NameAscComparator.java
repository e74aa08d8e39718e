/*
 * Orders names in memory and builds matching SQL CASE expressions, both grouped by the user's
 * region. Names are first ranked by the group of their first character: isHangul comes first for
 * kr, isJapanese first for jp, and isEnglish first otherwise. Ties are then broken
 * case-insensitively, with an extra step on the first Hangul element. The query builders assign
 * the same group numbers from the first character of a column.
 */
package kr.co.lantadex.common.sort;

import java.util.Comparator;

import kr.co.lantadex.data.entity.interfaces.NameInterface;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.util.text.StringUtils;

import static kr.co.lantadex.util.language.CharacterUtil.english;
import static kr.co.lantadex.util.language.CharacterUtil.englishLower;
import static kr.co.lantadex.util.language.CharacterUtil.hiragana;
import static kr.co.lantadex.util.language.CharacterUtil.isEnglish;
import static kr.co.lantadex.util.language.CharacterUtil.isJapanese;
import static kr.co.lantadex.util.language.CharacterUtil.katakana;
import static kr.co.lantadex.util.language.HangulUtil.firstCharacters;
import static kr.co.lantadex.util.language.HangulUtil.firstSounds;
import static kr.co.lantadex.util.language.HangulUtil.getFirstElement;
import static kr.co.lantadex.util.language.HangulUtil.isHangul;
import static kr.co.lantadex.util.language.HangulUtil.lastCharacters;
import static kr.co.lantadex.util.language.HangulUtil.middleSounds;

/**
 * 이름 - 오름차순
 */
public class NameAscComparator implements Comparator<NameInterface> {

    @Override
    public int compare(NameInterface d1, NameInterface d2) {
        return compareAsc(d1.getName(), d2.getName());
    }

    public static int compareAsc(String n1, String n2) {
        // Names that StringUtils.isEmpty reports as empty sort after all others, and two empty
        // names compare as equal.
        if (StringUtils.isEmpty(n1) && StringUtils.isEmpty(n2)) {
            return 0;
        } else if (StringUtils.isEmpty(n1) && !StringUtils.isEmpty(n2)) {
            return 1;
        } else if (!StringUtils.isEmpty(n1) && StringUtils.isEmpty(n2)) {
            return -1;
        } else {
            // Group numbers decide first. In region kr, a name whose first char passes isHangul
            // gets 1 and one passing isEnglish gets 2, so the Hangul name gets -1 whatever its
            // letters.
            int o1 = getLocalizedOrderNumber(n1);
            int o2 = getLocalizedOrderNumber(n2);
            if (o1 < o2) {
                return -1;
            } else if (o1 > o2) {
                return 1;
            } else {
                // Within the same group, when both first chars are Hangul their getFirstElement
                // values are compared first. Only when those match, or for other scripts, does the
                // whole string decide, ignoring case.
                char c1 = n1.charAt(0);
                char c2 = n2.charAt(0);
                if (isHangul(c1) && isHangul(c2)) {
                    int result = String.valueOf(getFirstElement(n1.charAt(0))).compareToIgnoreCase(String.valueOf(getFirstElement(n2.charAt(0))));
                    if (result != 0) {
                        return result;
                    }
                }
                return n1.compareToIgnoreCase(n2);
            }
        }
    }

    public static int getLocalizedOrderNumber(String name) {
        // The region is read from preferences on every call, so a change applies to the next
        // comparison.
        String region = SessionPreferences.USER_REGION();
        if ("kr".equals(region)) {
            return getKoreanOrderNumber(name);
        } else if ("jp".equals(region)) {
            return getJapaneseOrderNumber(name);
        }
        // Any other region, including null, gets the default order, because equals is called on
        // the literal.
        return getDefaultOrderNumber(name);
    }

    /**
     * 한국어 정렬 순서번호 - 한글, 알파벳, 특수기호 (숫자는 사용안함)
     *
     * @param name 문자열
     * @return 우선순위 정렬번호
     */
    private static int getKoreanOrderNumber(String name) {
        if (!StringUtils.isEmpty(name)) {
            char firstCharacter = name.charAt(0);
            if (isHangul(firstCharacter)) {
                return 1;
            } else if (isEnglish(firstCharacter)) {
                return 2;
            } else {
                // Every first char that is neither Hangul nor English shares group 3, then falls
                // to compareToIgnoreCase.
                return 3;
            }
        } else {
            // compareAsc filters out empty names before getting here, so 4 is only seen by direct
            // callers of getLocalizedOrderNumber.
            return 4;
        }
    }

    /**
     * 일본어 정렬 순서번호 - 히라가나, 카타가나, 알파벳, 특수기호 (숫자는 사용안함)
     *
     * @param name 문자열
     * @return 우선순위 정렬번호
     */
    private static int getJapaneseOrderNumber(String name) {
        if (!StringUtils.isEmpty(name)) {
            char firstCharacter = name.charAt(0);
            if (isJapanese(firstCharacter)) {
                return 1;
            } else if (isEnglish(firstCharacter)) {
                return 2;
            } else {
                return 3;
            }
        } else {
            return 4;
        }
    }

    /**
     * 기본 정렬 순서번호 - 알파벳만 대소구분없이 구분, 나머지는 다 같은 우선순위 (숫자, 기호)
     *
     * @param name 문자열
     * @return 우선순위 정렬번호
     */
    private static int getDefaultOrderNumber(String name) {
        if (!StringUtils.isEmpty(name)) {
            char firstCharacter = name.charAt(0);
            if (isEnglish(firstCharacter)) {
                return 1;
            } else {
                // Everything failing isEnglish, including digits and symbols, shares group 2.
                return 2;
            }
        } else {
            return 3;
        }
    }

    /**
     * Returns a CASE expression giving the group number of fieldName's first character. fieldName
     * is pasted verbatim into each SUBSTR, so it must be a column or expression valid in the
     * target query.
     */
    public static String getLocalizedOrderQuery(String fieldName) {
        String region = SessionPreferences.USER_REGION();
        if ("kr".equals(region)) {
            return getKoreanOrderQuery(fieldName);
        } else if ("jp".equals(region)) {
            return getJapaneseOrderQuery(fieldName);
        }
        return getDefaultOrderQuery(fieldName);
    }

    private static String getKoreanOrderQuery(String fieldName) {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append("CASE");
        // 한글
        sb.append(" WHEN SUBSTR(" + fieldName + ",1,1) BETWEEN '" + firstSounds[0] + "' AND '" + firstSounds[firstSounds.length - 1] + "' THEN 1");
        sb.append(" WHEN SUBSTR(" + fieldName + ",1,1) BETWEEN '" + middleSounds[0] + "' AND '" + middleSounds[middleSounds.length - 1] + "' THEN 1");
        // This range spans two arrays, from the first element of firstCharacters to the last of
        // lastCharacters.
        sb.append(" WHEN SUBSTR(" + fieldName + ",1,1) BETWEEN '" + firstCharacters[0] + "' AND '" + lastCharacters[lastCharacters.length - 1] + "' THEN 1");
        // 영문 - 소문자/대문자
        sb.append(" WHEN SUBSTR(" + fieldName + ",1,1) BETWEEN '" + englishLower[0] + "' AND '" + englishLower[englishLower.length - 1] + "' THEN 2");
        // Lower and upper case map to the same number, so their order among the WHENs does not
        // change the result.
        sb.append(" WHEN SUBSTR(" + fieldName + ",1,1) BETWEEN '" + english[0] + "' AND '" + english[english.length - 1] + "' THEN 2");
        // 특수문자
        sb.append(" ELSE 3");
        sb.append(" END)");
        return sb.toString();
    }

    private static String getJapaneseOrderQuery(String fieldName) {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append("CASE");
        // 히라가나/카타가나
        sb.append(" WHEN SUBSTR(" + fieldName + ",1,1) BETWEEN '" + hiragana[0] + "' AND '" + hiragana[hiragana.length - 1] + "' THEN 1");
        sb.append(" WHEN SUBSTR(" + fieldName + ",1,1) BETWEEN '" + katakana[0] + "' AND '" + katakana[katakana.length - 1] + "' THEN 1");
        // 영문 - 소문자/대문자
        sb.append(" WHEN SUBSTR(" + fieldName + ",1,1) BETWEEN '" + englishLower[0] + "' AND '" + englishLower[englishLower.length - 1] + "' THEN 2");
        sb.append(" WHEN SUBSTR(" + fieldName + ",1,1) BETWEEN '" + english[0] + "' AND '" + english[english.length - 1] + "' THEN 2");
        // 특수문자
        sb.append(" ELSE 3");
        sb.append(" END)");
        return sb.toString();
    }

    private static String getDefaultOrderQuery(String fieldName) {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append("CASE");
        // 영문 - 소문자/대문자
        sb.append(" WHEN SUBSTR(" + fieldName + ",1,1) BETWEEN '" + englishLower[0] + "' AND '" + englishLower[englishLower.length - 1] + "' THEN 1");
        sb.append(" WHEN SUBSTR(" + fieldName + ",1,1) BETWEEN '" + english[0] + "' AND '" + english[english.length - 1] + "' THEN 1");
        // 특수문자
        sb.append(" ELSE 2");
        sb.append(" END)");

        return sb.toString();
    }
}
