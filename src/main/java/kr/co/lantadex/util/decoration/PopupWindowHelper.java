/*
 * Configures a PopupWindow in one place. It turns off anchor overlap so a drop-down appears beside
 * its anchor rather than over it, keeps the popup touchable, stops outside touches from being
 * delivered, and applies the focusable flag and background.
 */
package kr.co.lantadex.util.decoration;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import kr.co.lantadex.R;

public class PopupWindowHelper {

    public static void initialize(PopupWindow popup) {
        // The content view must already be set, because its Context is used to load bg_popup. The
        // default is focusable.
        initialize(popup,
                   ContextCompat.getDrawable(popup.getContentView()
                                                  .getContext(),
                                             R.drawable.bg_popup),
                   true);
    }

    public static void initialize(PopupWindow popup,
                                  Drawable background,
                                  boolean focusable) {
        PopupWindowCompat.setOverlapAnchor(popup,
                                           false);
        popup.setTouchable(true);
        popup.setOutsideTouchable(false);
        popup.setFocusable(focusable);
        popup.setBackgroundDrawable(background);
    }
}
