/*
 * A CoordinatorLayout behavior for a bottom view that stays put while content scrolls and moves
 * only when hideView or resetOffset is called. The scroll callbacks inherited from
 * VerticalScrollingBehavior are overridden to do nothing. A shared hidden flag makes each hide or
 * reset run at most once until the opposite call follows. Both pairs of methods go through one
 * lazily built animator that slides the view on its Y translation, over 300 ms or at once, and the
 * callback variants run an Action0 when the slide ends.
 */
package kr.co.lantadex.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.aurelhubert.ahbottomnavigation.VerticalScrollingBehavior;

import rx.functions.Action0;

/**
 * Hides or shows the view only when asked to; scroll events do not move it.
 */
public class CheckModeNavigationBehavior<V extends View> extends VerticalScrollingBehavior<V> {
    /**
     * Static, so every instance eases its slides with the same curve.
     */
    private static final Interpolator interpolator = new LinearOutSlowInInterpolator();

    /**
     * Created on the first hide or reset from the view passed then, and reused for every later
     * slide.
     */
    private ViewPropertyAnimatorCompat animator;

    /**
     * True after hideView has run and until resetOffset runs; it stops a repeated hide or reset
     * from restarting the slide.
     */
    private boolean hidden = false;
    private boolean translationEnabled = true;

    public CheckModeNavigationBehavior() {}

    public CheckModeNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckModeNavigationBehavior(boolean translationEnabled) {
        this.translationEnabled = translationEnabled;
    }

    public void setBehaviorTranslationEnabled(boolean enabled) {
        translationEnabled = enabled;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts purely vertical nested scrolls, so the callbacks below receive them even though
        // they ignore them.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedVerticalOverScroll(CoordinatorLayout coordinatorLayout, V child, int direction, int currentOverScroll, int totalOverScroll) {

    }

    @Override
    public void onDirectionNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int scrollDirection) {

    }

    @Override
    protected boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, float velocityX, float velocityY, int scrollDirection) {
        // Reports the fling as not handled and does nothing with it.
        return false;
    }

    /**
     * Does nothing if already hidden; otherwise it marks the view hidden and slides it to
     * translationY pixels.
     */
    public void hideView(V view, int translationY, boolean animate) {
        if (hidden) return;
        hidden = true;
        translateView(view, translationY, true, animate);
    }

    public void resetOffset(V view, boolean animate) {
        if (!hidden) return;
        hidden = false;
        translateView(view, 0, true, animate);
    }

    public void hideView(V view, int translationY, boolean animate, Action0 listener) {
        if (hidden) return;
        hidden = true;
        translateViewWithCallback(view, translationY, true, animate, listener);
    }

    public void resetOffset(V view, boolean animate, Action0 listener) {
        if (!hidden) return;
        hidden = false;
        translateViewWithCallback(view, 0, true, animate, listener);
    }

    private void translateView(V view, int translationY, boolean ignoreTransEnabled, boolean animate) {
        // Passes only when translation is enabled or the caller sets ignoreTransEnabled; every
        // caller in this class passes true.
        if (!translationEnabled && !ignoreTransEnabled) return;
        configureAnimator(view, animate);
        animator.translationY(translationY).start();
    }

    private void translateViewWithCallback(V view, int translationY, boolean ignoreTransEnabled, boolean animate, Action0 listener) {
        if (!translationEnabled && !ignoreTransEnabled) return;
        configureAnimator(view, animate);
        // listener::call adapts the Action0 to the Runnable that withEndAction takes, so the
        // callback runs after the slide finishes.
        animator.translationY(translationY).withEndAction(listener::call).start();
    }

    private void configureAnimator(V view, boolean animate) {
        // On first use there is nothing to cancel, so the animator is only built and given its
        // interpolator.
        if (animator == null) {
            animator = ViewCompat.animate(view);
            // A duration of 0 makes the new translation apply at once instead of sliding.
            animator.setDuration(animate ? 300 : 0);
            animator.setInterpolator(interpolator);
        } else {
            animator.setDuration(animate ? 300 : 0);
            // Cancels any slide still running, so a hide followed quickly by a reset starts from
            // where the view stopped rather than running two animations.
            animator.cancel();
        }
    }
}
