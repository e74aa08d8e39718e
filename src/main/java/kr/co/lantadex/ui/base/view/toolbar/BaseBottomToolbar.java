/*
 * Bottom bar that can slide down out of view and back. Inside a CoordinatorLayout it attaches a
 * CheckModeNavigationBehavior on its first measure and routes hide and restore through it;
 * elsewhere it animates its own translationY. A hide requested before the behavior exists is
 * queued in pendingHide and pendingAnimate and played once the behavior is attached. Because
 * pendingHide starts true, the bar begins hidden, without animation, when it first attaches.
 */
package kr.co.lantadex.ui.base.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.behavior.CheckModeNavigationBehavior;

/**
 * Bottom toolbar that can be hidden and restored, using a {@link CheckModeNavigationBehavior}
 * when it is placed in a {@link CoordinatorLayout}.
 */
public abstract class BaseBottomToolbar extends BaseView {
    private CheckModeNavigationBehavior<BaseBottomToolbar> behavior;
    private boolean behaviorInitialized = false;

    // Whether a hide is pending until the behavior is attached in setBehaviorTranslationEnabled().
    private boolean pendingHide = true;
    private boolean pendingAnimate = false;

    /**
     * Distance to slide down when hiding; onMeasure raises it to the largest measured height seen.
     */
    private int hiddenOffset = 0;

    public BaseBottomToolbar(Context context) {
        super(context);
    }

    public BaseBottomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBottomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The offset only grows, so a bar measured at 56 px and later at 48 px still hides by 56
        // px.
        if (hiddenOffset < getMeasuredHeight()) {
            hiddenOffset = getMeasuredHeight();
        }

        if (!behaviorInitialized) {
            // Attach the behavior once, on the first measure.
            setBehaviorTranslationEnabled(false);
            // Set even when the parent is not a CoordinatorLayout, so attaching is tried on the
            // first measure only.
            behaviorInitialized = true;
        }
    }

    public void setBehaviorTranslationEnabled(boolean enable) {
        if (getParent() instanceof CoordinatorLayout) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (behavior == null) {
                behavior = new CheckModeNavigationBehavior<>(enable);
            } else {
                behavior.setBehaviorTranslationEnabled(enable);
            }
            ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(behavior);
            // Plays a queued hide now that the behavior exists; with the initial field values this
            // hides by hiddenOffset without animation.
            if (pendingHide) {
                behavior.hideView(this, hiddenOffset, pendingAnimate);
                pendingHide = false;
            }
        }
    }

    public void hide() {
        hide(true);
    }

    public void hide(boolean withAnimation) {
        if (behavior != null) {
            behavior.hideView(this, hiddenOffset, withAnimation);
        } else {
            // No behavior yet in a CoordinatorLayout: remember the request so the attach step can
            // replay it.
            if (getParent() instanceof CoordinatorLayout) {
                pendingHide = true;
                this.pendingAnimate = withAnimation;
            } else {
                ViewCompat.animate(this)
                        .translationY(hiddenOffset)
                        .setInterpolator(new LinearOutSlowInInterpolator())
                        .setDuration(withAnimation ? 400L : 0L)
                        .start();
            }
        }
    }

    public void restore() {
        restore(true);
    }

    public void restore(boolean withAnimation) {
        // Visibility is forced to VISIBLE before the slide back, which takes 400 ms when animated
        // and 0 otherwise.
        setVisibility(VISIBLE);
        if (behavior != null) {
            behavior.resetOffset(this, withAnimation);
        } else {
            ViewCompat.animate(this)
                    .translationY(0)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .setDuration(withAnimation ? 400L : 0L)
                    .start();
        }
    }
}
