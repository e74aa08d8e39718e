package kr.co.lantadex.util.language;

/**
 * Hangul letters: the initial consonants (초성) and vowels (중성) as compatibility jamo, the first
 * and last syllable of each initial, and the initial of a syllable. Every array is in ascending
 * order, so its first and last entries bound a range.
 */
public class HangulUtil {

    private static final char SYLLABLE_FIRST = '가';
    private static final char SYLLABLE_LAST = '힣';
    private static final int SYLLABLES_PER_INITIAL = 21 * 28;

    public static final char[] firstSounds = {
            'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
            'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    };

    public static final char[] middleSounds = {
            'ㅏ', 'ㅐ', 'ㅑ', 'ㅒ', 'ㅓ', 'ㅔ', 'ㅕ', 'ㅖ', 'ㅗ', 'ㅘ', 'ㅙ',
            'ㅚ', 'ㅛ', 'ㅜ', 'ㅝ', 'ㅞ', 'ㅟ', 'ㅠ', 'ㅡ', 'ㅢ', 'ㅣ'
    };

    /** The first syllable of each initial (가, 까, 나 ...). */
    public static final char[] firstCharacters = new char[firstSounds.length];

    /** The last syllable of each initial (깋, 낗, 닣 ... 힣). */
    public static final char[] lastCharacters = new char[firstSounds.length];

    static {
        for (int i = 0; i < firstSounds.length; i++) {
            firstCharacters[i] = (char) (SYLLABLE_FIRST + i * SYLLABLES_PER_INITIAL);
            lastCharacters[i] = (char) (SYLLABLE_FIRST + (i + 1) * SYLLABLES_PER_INITIAL - 1);
        }
    }

    /** A syllable (가-힣) or a single consonant or vowel (ㄱ-ㅣ). */
    public static boolean isHangul(char c) {
        return isSyllable(c) || (c >= firstSounds[0] && c <= middleSounds[middleSounds.length - 1]);
    }

    public static boolean isSyllable(char c) {
        return c >= SYLLABLE_FIRST && c <= SYLLABLE_LAST;
    }

    /** Whether the character is one of the initial consonants on its own. */
    public static boolean isFirstElement(char c) {
        for (char sound : firstSounds) {
            if (sound == c) return true;
        }
        return false;
    }

    /** The initial consonant of a syllable; any other character is returned as it is. */
    public static char getFirstElement(char c) {
        if (!isSyllable(c)) return c;
        return firstSounds[(c - SYLLABLE_FIRST) / SYLLABLES_PER_INITIAL];
    }

    /** The text with every syllable replaced by its initial consonant ("홍길동" gives "ㅎㄱㄷ"). */
    public static String getFirstElements(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            sb.append(getFirstElement(text.charAt(i)));
        }
        return sb.toString();
    }
}
