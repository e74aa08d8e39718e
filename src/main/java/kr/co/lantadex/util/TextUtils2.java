package kr.co.lantadex.util;

import kr.co.lantadex.util.url.UrlUtils;

/**
 * Text checks: the members of util.url.UrlUtils, and LinkPatterns as TextUtils2.LinkPatterns.
 */
public class TextUtils2 extends UrlUtils {

    public static class LinkPatterns extends kr.co.lantadex.util.text.LinkPatterns {
    }
}
