/*
 * Builds the intents used for viewing, sharing, settings, maps and deep links, and starts none of
 * them itself. Multi-file sharing runs through buildSendMultipleIntent, which attaches the stream
 * URIs and then calls grantUriPermission. That call resolves the intent against installed
 * activities, so the action and type must already be set when it runs. Package queries and URI
 * grants use the application from BaseApplication.get(), not a caller's context.
 */
package kr.co.lantadex.util.intent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.web.WebViewNavigator;

public class IntentFactory {

    public static Intent getActionViewIntent(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Routes the URI to the app's own web view screen through WebViewNavigator instead of an
     * external browser, passing the URI in its string form.
     */
    public static Intent getHttpDirectIntent(Context context, final Uri uri) {
        return WebViewNavigator.getWebViewIntent(context, uri.toString());
    }

    //  외부앱 보내기인텐트
    public static Intent getSendTextByIntent(String shareText) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText);
    }

    public static Intent getSendBySmsIntent(String shareText, ArrayList<Uri> shareFiles, String mimeType) {
        return buildSendMultipleIntent(shareFiles, mimeType).putExtra(Intent.EXTRA_TEXT, shareText);
    }

    /**
     * A null recipient array is replaced by an empty array, so the email extra is always present.
     */
    public static Intent getSendByEmailIntent(String[] shareEmails, String shareTitle, String shareText, ArrayList<Uri> shareFiles, String mimeType) {
        return buildSendMultipleIntent(shareFiles, mimeType)
                .putExtra(Intent.EXTRA_EMAIL, shareEmails != null ? shareEmails : new String[]{})
                .putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                .putExtra(Intent.EXTRA_TEXT, shareText);
    }

    /**
     * The MIME type is set only when it is non-empty. With null files the intent gets no stream
     * extra and no permission grant.
     */
    private static Intent buildSendMultipleIntent(ArrayList<Uri> shareFiles, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        if (!StringUtils.isEmpty(mimeType)) {
            intent.setType(mimeType);
        }
        if (shareFiles != null) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareFiles);
            grantUriPermission(intent, shareFiles);
        }
        return intent;
    }

    /**
     * Adds the read and write grant flags to the intent. It then explicitly grants both
     * permissions on each URI to each package that can handle the intent. For example, two
     * handlers and three URIs give six grantUriPermission calls. If no activity matches, only the
     * flags are added.
     */
    public static void grantUriPermission(Intent intent, List<Uri> contentUris) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        BaseApplication context = BaseApplication.get();
        for (final ResolveInfo info : queryActivities(intent)) {
            String packageName = info.activityInfo.packageName;
            for (Uri contentUri : contentUris) {
                context.grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * Returns true when at least one activity matches; a null query result counts as no match.
     */
    public static boolean hasPackageIntent(Intent intent) {
        List<ResolveInfo> applications = queryActivities(intent);
        return applications != null && !applications.isEmpty();
    }

    public static Intent getMarketIntent(String packageName) {
        return getActionViewIntent(Uri.parse("market://details?id=" + packageName));
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which is what an
     * implicit start would reach.
     */
    private static List<ResolveInfo> queryActivities(Intent intent) {
        return BaseApplication.get().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static Intent getSettingsIntent() {
        try {
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + BaseApplication.get().getPackageName()));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        }
    }

    /**
     * On API 26 and above this uses the public notification-settings action with the package
     * extra. Below that it uses the raw action string with package-name and uid extras.
     */
    public static Intent getNotificationIntent(Context context) {
        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //  O 버전 이상
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            // O 미만
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }

        return intent;
    }

    /**
     * Coordinates of exactly 0,0 count as unknown and are replaced by a fixed fallback point. (0,
     * 0) gives geo:37.5,127?q=..., while (37.1, 127.2) gives geo:37.1,127.2?q=... The address is
     * UTF-8 encoded into the query.
     */
    public static Intent getMapIntent(String address, double latitude, double longitude) {
        boolean ignoreLocation = latitude == 0 && longitude == 0;
        String where = ignoreLocation ? "37.5,127" : (latitude + "," + longitude);
        return getActionViewIntent(Uri.parse("geo:" + where + "?q=" + StringUtils.encodeUTF8(address)));
    }

    /**
     * Puts the destination latitude and longitude and the app id as appname into the navigation
     * deep link, then adds the BROWSABLE category.
     */
    public static Intent getNaverNaviIntent(double latitude, double longitude) {
        return getActionViewIntent(Uri.parse("nmap://navigation?appname=kr.co.lantadex" +
                "&dlat=" + latitude +
                "&dlng=" + longitude))
                .addCategory(Intent.CATEGORY_BROWSABLE);
    }

    //  밴드 브리지 for android
    static Intent getBandCreatePostIntent(String text) {
        // The text is URI-encoded so that spaces and symbols survive inside the query parameter.
        return getActionViewIntent(Uri.parse("bandapp://create/post?text=" + Uri.encode(text)));
    }
}
