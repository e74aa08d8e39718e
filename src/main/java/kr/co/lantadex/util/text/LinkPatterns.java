package kr.co.lantadex.util.text;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Patterns that find links inside free text.
 */
public class LinkPatterns {

    /** A web address with or without its scheme ("www.example.com", "https://example.com/a"). */
    public static final Pattern AUTOLINK_WEB_URL = Patterns.WEB_URL;
}
