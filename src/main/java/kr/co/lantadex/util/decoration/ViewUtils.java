/*
 * Static helpers for Android views: dp/px conversion from the application's display metrics, and
 * running an action once after the first layout with non-zero width. It also computes a view's
 * on-screen rectangle, toggles a view's visibility by text, pads a view to leave room for another
 * view's text, and sets the status bar colour. A further helper resolves the selectable-background
 * theme attribute, and another throttles click handling through RxBinding. Several helpers call
 * BaseApplication.get(), so the application must exist before they run.
 */
package kr.co.lantadex.util.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.GeneralConstants;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.text.StringUtils;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class ViewUtils {

    /**
     * Divides the dimension's pixel size by screen density and truncates. For example, a 24dp
     * dimen at density 3.0 is 72px, which gives 24.
     */
    public static int getRawDP(@DimenRes int id){
        Resources resources = BaseApplication.get().getResources();
        return (int) (resources.getDimension(id) / resources.getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        // The float result is truncated toward zero. For example, 10dp at density 1.5 gives 15px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseApplication.get().getResources().getDisplayMetrics());
    }

    /**
     * The listener fires on every global layout and does nothing while the width is 0. If the view
     * never gets a width, the listener stays registered. A null action is allowed.
     */
    public static void afterDrawAction(View view, Action0 action) {
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getWidth() > 0) {
                    // The listener is removed before the action runs, so the action runs at most
                    // once even if it triggers another layout.
                    removeOnGlobalLayoutListener(view, this);
                    if (null != action) {
                        action.call();
                    }
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Returns null for a null view or when getLocationOnScreen throws NullPointerException. Before
     * layout, width and height are 0, so the rectangle is empty.
     */
    public static Rect locateView(View view) {
        if (view == null) return null;

        int[] location = new int[2];
        Rect rect = null;

        try {
            view.getLocationOnScreen(location);
        } catch (NullPointerException e) {
            return rect;
        }

        rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();

        return rect;
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view != null && listener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    public static void loadTextView(TextView textView, String value) {
        // The single-view form hides or shows the TextView itself.
        loadTextView(textView, textView, value);
    }

    /**
     * GONE removes root from layout entirely when value is empty. Passing a container as root
     * hides its label together with the value.
     */
    public static void loadTextView(
            View root,
            TextView textView,
            String value) {
        if (StringUtils.isEmpty(value)) {
            root.setVisibility(View.GONE);
        } else {
            root.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

    /**
     * Measures targetView's text with its own Paint, then sets sourceView's right padding to that
     * width plus targetView's horizontal padding plus half_medium. The other three paddings of
     * sourceView are reset to 0.
     */
    public static void concatTextView(View sourceView, TextView targetView) {
        Rect bounds = new Rect();
        Paint textPaint = targetView.getPaint();
        textPaint.getTextBounds(targetView.getText().toString(), 0, targetView.getText().length(), bounds);

        int width = bounds.width();
        sourceView.setPadding(0, 0, width + (targetView.getPaddingLeft() + targetView.getPaddingRight()) + BaseApplication.get().getResources().getDimensionPixelSize(R.dimen.half_medium), 0);
    }

    public static void setStatusBarColor(Window window, @ColorRes int id) {
        window.setStatusBarColor(ContextCompat.getColor(BaseApplication.get(), id));
    }

    public static void setStatusBarColor(Window window, String colorStr) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        window.setStatusBarColor(Color.parseColor(colorStr));
    }

    public static int getSelectableBackgroundId(Context context) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so resourceId holds the drawable the theme attribute
        // points to.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);

        return typedValue.resourceId;
    }

    public static void throttleClick(CompositeSubscription subscriptions, View view, Action0 action) {
        // throttleFirst passes the first click and drops further clicks within THROTTLE_TIME
        // milliseconds. The subscription goes into the caller's CompositeSubscription, so clearing
        // that stops click handling. Errors are only printed.
        subscriptions.add(RxView.clicks(view)
                .throttleFirst(GeneralConstants.THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(res -> runAction(action, res), Throwable::printStackTrace));
    }

    /**
     * Adapts the Void click event to an Action0 that takes no arguments.
     */
    private static void runAction(Action0 action, Void res) {
        action.call();
    }

}
