/*
 * A row with an icon, a label and an optional "new" badge, inflated from view_add_card_item and
 * bound with ButterKnife in the constructor. bind fills in the content and dims disabled rows;
 * click only hides the badge.
 */
package kr.co.lantadex.ui.cards.card.create.action;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.view.BaseView;

public class AddCardItemView extends BaseView {

  @BindView(R.id.img_icon) ImageView imgIcon;
  @BindView(R.id.img_new) ImageView imgNew;
  @BindView(R.id.txt_label) TextView txtLabel;

  public AddCardItemView(Context context) {
    super(context);
    View view = inflate(context, R.layout.view_add_card_item, this);
    ButterKnife.bind(this, view);
  }

  public void bind(int resIcon, int resLabel, boolean hasNew,
      boolean isDisabled) {

    imgIcon.setImageResource(resIcon);
    txtLabel.setText(resLabel);

    imgNew.setVisibility(hasNew ? VISIBLE : GONE);

    // Disabled rows drop to 30% opacity, but their clickability is left as it is.
    setAlpha(!isDisabled ? 1.00f : 0.30f);
  }

  public void click() {
    imgNew.setVisibility(GONE);
  }
}
