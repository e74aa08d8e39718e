/*
 * Binds ProgressPageDialog's guide and percentage TextViews and its word_complete string from the
 * given view, and clears the two views on unbind. The string is resolved once here and stays set
 * after unbind.
 */
package kr.co.lantadex.ui.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class ProgressPageDialog_ViewBinding implements Unbinder {
  private ProgressPageDialog target;

  public ProgressPageDialog_ViewBinding(ProgressPageDialog target, View source) {
    this.target = target;

    target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txt_percentage, "field 'txtPercentage'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.wordComplete = res.getString(R.string.word_complete);
  }

  @Override public void unbind() {
    ProgressPageDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGuide = null;
    target.txtPercentage = null;
  }
}
