/*
 * Map list item for one card. bind loads the card image with Glide, fills in the name, the
 * position with department, and the company, shows the distance badge in meters, and routes row
 * clicks to the listener. The glide field is not set in this class and must be assigned before
 * bind runs. setBorder shows or removes the bottom underline.
 */
package kr.co.lantadex.ui.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.common.listener.ItemClickListener;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.text.StringUtils;

public class MapCardItemView extends BaseItemView<CardClusterItem> {

    /**
     * Not bound by ButterKnife or set in the constructor; if it is still null when bind runs,
     * glide.load throws.
     */
    RequestManager glide;

    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_badge)
    TextView txtBadge;
    @BindView(R.id.txt_position)
    TextView txtPosition;
    @BindView(R.id.txt_organization)
    TextView txtOrganization;
    @BindView(R.id.underline)
    View underline;

    private ItemClickListener<CardClusterItem> clickListener;

    @Override
    public void setOnClickItemListener(ItemClickListener<CardClusterItem> listener) {
        this.clickListener = listener;
    }

    public MapCardItemView(Context context,
                           BaseFragment f) {
        super(context, f, null);
        ButterKnife.bind(this, inflate(context, R.layout.view_map_card_item, this));
    }

    public void bind(@NonNull CardClusterItem item) {
        // The card is not null-checked here, so every item passed to bind must carry a card.
        CardClusterItem.Card card = item.getCard();

        // A null URL becomes an empty string, so the request still runs and the error drawable
        // img_card_empty is shown instead of a stale image.
        String imgUrl = card.getImgUrl() == null ? "" : card.getImgUrl();
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_card_empty);
        glide.load(imgUrl).apply(requestOptions).into(imgCard);
        ViewUtils.loadTextView(txtName, txtName, card.getName());

        // Position and department are merged into one string by StringUtils.concatSlash before
        // being shown.
        String position = StringUtils.concatSlash(card.getPosition(), card.getDepartment());
        ViewUtils.loadTextView(txtPosition, txtPosition, position);
        ViewUtils.loadTextView(txtOrganization, txtOrganization, card.getCompany());

        // Visibility and colour are set again on every bind, so a recycled view always shows the
        // badge.
        txtBadge.setVisibility(View.VISIBLE);
        txtBadge.setTextColor(ContextCompat.getColor(context, R.color.accent100));
        // For a distance of 150 the badge reads 150 followed by the distance_unit_meter string.
        txtBadge.setText(item.getDistance() + ResourceUtil.getString(R.string.distance_unit_meter));

        setOnClickListener(v -> onItemClick(item, v));
    }

    private void onItemClick(CardClusterItem item, View v) {
        // setOnClickItemListener must be called before the first click; there is no null check.
        clickListener.onClickItem(item);
    }

    public void setBorder(boolean isBorder) {
        if (isBorder) {
            underline.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the underline's space from the layout, not just its drawing.
            underline.setVisibility(View.GONE);
        }
    }
}
