/*
 * Row view for one card-cluster entry. It shows a single line built from the card's name plus its
 * company and position, and forwards a click anywhere on the row to the listener given through
 * setOnClickItemListener. The constructor inflates item_card_cluster into this view and binds
 * txtName.
 */
package kr.co.lantadex.ui.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.common.listener.ItemClickListener;
import kr.co.lantadex.util.text.StringUtils;

public class CardClusterItemView extends BaseView {

    @BindView(R.id.txt_name)
    TextView txtName;

    private ItemClickListener<CardClusterItem> clickListener;

    public void setOnClickItemListener(ItemClickListener<CardClusterItem> listener) {
        this.clickListener = listener;
    }

    public CardClusterItemView(DialogHost host) {
        super(host.context(), host);
        ButterKnife.bind(this, inflate(context, R.layout.item_card_cluster, this));
    }

    public void bind(@NonNull CardClusterItem item) {
        CardClusterItem.Card card = item.getCard();
        // A null card leaves the earlier text and click listener in place on a reused view.
        if (card == null) {
            return;
        }

        String fullName = card.getName();
        // With name N, company C and position P the result is "N (C P)". With only P it is "N
        // (P)", and with neither it is just "N".
        if (!StringUtils.isEmpty(card.getCompany()) && !StringUtils.isEmpty(card.getPosition())) {
            fullName += " (" + card.getCompany() + " " + card.getPosition() + ")";
        } else if (!StringUtils.isEmpty(card.getCompany())) {
            fullName += " (" + card.getCompany() + ")";
        } else if (!StringUtils.isEmpty(card.getPosition())) {
            fullName += " (" + card.getPosition() + ")";
        }
        txtName.setText(fullName);

        setOnClickListener(v -> onItemClick(item, v));
    }

    private void onItemClick(CardClusterItem item, View v) {
        // setOnClickItemListener must be called before the first click, because the listener is
        // called without a null check.
        clickListener.onClickItem(item);
    }
}
