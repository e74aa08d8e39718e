package kr.co.lantadex.util.language;

/**
 * Latin and Japanese kana letters. Every array is in ascending order, so its first and last
 * entries bound a range.
 */
public class CharacterUtil {

    public static final char[] english = range('A', 'Z');

    public static final char[] englishLower = range('a', 'z');

    /** ぁ to ゖ */
    public static final char[] hiragana = range('\u3041', '\u3096');

    /** ァ to ヺ */
    public static final char[] katakana = range('\u30A1', '\u30FA');

    /** The first hiragana of each gojuon row (あ, か, さ, た, な, は, ま, や, ら, わ) ... */
    private static final char[] GOJUON_ROWS = {'あ', 'か', 'さ', 'た', 'な', 'は', 'ま', 'や', 'ら', 'わ'};
    /** ... and the last hiragana that belongs to that row (ゎ to ん go to わ). */
    private static final char[] GOJUON_ROW_ENDS = {'お', 'ご', 'ぞ', 'ど', 'の', 'ぽ', 'も', 'よ', 'ろ', 'ん'};

    private static char[] range(char first, char last) {
        char[] chars = new char[last - first + 1];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (first + i);
        }
        return chars;
    }

    public static boolean isEnglish(char c) {
        return (c >= english[0] && c <= english[english.length - 1])
                || (c >= englishLower[0] && c <= englishLower[englishLower.length - 1]);
    }

    public static boolean isHiragana(char c) {
        return c >= hiragana[0] && c <= hiragana[hiragana.length - 1];
    }

    public static boolean isKatakana(char c) {
        return c >= katakana[0] && c <= katakana[katakana.length - 1];
    }

    public static boolean isJapanese(char c) {
        return isHiragana(c) || isKatakana(c);
    }

    /**
     * The first hiragana of the character's gojuon row: "ガ" and "き" give "か", "ッ" gives "た".
     * Characters that are not kana are returned as they are.
     */
    public static char getGojuonHiragana(char c) {
        char h = c;
        // ァ-ヶ sit 0x60 above their hiragana; ヷ-ヺ are the voiced わ row.
        if (c >= 'ァ' && c <= 'ヶ') h = (char) (c - 0x60);
        else if (c >= 'ヷ' && c <= 'ヺ') return 'わ';
        if (!isHiragana(h)) return c;
        if (h == 'ゔ') return 'あ';
        if (h == 'ゕ' || h == 'ゖ') return 'か';
        for (int i = 0; i < GOJUON_ROW_ENDS.length; i++) {
            if (h <= GOJUON_ROW_ENDS[i]) return GOJUON_ROWS[i];
        }
        return h;
    }
}
