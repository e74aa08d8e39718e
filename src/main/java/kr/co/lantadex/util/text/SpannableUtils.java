/*
 * Builds styled and clickable SpannableStrings. getHighlightText is the core step: it adds a
 * colour span, a bold span and a click span over a range, and every other method funnels through
 * it. The extra-text methods find phone numbers with libphonenumber, e-mails with Patterns and
 * URLs with LinkPatterns, then make each match call, mail or open a page. getExpandText shortens
 * long content by line count or by length, moves the cut so it does not split a phone number,
 * e-mail or URL, and appends a clickable "more" label.
 */
package kr.co.lantadex.util.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.i18n.phonenumbers.PhoneNumberMatch;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.PhoneConstants;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.LinkPatterns;
import kr.co.lantadex.util.url.UrlUtils;
import kr.co.lantadex.util.intent.InviteShareUtil;
import kr.co.lantadex.util.web.WebViewNavigator;

import rx.functions.Action0;
import rx.functions.Action1;

public class SpannableUtils {
    public static SpannableString getHighlightSearchText(SpannableString spannableString, int start, int end) {
        // Marks the range in bold using the secondary100 colour resource, with no click action.
        return getHighlightText(spannableString, start, end, R.color.secondary100, true, null);
    }

    public static SpannableString getHighlightSearchText(String text, String searchString, int highLightColor) {
        // Both sides are lower-cased with Locale.US, so the match ignores case. Only the first
        // occurrence is highlighted, and highLightColor must be a colour resource id.
        int start = text.toLowerCase(Locale.US).indexOf(searchString.toLowerCase(Locale.US));
        if (start == -1) return new SpannableString(text);

        SpannableString spannableString = new SpannableString(text);
        return getHighlightText(spannableString, start, start + searchString.length(), highLightColor, false, null);
    }

    public static SpannableString getHighlightExtraText(Context context, int textColor, SpannableString contentSpannableText) {
        // Each click action uses baseText, which is captured before any spans are added, with the
        // match offsets. This means the tapped text is read as plain characters.
        String baseText = contentSpannableText.toString();

        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        Iterable<PhoneNumberMatch> matcher = phoneNumberUtil.findNumbers(contentSpannableText, PhoneConstants.DEFAULT_REGION_CODE);
        for (PhoneNumberMatch phoneNumberMatch : matcher) {
            int pos1 = phoneNumberMatch.start();
            int pos2 = phoneNumberMatch.end();
            contentSpannableText = getHighlightText(contentSpannableText, pos1, pos2, textColor, false, () -> {
                callPhone(context, baseText.substring(pos1, pos2));
            });
        }

        Matcher mailMatcher = Patterns.EMAIL_ADDRESS.matcher(contentSpannableText);
        while (mailMatcher.find()) {
            int matchStart = mailMatcher.start();
            int matchEnd = mailMatcher.end();
            contentSpannableText = getHighlightText(contentSpannableText, matchStart, matchEnd, textColor, false, () -> {
                sendEmail(context, baseText.substring(matchStart, matchEnd));
            });
        }

        mailMatcher = LinkPatterns.AUTOLINK_WEB_URL.matcher(contentSpannableText);
        while (mailMatcher.find()) {
            int matchStart = mailMatcher.start();
            int matchEnd = mailMatcher.end();
            // Both URL passes re-match the spanned text, so a URL found inside an e-mail address
            // also receives its own click span over that range.
            contentSpannableText = getHighlightText(contentSpannableText, matchStart, matchEnd, textColor, false, () -> {
                String url = baseText.substring(matchStart, matchEnd);
                if (!UrlUtils.isHttpUrl(url)) {
                    url = "http://" + url;
                }
                openUrl(context, url);
            });
        }

        return contentSpannableText;
    }

    /**
     * Works like getHighlightExtraText, but also returns the start and end of each URL that is
     * eligible for a preview, together with the spanned text, as a LinkPreview.
     */
    public static LinkPreview getHighlightExtraTextsWithUrl(Context context, SpannableString contentSpannableText, int textColor) {
        ArrayList<PreviewIndex> list = new ArrayList<>();
        List<Pair<Integer, Integer>> emails = new ArrayList<>();
        String baseText = contentSpannableText.toString();

        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        Iterable<PhoneNumberMatch> matcher = phoneNumberUtil.findNumbers(contentSpannableText, PhoneConstants.DEFAULT_REGION_CODE);
        for (PhoneNumberMatch phoneNumberMatch : matcher) {
            int pos1 = phoneNumberMatch.start();
            int pos2 = phoneNumberMatch.end();
            contentSpannableText = getHighlightText(contentSpannableText, pos1, pos2, textColor, false, () -> {
                callPhone(context, baseText.substring(pos1, pos2));
            });
        }

        Matcher mailMatcher = Patterns.EMAIL_ADDRESS.matcher(contentSpannableText);
        while (mailMatcher.find()) {
            int matchStart = mailMatcher.start();
            int matchEnd = mailMatcher.end();
            emails.add(new Pair<>(matchStart, matchEnd));
            contentSpannableText = getHighlightText(contentSpannableText, matchStart, matchEnd, textColor, false, () -> {
                sendEmail(context, baseText.substring(matchStart, matchEnd));
            });
        }

        mailMatcher = LinkPatterns.AUTOLINK_WEB_URL.matcher(contentSpannableText);
        while (mailMatcher.find()) {
            int matchStart = mailMatcher.start();
            int matchEnd = mailMatcher.end();

            // a URL starting inside an e-mail address gets no preview
            boolean isEmail = false;
            for (Pair<Integer, Integer> email : emails) {
                // Both bounds are inclusive, so a URL that begins exactly at an e-mail's end
                // offset is also treated as inside it.
                if (email.first <= matchStart && email.second >= matchStart) {
                    isEmail = true;
                    break;
                }
            }
            if (!isEmail) list.add(new PreviewIndex(matchStart, matchEnd));
            contentSpannableText = getHighlightText(contentSpannableText, matchStart, matchEnd, textColor, false, () -> {
                String url = baseText.substring(matchStart, matchEnd);
                if (!UrlUtils.isHttpUrl(url)) {
                    url = "http://" + url;
                }
                openUrl(context, url);
            });
        }

        return new LinkPreview(contentSpannableText, list);
    }

    private static void callPhone(Context context, String s) {
        InviteShareUtil.call(context, s);
    }

    private static void sendEmail(Context context, String substring) {
        InviteShareUtil.sendToEmail(context, new String[]{substring}, "", "");
    }

    private static void openUrl(Context context, String url) {
        WebViewNavigator.load(context, url);
    }

    public static SpannableString getHighlightText(SpannableString spannableString, int start, int end, int color, boolean isBold, Action0 runnable) {
        return getHighlightText(spannableString, start, end, color, isBold, true, runnable);
    }

    public static SpannableString getHighlightText(SpannableString spannableString, int start, int end, int color, boolean isBold, boolean addUnderline, Action0 runnable) {

        // A positive color is treated as a colour resource id and resolved through ContextCompat.
        // A value of zero or less adds no foreground span and leaves the clickable text in the
        // paint's link colour.
        if (color > 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getContext(), color))
                    , start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (isBold) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (runnable != null) {
            // The click span decides the underline through addUnderline. The 6-argument overload
            // always passes true. The span is set on the same object that is returned.
            spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            if (color <= 0)
                                                ds.setColor(ds.linkColor);
                                            ds.setUnderlineText(addUnderline);
                                        }

                                        @Override
                                        public void onClick(View widget) {
                                            runnable.call();
                                        }
                                    }, start, end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableString getExpandText(String content, int expandLen, int expandLineCnt, boolean isExpandContent, Action1<View> expandClickListener) {
        // The line-based cut is used unless it is 0 (the content has too few lines) or goes past
        // expandLen. In either case the length-based cut applies. For example, a 250-character
        // single line with expandLen 100 is cut at 100.
        int end = getExpandIndexByLine(content, expandLineCnt);
        if (end == 0 || end > expandLen) {
            end = getExpandIndexByLength(content, expandLen);
        }

        // Content that fits both limits is returned whole, without "..." and without the label.
        if (end == 0) return new SpannableString(content);

        end = findExpandEnd(content, end);

        final String seeMore = (isExpandContent ? ResourceUtil.getString(R.string.word_more_u) : "");
        // When isExpandContent is false the label is empty, so the text ends in "... " and has no
        // click span.
        String artistDesc = content.substring(0, end) + "..." + " " + seeMore;
        SpannableString stringBuilder = new SpannableString(artistDesc);

        if (isExpandContent)
            expandClick(expandClickListener, seeMore, stringBuilder);

        return stringBuilder;
    }

    /**
     * If a phone number, e-mail or URL straddles the cut (start before it, end at or after it),
     * the cut moves. Matches of 30 characters or fewer are kept whole, and longer ones are
     * dropped. For example, with the cut at 100, a phone number at 95..108 moves the cut to 108,
     * and a URL at 80..140 moves it to 80. Phone numbers are checked first, then e-mails, then
     * URLs, and the first straddling match decides the result.
     */
    private static int findExpandEnd(String content, int end) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        Iterable<PhoneNumberMatch> matcher = phoneNumberUtil.findNumbers(content, PhoneConstants.DEFAULT_REGION_CODE);
        for (PhoneNumberMatch phoneNumberMatch : matcher) {
            int pos1 = phoneNumberMatch.start();
            int pos2 = phoneNumberMatch.end();
            if (pos1 < end && pos2 >= end) {
                if (pos2 - pos1 <= 30)
                    end = pos2;
                else
                    end = pos1;
                return end;
            }
        }

        Matcher mailMatcher = Patterns.EMAIL_ADDRESS.matcher(content);
        while (mailMatcher.find()) {
            int matchStart = mailMatcher.start();
            int matchEnd = mailMatcher.end();

            if (matchStart < end && matchEnd >= end) {
                if (matchEnd - matchStart <= 30)
                    end = matchEnd;
                else
                    end = matchStart;
                return end;
            }
        }

        mailMatcher = LinkPatterns.AUTOLINK_WEB_URL.matcher(content);
        while (mailMatcher.find()) {
            int matchStart = mailMatcher.start();
            int matchEnd = mailMatcher.end();

            if (matchStart < end && matchEnd >= end) {
                if (matchEnd - matchStart <= 30)
                    end = matchEnd;
                else
                    end = matchStart;
                return end;
            }
        }

        return end;
    }

    private static void expandClick(Action1<View> expandClickListener, String seeMore, SpannableString stringBuilder) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // The ClickableSpan only sets the colour, and the separate UnderlineSpan below
                // draws the underline.
                ds.setColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.contents200));
            }

            @Override
            public void onClick(View widget) {
                expandClickListener.call(widget);
            }
        };
        // The label is always the last part of the text, so its span covers the final
        // seeMore.length() characters.
        int seeMorePos = stringBuilder.length() - seeMore.length();
        stringBuilder.setSpan(clickableSpan, seeMorePos, seeMore.length() + seeMorePos,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new UnderlineSpan(), seeMorePos, seeMore.length() + seeMorePos,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static int getExpandIndexByLength(String content, int expandLen) {
        // Returns 0 when the content fits, otherwise expandLen itself.
        if (content.length() <= expandLen) return 0;

        return expandLen;
    }

    public static int getExpandIndexByLine(String content, int expandLineCnt) {
        // Counts lines by newline. start records where the last allowed line begins, and end
        // records the newline that closes it. The cut is then limited to at most 10 characters of
        // that last line. For example, with expandLineCnt 3, "a\nb\n" followed by 16 'c'
        // characters and "\nd" gives start 4 and end 20, which is capped to 14. The method returns
        // 0 when the content has expandLineCnt lines or fewer.
        Matcher matcher = Pattern.compile("\n").matcher(content);
        int start = 0, end = 0;
        int lineCnt = 1;
        while (matcher.find()) {
            if (lineCnt > expandLineCnt) break;
            if (++lineCnt == expandLineCnt) {
                start = matcher.end();
            }
            if (lineCnt > expandLineCnt) {
                end = matcher.start();
            }
        }

        if (lineCnt <= expandLineCnt)
            return 0;
        else {

            if (end - start > 10)
                end = start + 10;
            return end;
        }
    }
}
