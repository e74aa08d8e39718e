/*
 * Shows Android toasts with the app's own view_toast layout, whose TextView with id message holds
 * the text. The private showToast builds the top-anchored, full-width version offset by
 * toast_y_offset. The short, long and formatted overloads all funnel into it. showBottom builds
 * the same view anchored at the bottom centre with a caller-given offset, and showDefault uses the
 * platform's plain toast instead.
 */
package kr.co.lantadex.util.decoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.text.MessageFormat;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.text.StringUtils;

public class Toasts {

    /**
     * Resolves the string through the given context, then takes the CharSequence path.
     */
    private static void showToast(Context context, @StringRes int resId, int duration) {
        showToast(context, context.getText(resId), duration);
    }

    private static void showToast(Context context, CharSequence text, int duration) {
        // When StringUtils.isEmpty reports the text empty, nothing is shown.
        if (StringUtils.isEmpty(text)) return;

        // makeText only supplies a Toast instance here: its view is replaced by setView and its
        // duration is overwritten by setDuration below.
        @SuppressLint("ShowToast") Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        LayoutInflater inflater = LayoutInflater.from(context);
        toast.setView(inflater.inflate(R.layout.view_toast, null));
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0,
                BaseApplication.get().getResources().getDimensionPixelOffset(R.dimen.toast_y_offset));
        toast.setDuration(duration);
        // view_toast must contain a TextView with id message, otherwise setText fails with a
        // NullPointerException.
        TextView message = toast.getView().findViewById(R.id.message);
        message.setText(text);
        toast.show();
    }

    public static void showBottom(Context context, @StringRes int resId, int duration, int offsetY) {
        showBottom(context, context.getText(resId), duration, offsetY);
    }

    /**
     * Unlike showToast, there is no empty-text check here, so an empty toast can appear.
     */
    public static void showBottom(Context context, CharSequence text, int duration, int offsetY) {
        @SuppressLint("ShowToast") Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        LayoutInflater inflater = LayoutInflater.from(context);
        toast.setView(inflater.inflate(R.layout.view_toast, null));
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY);
        toast.setDuration(duration);
        TextView message = toast.getView().findViewById(R.id.message);
        message.setText(text);
        toast.show();
    }


    public static void showShort(Context context, @StringRes int resId) {
        showToast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, @StringRes int resId, Object... args) {
        // The pattern is resolved through the application context rather than the given one, then
        // formatted.
        showShort(context, BaseApplication.get().getString(resId), args);
    }

    public static void showShort(Context context, String pattern, Object... args) {
        // MessageFormat fills placeholders such as {0}; for example "{0} saved" with "Note" gives
        // "Note saved". A single quote starts quoted text, so an apostrophe must be written as
        // two.
        showToast(context, MessageFormat.format(pattern, args), Toast.LENGTH_SHORT);
    }


    public static void showDefault(Context context, @StringRes int resId) {
        // Uses the platform's default toast look, not view_toast.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, @StringRes int resId) {
        showToast(context, resId, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

}
