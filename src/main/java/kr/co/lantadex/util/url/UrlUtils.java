package kr.co.lantadex.util.url;

import android.util.Patterns;
import android.webkit.URLUtil;

import java.util.Locale;

import kr.co.lantadex.util.language.CharacterUtil;

/**
 * Checks on typed or received text: URLs, e-mail addresses, file names, digits, full-width
 * characters, emoji and the script of a letter.
 */
public class UrlUtils {

    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"};

    /** "http://" or "https://" at the start, in any case. */
    public static boolean isHttpUrl(String url) {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }

    /** "javascript:" at the start. */
    public static boolean isJavascriptUrl(String url) {
        return URLUtil.isJavaScriptUrl(url);
    }

    /** Whether the path ends in an image file extension. */
    public static boolean isImage(String path) {
        if (path == null) return false;
        int dot = path.lastIndexOf('.');
        if (dot < 0) return false;
        String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String imageExtension : IMAGE_EXTENSIONS) {
            if (imageExtension.equals(extension)) return true;
        }
        return false;
    }

    /** A null text is not an e-mail address. */
    public static boolean isEmail(CharSequence text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** One or more digits and nothing else. */
    public static boolean isNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /** Whether the text holds a full-width form (Ａ, １, ＠ ...) or the ideographic space. */
    public static boolean hasFullWidth(CharSequence text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u3000' || (c >= '\uFF01' && c <= '\uFF60') || (c >= '\uFFE0' && c <= '\uFFE6')) return true;
        }
        return false;
    }

    /** Whether the text holds an emoji: a pictograph, a dingbat or an emoji presentation selector. */
    public static boolean hasEmoji(CharSequence text) {
        if (text == null) return false;
        String s = text.toString();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F
                    || (cp > 0xFFFF && Character.getType(cp) == Character.OTHER_SYMBOL)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    public static boolean isEnglish(char c) {
        return CharacterUtil.isEnglish(c);
    }

    public static boolean isJapanese(char c) {
        return CharacterUtil.isJapanese(c);
    }

    public static char getGojuonHiragana(char c) {
        return CharacterUtil.getGojuonHiragana(c);
    }
}
