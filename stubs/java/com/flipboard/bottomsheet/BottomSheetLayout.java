/*
 * Stand-in for flipboard bottomsheet (com.flipboard:bottomsheet-core, not served): a layout whose
 * first child is the content. showWithSheetView lays a dimmed backdrop over the content and the
 * sheet view at the bottom, sliding it up; a tap on the backdrop or dismissSheet slides it down,
 * removes it and tells the dismissed listeners.
 */
package com.flipboard.bottomsheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetLayout extends FrameLayout {
    private static final long ANIMATION_MS = 200;

    private final List<OnSheetDismissedListener> dismissedListeners = new ArrayList<>();
    private View dimView;
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    /** Shows the view as the sheet; a sheet already showing is replaced without a dismiss event. */
    public void showWithSheetView(View view) {
        if (sheetView != null) {
            removeView(sheetView);
        } else {
            dimView = new View(getContext());
            dimView.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
            dimView.setOnClickListener(v -> dismissSheet());
            addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        sheetView = view;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        ViewGroup.LayoutParams given = view.getLayoutParams();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(view, params);
        view.setTranslationY(getHeight());
        view.animate().translationY(0).setDuration(ANIMATION_MS).setListener(null).start();
    }

    /** Does nothing when no sheet is showing. */
    public void dismissSheet() {
        if (sheetView == null) return;
        final View sheet = sheetView;
        final View dim = dimView;
        sheetView = null;
        dimView = null;
        sheet.animate().translationY(Math.max(getHeight() - sheet.getTop(), sheet.getHeight()))
                .setDuration(ANIMATION_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        sheet.animate().setListener(null);
                        removeView(sheet);
                        removeView(dim);
                        for (OnSheetDismissedListener listener : new ArrayList<>(dismissedListeners)) {
                            listener.onDismissed(BottomSheetLayout.this);
                        }
                    }
                }).start();
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.add(listener);
    }

    public void removeOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.remove(listener);
    }
}
