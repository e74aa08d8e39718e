/*
 * Image button that slides down out of view and back up with 400 ms animations, tracking its State
 * so repeated appear or disappear calls do nothing. Clickability follows the motion: it is
 * switched off as hiding starts and on again only when showing ends. initialize records the host
 * fragment and its activity for subclasses.
 */
package kr.co.lantadex.ui.cards.card.create.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class DynamicActionButton extends AppCompatImageView {

  protected Context context;
  protected BaseActivity activity;
  protected BaseFragment fragment;
  /**
   * Starts as APPEAR to match the resting translation of zero, so a first appear() does nothing.
   */
  private State state;

  public DynamicActionButton(Context context) {
    super(context);
    this.state = State.APPEAR;
    this.context = context;
  }

  public DynamicActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.state = State.APPEAR;
    this.context = context;
  }

  public DynamicActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.state = State.APPEAR;
    this.context = context;
  }

  public void initialize(BaseFragment fragment) {
    this.activity = fragment.activity();
    this.fragment = fragment;
  }

  public void appear() {
    if (state == State.APPEAR) {
      return;
    }
    this.state = State.APPEAR;

    appear(this);
  }

  public void disappear() {
    if (state == State.DISAPPEAR) {
      return;
    }
    this.state = State.DISAPPEAR;

    disappear(this);
  }

  public static void appear(View view) {
    // Cancelling first stops a running slide, so the new one starts from the current position.
    ViewCompat.animate(view)
        .cancel();

    ViewCompat.animate(view)
        .translationY(0)
        .setInterpolator(new LinearOutSlowInInterpolator())
        .withEndAction(() -> makeClickable(view))
        .setDuration(400)
        .start();
  }

  private static void makeClickable(View view) {
    view.setClickable(true);
  }

  public static void disappear(View view) {
    ViewCompat.animate(view)
        .cancel();

    // Slide the view below its bottom margin
    ViewCompat.animate(view)
        .translationY(view.getHeight() +
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin)
        .setInterpolator(new LinearOutSlowInInterpolator())
        .withStartAction(() -> makeUnclickable(view))
        .setDuration(400)
        .start();
  }

  private static void makeUnclickable(View view) {
    view.setClickable(false);
  }

  public enum State {
    APPEAR,
    DISAPPEAR
  }
}
