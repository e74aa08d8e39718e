/*
 * Turns URI strings, Uris and Intents into launched activities, showing a toast hint or opening a
 * store page when nothing can handle them. Most public starters funnel into the Intent-based
 * overloads, and Uris become Intents through getIntent, which routes by scheme. The app's own
 * deep-link scheme goes to DeepLinkRegistry, market links and http(s) URLs get view intents, and
 * anything else is parsed as an intent: URI and narrowed to browsable targets. A deep link with no
 * registered handler falls back to the update screen, and the update dialog runs its callback from
 * either button.
 */
package kr.co.lantadex.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Arrays;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.UrlConstants;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.common.listener.FragmentHost;
import kr.co.lantadex.ui.common.popup.UpdateActivity;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.deeplink.DeepLink;
import kr.co.lantadex.util.deeplink.DeepLinkHost;
import kr.co.lantadex.util.deeplink.DeepLinkRegistry;
import kr.co.lantadex.util.intent.ActivityLauncher;
import kr.co.lantadex.util.intent.IntentFactory;
import kr.co.lantadex.util.media.FileUtil;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.url.UrlUtils;

import rx.functions.Action0;

public class ActivityStarter {

    private static final String TAG = "g";

    /**
     * Boolean extra that getExternalIntent sets to true, so the receiving screen can tell the link
     * came from outside the app.
     */
    public static final String FROM_EXTERNAL_DEEP_LINK = "FROM_EXTERNAL_DEEP_LINK";

    /** public */

    public static boolean isRmbrDeeplink(Uri uri) {
        // Null, empty and scheme-less URIs are rejected before the scheme is compared, and the
        // comparison ignores case, so an upper-case scheme still counts.
        return uri != null
                && !StringUtils.isEmpty(uri.toString())
                && !StringUtils.isEmpty(uri.getScheme())
                && UrlConstants.SCHEME_RMBR.equalsIgnoreCase(uri.getScheme());
    }

    /** Update */

    public static void showUpdateDeeplinkActivity(Context context, String message) {
        ActivityLauncher.startActivity(context, getUpdateDeeplinkIntent(context, message));
    }

    public static Intent getUpdateDeeplinkIntent(Context context) {
        String message = ResourceUtil.getString(R.string.sentence_update_deeplink);
        return getUpdateDeeplinkIntent(context, message);
    }

    public static Intent getUpdateDeeplinkIntent(Context context, String message) {
        // The message travels to UpdateActivity under the "MESSAGE_KEY" extra, so the reading side
        // must use the same key.
        return new Intent(context, UpdateActivity.class)
                .putExtra("MESSAGE_KEY", message);
    }

    public static void showUpdateDeeplinkDialog(Context context, BasePresenter.BaseView2 view, Action0 action0) {
        String message = ResourceUtil.getString(R.string.sentence_update_deeplink);
        showUpdateDeeplinkDialog(context, view, action0, message);
    }

    public static void showUpdateDeeplinkDialog(Context context, BasePresenter.BaseView2 view, Action0 action0, String message) {
        // Both buttons end by calling action0 when it is not null, so the caller continues the
        // same way whichever is chosen. The update button first opens the store page.
        view.showDialog(DialogFactory.create(context, message,
                (dlg, which) -> onUpdateConfirmed(context, action0, dlg, which), R.string.word_update,
                (dlg, which) -> onUpdateLater(action0, dlg, which), R.string.word_later, true, 0));
    }

    private static void onUpdateConfirmed(Context context, Action0 callback, DialogInterface dialog, int which) {
        // Store details page for this app's own package, opened as a view intent.
        final Uri uri = Uri.parse("market://details?id=kr.co.lantadex");
        ActivityLauncher.startActivity(context, IntentFactory.getActionViewIntent(uri));
        if (callback != null) callback.call();
    }

    private static void onUpdateLater(Action0 callback, DialogInterface dialog, int which) {
        if (callback != null) callback.call();
    }

    /** Activity */

    public static boolean startUriActivity(Context context, String uriString, int hintResId) {
        // Empty input shows the hint toast without attempting a launch. Otherwise the string is
        // parsed and follows the Uri route.
        if (StringUtils.isEmpty(uriString)) {
            Toasts.showShort(context, hintResId);
            return false;
        } else {
            return startUriActivity(context, Uri.parse(uriString), hintResId);
        }
    }

    public static boolean startUriActivity(Context context, Uri uri, int hintResId) {
        // getIntent can return null, for an unusable URI or an unmatched deep link with
        // showUpdate=false, and the Intent overload turns that into false and so into the hint
        // toast.
        return startUriActivity(context, getIntent(context, uri), hintResId);
    }

    public static boolean startUriActivity(Context context, Intent intent, int hintResId) {
        boolean bResult = startUriActivity(context, intent);
        if (!bResult) {
            Toasts.showShort(context, hintResId);
        }
        return bResult;
    }

    public static boolean startUriActivity(Context context, Intent intent, String hint) {
        boolean bResult = startUriActivity(context, intent);
        if (!bResult) {
            Toasts.showShort(context, hint);
        }
        return bResult;
    }

    public static boolean startUriActivity(Context context, String uriString) {
        // Unlike the hint overload, an empty string just returns false with no toast.
        if (StringUtils.isEmpty(uriString)) {
            return false;
        } else {
            return startUriActivity(context, Uri.parse(uriString));
        }
    }

    public static boolean startUriActivity(Context context, Uri uri) {
        return startUriActivity(context, getIntent(context, uri));
    }

    public static boolean startUriActivity(Context context, Intent intent) {
        return startUriActivity(context, intent, false);
    }

    public static boolean startUriActivity(Context context, Intent intent, boolean openStoreLink) {
        // A null intent, such as one from getIntent, fails at once without any store fallback.
        if (intent == null) {
            return false;
        }

        try {
            ActivityLauncher.startActivity(context, intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

        // Reached only after ActivityNotFoundException. The store page for the intent's package
        // opens only when openStoreLink is set and the intent names a package, and then the call
        // counts as a success.
        if (openStoreLink && !StringUtils.isEmpty(intent.getPackage())) {
            Uri uri = Uri.parse("market://details?id=" + intent.getPackage());
            ActivityLauncher.startActivity(context, IntentFactory.getActionViewIntent(uri));
            return true;
        }

        return false;
    }

    public static boolean startAppUriActivity(Context context, Intent intent, String marketUrl) {
        if (intent == null) {
            return false;
        }

        // Picks between the intent itself and marketUrl using IntentFactory.hasPackageIntent. True
        // is returned in both cases, so false means only a null intent.
        if (IntentFactory.hasPackageIntent(intent)) {
            ActivityLauncher.startActivity(context, intent);
        } else {
            ActivityLauncher.startActivity(context, IntentFactory.getMarketIntent(marketUrl));
        }
        return true;
    }

    public static boolean startUriActivityForResult(DialogHost host, Intent intent, int requestCode, String hint) {
        boolean bResult = startUriActivityForResult(host, intent, requestCode, false);
        if (!bResult) {
            Toasts.showShort(host.context(), hint);
        }
        return bResult;
    }

    public static boolean startUriActivityForResult(DialogHost host, Intent intent, int requestCode, boolean openStoreLink) {
        if (intent == null) {
            return false;
        }
        try {
            // Launched for a result through host.compatible(). The store fallback below uses a
            // plain start, so it delivers no result for requestCode.
            ActivityLauncher.startActivityForResult(host.compatible(), intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        if (openStoreLink && !StringUtils.isEmpty(intent.getPackage())) {
            Uri uri = Uri.parse("market://details?id=" + intent.getPackage());
            Intent storeIntent = IntentFactory.getActionViewIntent(uri);
            ActivityLauncher.startActivity(host.context(), storeIntent);
            return true;
        }
        return false;
    }

    /** Chooser */

    public static boolean startChooserActivity(Context context, Intent intent) {
        try {
            // The intent is wrapped in a system chooser titled "Share", so the user picks the
            // target app. A launch failure is reported as false.
            ActivityLauncher.startActivity(context, Intent.createChooser(intent, "Share"));
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean startChooserActivity(Context context, Intent intent, String hint) {
        boolean bResult = startChooserActivity(context, intent);
        if (!bResult) Toasts.showShort(context, hint);
        return bResult;
    }

    public static boolean startChooserActivityForResult(FragmentHost fragmentHost, Intent intent, int requestCode) {
        try {
            ActivityLauncher.startActivityForResult(fragmentHost, Intent.createChooser(intent, "Share"), requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean startChooserActivityForResult(DialogHost host, Intent intent, int requestCode, String hint) {
        // Delegates through host.compatible() to the FragmentHost overload and adds a toast when
        // that fails.
        boolean bResult = startChooserActivityForResult(host.compatible(), intent, requestCode);
        if (!bResult) {
            Toasts.showShort(host.context(), hint);
        }
        return bResult;
    }

    /** Open File */

    public static void startOpenFileActivity(Context context, File file) {
        Uri uri = FileUtil.uriFromFile(file);
        String mimeType = FileUtil.getMimeType(uri);
        // A MIME type that can't be determined falls back to text/plain, so the view intent still
        // carries a type.
        if (StringUtils.isEmpty(mimeType)) {
            mimeType = "text/plain";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType);
        // IntentFactory.grantUriPermission is applied to the intent for this single uri before the
        // chooser opens.
        IntentFactory.grantUriPermission(intent, Arrays.asList(uri));

        startChooserActivity(context, intent, ResourceUtil.getString(R.string.alert_not_installed_app_for_file));
    }

    /** Deep Link */

    public static boolean isInvitationHost(Uri uri) {
        // Both host checks compare the DeepLinkHost value that DeepLinkHost.from derives from the
        // URI host.
        return DeepLinkHost.from(uri.getHost()) == DeepLinkHost.INVITATION;
    }

    public static boolean isGreetingHost(Uri uri) {
        return DeepLinkHost.from(uri.getHost()) == DeepLinkHost.GREETINGS;
    }

    public static Intent getExternalIntent(Context context, Uri uri) {
        Intent intent = getIntent(context, uri);
        if (intent != null) {
            intent.putExtra(FROM_EXTERNAL_DEEP_LINK, true);
        }
        return intent;
    }

    public static Intent getIntent(Context context, Uri uri) {
        // Null, empty or scheme-less URIs give null, which callers treat as "cannot open".
        if (uri == null
                || StringUtils.isEmpty(uri.toString())
                || StringUtils.isEmpty(uri.getScheme())) {
            return null;
        }

        Log.d(TAG, "uri: " + uri + ", scheme: " + uri.getScheme() + ", host: " + uri.getHost());

        // Branch order matters. The app's own scheme is checked first, then market, then http(s),
        // and only what remains is parsed as an intent: URI.
        if (isRmbrDeeplink(uri)) {
            DeepLink deepLink = DeepLinkRegistry.findDeepLink(uri.getHost());
            Intent intent = (deepLink == null) ? null : deepLink.toIntent(context, uri);
            // showUpdate defaults to true when the query parameter is absent, so an unrecognised
            // host leads to the update screen unless the link carries showUpdate=false.
            boolean showUpdate = uri.getBooleanQueryParameter("showUpdate", true);

            if (intent != null) {
                return intent;
            } else {
                if (showUpdate) {
                    return getUpdateDeeplinkIntent(context);
                } else {
                    return null;
                }
            }
        } else if ("market".equalsIgnoreCase(uri.getScheme())) {
            return IntentFactory.getActionViewIntent(uri);
        } else if (UrlUtils.isHttpUrl(uri.toString())) {
            return IntentFactory.getHttpDirectIntent(context, uri);
        } else {
            try {
                // Intent.parseUri in URI_INTENT_SCHEME mode lets an intent: URI describe action,
                // package and extras. The result is narrowed before it is returned, and a
                // malformed URI falls through to null.
                return restrictToBrowsable(Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Narrows an intent parsed from a link. It must resolve to activities declaring the BROWSABLE
     * category, and any explicit component or selector from the URI is dropped. Every URI grant
     * flag (read, write, persistable, prefix) is cleared. The intent is changed in place and
     * returned.
     */
    private static Intent restrictToBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return intent;
    }
}
