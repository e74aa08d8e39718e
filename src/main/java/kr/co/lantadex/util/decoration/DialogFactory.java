/*
 * Builds AlertDialogs from the dialog_default layout, each with a message, an optional title, a
 * confirm button and a cancel button. Most create overloads only fill in defaults and forward to a
 * wider overload: 0 for colors and labels, null for listeners, and false for cancelOnTouchOutside.
 * On the way, an int message id and an int in the last slot are resolved to strings. Every call
 * ends in the SpannableStringBuilder variant, which inflates and wires the views. Button taps pass
 * through onConfirmClick or onCancelClick, which dismiss the dialog before calling the caller's
 * listener. The dialog is returned without being shown, so the caller must call show().
 */
package kr.co.lantadex.util.decoration;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;

/**
 * Holds only static methods and no state. For every id or color argument, 0 means "keep what the
 * layout defines" rather than a real value.
 */
public class DialogFactory {

    /**
     * Confirm dialog with an optional, callback-less cancel button. The int passed as cancelId
     * goes into the last slot, which the final builder shows as the title text. The cancel button
     * keeps the layout's own label.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     boolean showCancel,
                                     @StringRes int cancelId) {
        return create(context,
                      messageId,
                      0,
                      confirmListener,
                      confirmId,
                      0,
                      showCancel,
                      null,
                      0,
                      0,
                      false,
                      cancelId);
    }

    /**
     * Same as the int form above, but the last String is used directly as the title text. An empty
     * string hides the title view.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     boolean showCancel,
                                     @Nullable String cancelText) {
        return create(context,
                      messageId,
                      0,
                      confirmListener,
                      confirmId,
                      0,
                      showCancel,
                      null,
                      0,
                      0,
                      false,
                      cancelText);
    }

    /**
     * Adds titleColor, a color resource that the final builder applies to the confirm button text.
     * The cancel label and color stay at the layout defaults, and the last int becomes the title.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     boolean showCancel,
                                     @StringRes int cancelId) {
        return create(context,
                      messageId,
                      0,
                      confirmListener,
                      confirmId,
                      titleColor,
                      showCancel,
                      null,
                      0,
                      0,
                      false,
                      cancelId);
    }

    /**
     * String-title counterpart of the overload above.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     boolean showCancel,
                                     @Nullable String cancelText) {
        return create(context,
                      messageId,
                      0,
                      confirmListener,
                      confirmId,
                      titleColor,
                      showCancel,
                      null,
                      0,
                      0,
                      false,
                      cancelText);
    }

    /**
     * Always shows the cancel button, using cancelId as its label and cancelColor as its color
     * resource. No cancel callback is attached, so a cancel tap only dismisses. cancelId1 becomes
     * the title.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     @StringRes int cancelId,
                                     @ColorRes int cancelColor,
                                     @StringRes int cancelId1) {
        return create(context,
                      messageId,
                      0,
                      confirmListener,
                      confirmId,
                      titleColor,
                      true,
                      null,
                      cancelId,
                      cancelColor,
                      false,
                      cancelId1);
    }

    /**
     * Shows the cancel button and routes its taps to cancelListener, with cancelId as the label
     * and cancelId1 as the title resource. A back press or outside touch still closes the dialog
     * but never reaches cancelListener, because cancelOnTouchOutside is passed as false.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @StringRes int cancelId1) {
        return create(context,
                      messageId,
                      0,
                      confirmListener,
                      confirmId,
                      0,
                      true,
                      cancelListener,
                      cancelId,
                      0,
                      false,
                      cancelId1);
    }

    /**
     * Same as the overload above, with the title given as text instead of a resource id.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @Nullable String cancelText) {
        return create(context,
                      messageId,
                      0,
                      confirmListener,
                      confirmId,
                      0,
                      true,
                      cancelListener,
                      cancelId,
                      0,
                      false,
                      cancelText);
    }

    /**
     * Full confirm/cancel pair with both button color resources, a cancel callback and the title
     * as a resource id.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @ColorRes int cancelColor,
                                     @StringRes int cancelId1) {
        return create(context,
                      messageId,
                      0,
                      confirmListener,
                      confirmId,
                      titleColor,
                      true,
                      cancelListener,
                      cancelId,
                      cancelColor,
                      false,
                      cancelId1);
    }

    /**
     * String-title form of the overload above.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @ColorRes int cancelColor,
                                     @Nullable String cancelText) {
        return create(context,
                      messageId,
                      0,
                      confirmListener,
                      confirmId,
                      titleColor,
                      true,
                      cancelListener,
                      cancelId,
                      cancelColor,
                      false,
                      cancelText);
    }

    /**
     * Lets the caller choose cancelOnTouchOutside. When true, a cancel by back press or outside
     * touch also invokes cancelListener, not only a tap on the cancel button.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     boolean cancelOnTouchOutside,
                                     @StringRes int cancelId1) {
        return create(context,
                      messageId,
                      0,
                      confirmListener,
                      confirmId,
                      0,
                      true,
                      cancelListener,
                      cancelId,
                      0,
                      cancelOnTouchOutside,
                      cancelId1);
    }

    /**
     * Adds both button color resources to the overload above.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @ColorRes int cancelColor,
                                     boolean cancelOnTouchOutside,
                                     @StringRes int cancelId1) {
        return create(context,
                      messageId,
                      0,
                      confirmListener,
                      confirmId,
                      titleColor,
                      true,
                      cancelListener,
                      cancelId,
                      cancelColor,
                      cancelOnTouchOutside,
                      cancelId1);
    }

    /**
     * Adds messageColor, which is an already resolved ARGB color int. The two button colors, by
     * contrast, are resource ids resolved later.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @ColorInt int messageColor,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @ColorRes int cancelColor,
                                     boolean cancelOnTouchOutside,
                                     @StringRes int cancelId1) {
        return create(context,
                      messageId,
                      messageColor,
                      confirmListener,
                      confirmId,
                      titleColor,
                      true,
                      cancelListener,
                      cancelId,
                      cancelColor,
                      cancelOnTouchOutside,
                      cancelId1);
    }

    /**
     * Resolves the message resource to a String and forwards it to the String-message variant,
     * which then resolves cancelId1 as the title.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @ColorInt int messageColor,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     boolean showCancel,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @ColorRes int cancelColor,
                                     boolean cancelOnTouchOutside,
                                     @StringRes int cancelId1) {
        String message = "";
        // 0 marks "no message". The resulting empty string makes the final builder leave the
        // layout's text in place.
        if (messageId != 0) {
            message = ResourceUtil.getString(messageId);
        }
        return create(context,
                      message,
                      messageColor,
                      confirmListener,
                      confirmId,
                      titleColor,
                      showCancel,
                      cancelListener,
                      cancelId,
                      cancelColor,
                      cancelOnTouchOutside,
                      cancelId1);
    }

    /**
     * Same message resolution as above. Because the title already arrives as text, this goes
     * straight to the final builder.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @StringRes int messageId,
                                     @ColorInt int messageColor,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     boolean showCancel,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @ColorRes int cancelColor,
                                     boolean cancelOnTouchOutside,
                                     @Nullable String cancelText) {
        String message = "";
        if (messageId != 0) {
            message = ResourceUtil.getString(messageId);
        }
        return create(context,
                      new SpannableStringBuilder(message),
                      messageColor,
                      confirmListener,
                      confirmId,
                      titleColor,
                      showCancel,
                      cancelListener,
                      cancelId,
                      cancelColor,
                      cancelOnTouchOutside,
                      cancelText);
    }

    /**
     * String-message counterparts follow the same patterns as the int overloads above. Here the
     * last int becomes the title resource and the cancel button has no callback.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @NonNull String message,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     boolean showCancel,
                                     @StringRes int cancelId) {
        return create(context,
                      message,
                      0,
                      confirmListener,
                      confirmId,
                      0,
                      showCancel,
                      null,
                      0,
                      0,
                      false,
                      cancelId);
    }

    /**
     * Wraps the message in a SpannableStringBuilder and calls the final builder directly, since
     * nothing is left to resolve.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @NonNull String message,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     boolean showCancel,
                                     @Nullable String cancelText) {
        return create(context,
                      new SpannableStringBuilder(message),
                      0,
                      confirmListener,
                      confirmId,
                      0,
                      showCancel,
                      null,
                      0,
                      0,
                      false,
                      cancelText);
    }

    /**
     * Adds the confirm button color resource. The last int still becomes the title.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @NonNull String message,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     boolean showCancel,
                                     @StringRes int cancelId) {
        return create(context,
                      message,
                      0,
                      confirmListener,
                      confirmId,
                      titleColor,
                      showCancel,
                      null,
                      0,
                      0,
                      false,
                      cancelId);
    }

    /**
     * Shows the cancel button with its own label and color but no callback. cancelId1 is the title
     * resource.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @NonNull String message,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     @StringRes int cancelId,
                                     @ColorRes int cancelColor,
                                     @StringRes int cancelId1) {
        return create(context,
                      message,
                      0,
                      confirmListener,
                      confirmId,
                      titleColor,
                      true,
                      null,
                      cancelId,
                      cancelColor,
                      false,
                      cancelId1);
    }

    /**
     * Shows the cancel button with cancelListener attached but leaves its label at the layout
     * default, since 0 is passed as the label. The cancelId argument is forwarded into the last
     * slot and becomes the title. For example, passing a string id here shows that string above
     * the message, not on the cancel button.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @NonNull String message,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId) {
        return create(context,
                      message,
                      0,
                      confirmListener,
                      confirmId,
                      0,
                      true,
                      cancelListener,
                      0,
                      0,
                      false,
                      cancelId);
    }

    /**
     * Like the overload above, but with a separate cancel label cancelId and a title resource
     * cancelId1.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @NonNull String message,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @StringRes int cancelId1) {
        return create(context,
                      message,
                      0,
                      confirmListener,
                      confirmId,
                      0,
                      true,
                      cancelListener,
                      cancelId,
                      0,
                      false,
                      cancelId1);
    }

    /**
     * Title given as text, so the call goes straight to the final builder after wrapping the
     * message.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @NonNull String message,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @Nullable String cancelText) {
        return create(context,
                      new SpannableStringBuilder(message),
                      0,
                      confirmListener,
                      confirmId,
                      0,
                      true,
                      cancelListener,
                      cancelId,
                      0,
                      false,
                      cancelText);
    }

    /**
     * Both button colors, a cancel callback and a title resource. Outside-touch cancels do not
     * reach the callback.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @NonNull String message,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @ColorRes int cancelColor,
                                     @StringRes int cancelId1) {
        return create(context,
                      message,
                      0,
                      confirmListener,
                      confirmId,
                      titleColor,
                      true,
                      cancelListener,
                      cancelId,
                      cancelColor,
                      false,
                      cancelId1);
    }

    /**
     * Exposes cancelOnTouchOutside, which decides whether a back press or outside touch also calls
     * cancelListener.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @NonNull String message,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     boolean cancelOnTouchOutside,
                                     @StringRes int cancelId1) {
        return create(context,
                      message,
                      0,
                      confirmListener,
                      confirmId,
                      0,
                      true,
                      cancelListener,
                      cancelId,
                      0,
                      cancelOnTouchOutside,
                      cancelId1);
    }

    /**
     * Resolves the title resource cancelId1, where 0 gives an empty string and so no title view.
     * Then wraps the message for the final builder.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @NonNull String message,
                                     @ColorInt int messageColor,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     boolean showCancel,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @ColorRes int cancelColor,
                                     boolean cancelOnTouchOutside,
                                     @StringRes int cancelId1) {
        String title = "";
        if (cancelId1 != 0) {
            title = ResourceUtil.getString(cancelId1);
        }
        return create(context,
                      new SpannableStringBuilder(message),
                      messageColor,
                      confirmListener,
                      confirmId,
                      titleColor,
                      showCancel,
                      cancelListener,
                      cancelId,
                      cancelColor,
                      cancelOnTouchOutside,
                      title);
    }

    /**
     * Does all the work. It inflates the layout, looks up the message, title and both buttons, and
     * applies each argument only when it differs from its 0, null or empty marker. Otherwise it
     * leaves the layout's own text or color. cancelText here is the title text, not a button
     * label.
     */
    public static AlertDialog create(@NonNull Context context,
                                     @NonNull SpannableStringBuilder message,
                                     @ColorInt int messageColor,
                                     @Nullable DialogInterface.OnClickListener confirmListener,
                                     @StringRes int confirmId,
                                     @ColorRes int titleColor,
                                     boolean showCancel,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @StringRes int cancelId,
                                     @ColorRes int cancelColor,
                                     boolean cancelOnTouchOutside,
                                     @Nullable String cancelText) {
        AlertDialog dialog;
        // With a null root the view is not attached here; setView below hands it to the dialog.
        // The layout must provide txt_message, txt_title, btn_confirm and btn_cancel, or the later
        // calls on them throw a NullPointerException.
        View dialogView = LayoutInflater.from(context).
                                        inflate(R.layout.dialog_default,
                                                null);
        TextView txtMessage = dialogView.findViewById(R.id.txt_message);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        dialog = new AlertDialog.Builder(context).create();
        // Cancelling by back press and by outside touch are always enabled, whatever
        // cancelOnTouchOutside says. That flag only decides, further down, whether such a cancel
        // also reaches cancelListener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogView);
        // An empty message leaves the layout's own text showing.
        if (!StringUtils.isEmpty(message)) {
            txtMessage.setText(message);
        }
        // messageColor is applied directly as a color int. 0 means "keep the layout color", so a
        // fully transparent color whose int value is 0 cannot be requested.
        if (messageColor != 0) {
            txtMessage.setTextColor(messageColor);
        }

        // A confirmId of 0 keeps the layout's confirm label.
        if (confirmId != 0) {
            btnConfirm.setText(confirmId);
        }
        // titleColor colors the confirm button text and is resolved through ContextCompat.
        // secondary100 is swapped for contents000 before resolving, so a caller asking for
        // secondary100 gets contents000.
        if (titleColor != 0) {
            if (titleColor == R.color.secondary100) {
                titleColor = R.color.contents000;
            }
            btnConfirm.setTextColor(ContextCompat.getColor(context,
                                                           titleColor));
        }
        // With a listener, taps go through RxView with throttleFirst(1000 ms): the first tap in
        // each one-second window passes and later ones are dropped. For example, taps at 0 ms and
        // 400 ms give one dismiss and one callback. Errors raised in the handler are only printed.
        if (confirmListener != null) {
            RxView.clicks(btnConfirm).throttleFirst(1000,
                                                    TimeUnit.MILLISECONDS)
                                 .subscribe(aVoid -> onConfirmClick(dialog,
                                                                    confirmListener,
                                                                    aVoid),
                                            Throwable::printStackTrace);
        } else {
            // Without a listener the confirm button only dismisses the dialog.
            btnConfirm.setOnClickListener(view -> {
                onConfirmClick(dialog, view);
            });
        }

        // The button is hidden with GONE when showCancel is false, but its label, color and click
        // handling are still set below.
        btnCancel.setVisibility(showCancel ?
                                    View.VISIBLE : View.GONE);
        if (cancelId != 0) {
            btnCancel.setText(cancelId);
        }
        // Uses the same secondary100 to contents000 swap as the confirm color.
        if (cancelColor != 0) {
            if (cancelColor == R.color.secondary100) {
                cancelColor = R.color.contents000;
            }
            btnCancel.setTextColor(ContextCompat.getColor(context,
                                                          cancelColor));
        }
        // Cancel taps are throttled the same way as confirm taps, one per second.
        if (cancelListener != null) {
            RxView.clicks(btnCancel)
                                 .throttleFirst(1000,
                                                TimeUnit.MILLISECONDS)
                                 .subscribe(aVoid -> onCancelClick(dialog,
                                                                   cancelListener,
                                                                   aVoid),
                                            Throwable::printStackTrace);
            // A back press or outside touch calls onCancelClick only when there is a cancel
            // listener and cancelOnTouchOutside is true. In every other case such a cancel just
            // closes the dialog without any callback.
            if (cancelOnTouchOutside) {
                dialog.setOnCancelListener(dialogInterface -> onCancelClick(dialog,
                                                                            cancelListener,
                                                                            dialogInterface));
            }
        } else {
            // With no listener the cancel button only dismisses the dialog.
            btnCancel.setOnClickListener(view -> {
                onCancelClick(dialog, view);
            });
        }

        // The x_medium dimension in pixels, used as the message's top margin when no title is
        // shown.
        int minimumGap = context.getResources().getDimensionPixelSize(R.dimen.x_medium);
        TextView txtTitle = dialogView.findViewById(R.id.txt_title);
        // With non-empty title text, the title view is shown and the message sits directly under
        // it with a top margin of 0. With empty text, the title is GONE and the message gets
        // minimumGap as its top margin instead. The left, right and bottom margins are kept in
        // both cases.
        if (!StringUtils.isEmpty(cancelText)) {
            txtTitle.setText(cancelText);
            txtTitle.setVisibility(View.VISIBLE);
            // The cast requires txt_message's parent in dialog_default to be a RelativeLayout; any
            // other parent throws ClassCastException. The params are changed in place before the
            // view is attached, so the new margin applies at first layout.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) txtMessage.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin,
                                    0,
                                    layoutParams.rightMargin,
                                    layoutParams.bottomMargin);
        } else {
            txtTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) txtMessage.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin,
                                    minimumGap,
                                    layoutParams.rightMargin,
                                    layoutParams.bottomMargin);
        }
        return dialog;
    }

    /**
     * Throttled confirm path. It dismisses first and then reports the tap to the listener with
     * which set to 0, not DialogInterface.BUTTON_POSITIVE. The Void from RxView carries no data.
     */
    private static void onConfirmClick(@NonNull AlertDialog dialog,
                                       @NonNull DialogInterface.OnClickListener listener,
                                       @Nullable Void unused) {
        dialog.dismiss();
        listener.onClick(dialog, 0);
    }

    /**
     * Plain-click confirm path, used when no listener was given.
     */
    private static void onConfirmClick(@NonNull AlertDialog dialog,
                                       @NonNull View unused) {
        dialog.dismiss();
    }

    /**
     * Throttled cancel path. It also reports which as 0, so a listener shared by both buttons
     * cannot tell them apart by which.
     */
    private static void onCancelClick(@NonNull AlertDialog dialog,
                                      @NonNull DialogInterface.OnClickListener listener,
                                      @Nullable Void unused) {
        dialog.dismiss();
        listener.onClick(dialog, 0);
    }

    /**
     * Runs from the dialog's OnCancelListener after a back press or outside touch, and only when
     * cancelOnTouchOutside was set with a cancel listener. The listener gets the same which value
     * of 0 as a button tap.
     */
    private static void onCancelClick(@NonNull AlertDialog dialog,
                                      @NonNull DialogInterface.OnClickListener listener,
                                      @SuppressWarnings("unused") @NonNull DialogInterface unused) {
        dialog.dismiss();
        listener.onClick(dialog, 0);
    }

    /**
     * Plain-click cancel path, used when no listener was given.
     */
    private static void onCancelClick(@NonNull AlertDialog dialog,
                                      @NonNull View unused) {
        dialog.dismiss();
    }
}
