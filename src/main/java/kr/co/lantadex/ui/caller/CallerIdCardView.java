/*
 * Fills the caller card layout for one or more stacks and picks a single-contact or grouped layout
 * by the stack count. bind stores the list and then fills the texts and the card image, and both
 * read the first stack, so the list must hold at least one entry. With one stack the view shows
 * the name, position and company from that stack's main card, together with its front image
 * preview. With several it shows a shared company name and the joined contact names, and it hides
 * the image box behind a divider line.
 */
package kr.co.lantadex.ui.caller;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.manager.url.CardUrlManager;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.text.StringUtils;

public class CallerIdCardView extends BaseView {

    @BindView(R.id.line)
    View line;

    @BindView(R.id.box_card)
    View boxCard;

    @BindView(R.id.img_card)
    ImageView imgCard;

    @BindView(R.id.txt_name)
    TextView txtName;

    @BindView(R.id.txt_position)
    TextView txtPosition;

    @BindView(R.id.txt_extra_position)
    TextView txtExtraPosition;

    @BindView(R.id.txt_organization)
    TextView txtOrganization;

    /**
     * Must be set before bind is called with a single stack whose front image is not empty, since
     * bindCardImage uses it without a check.
     */
    com.bumptech.glide.RequestManager imageLoader;

    /**
     * Holds the list from the last bind; getCompany and the bind helpers read it.
     */
    private List<BaseStack> stacks;

    public CallerIdCardView(Context context) {
        super(context);
        initialize();
    }

    public CallerIdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public void initialize() {
        View view = inflate(context, R.layout.view_caller_card_item, this);
        ButterKnife.bind(this, view);
    }

    public void bind(List<BaseStack> stacks) {
        this.stacks = stacks;

        bindTexts();
        bindCardImage();
    }

    /**
     * Walks the stacks in order and returns the first non-empty company on a main card, so [empty,
     * X] gives X; if none has one, it returns the placeholder string. bind must have run first.
     */
    public String getCompany() {
        for(BaseStack stack : stacks) {
            String company = stack.getMainCard().getData().getCompany();
            if(!StringUtils.isEmpty(company))
                return company;
        }
        return ResourceUtil.getString(R.string.profile_company_placeholder);
    }

    public void setCardVisibility(int visibility) {
        boxCard.setVisibility(visibility);
    }

    private void bindTexts() {
        // Set on every bind and given in pixels, because getDimensionPixelSize has already
        // converted the dimension.
        txtName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_font));

        if (stacks.size() > 1) {
            // Only the first two stacks are named: 2 stacks name both, and 5 stacks name two while
            // the rest are counted below.
            String names = Name.joinNames(Arrays.asList(stacks.get(0), stacks.get(1)));

            ViewUtils.loadTextView(txtName, txtName, getCompany());
            ViewUtils.loadTextView(txtPosition, txtPosition, names);

            txtExtraPosition.setVisibility(View.GONE);
            txtOrganization.setVisibility(View.GONE);

            // Position spans the full width unless the extra line is shown, in which case it wraps
            // its content.
            ViewGroup.LayoutParams layoutParams = txtPosition.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (stacks.size() > 2) {
                // The count is the stacks left unnamed: 5 stacks give 5 - 2 = 3.
                String groupName = String.format(ResourceUtil.getString(R.string.caller_id_group_name), names, stacks.size() - 2);
                txtExtraPosition.setVisibility(View.VISIBLE);
                ViewUtils.loadTextView(txtExtraPosition, txtExtraPosition, groupName);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                txtPosition.setLayoutParams(layoutParams);
            }
            txtPosition.setLayoutParams(layoutParams);
        } else {
            txtExtraPosition.setVisibility(View.GONE);

            CardData data = stacks.get(0).getMainCard().getData();
            ViewUtils.loadTextView(txtName, txtName, data.getFullName());

            // Joins position and department into one line through concatSlash.
            String position = StringUtils.concatSlash(data.getPosition(), data.getDepartment());
            ViewUtils.loadTextView(txtPosition, txtPosition, position);
            ViewUtils.loadTextView(txtOrganization, txtOrganization, data.getCompany());
        }
    }

    private void bindCardImage() {
        // Grouped callers, and cards without a front image, show the divider line in place of the
        // card box.
        if (stacks.size() > 1) {
            line.setVisibility(View.VISIBLE);
            boxCard.setVisibility(View.GONE);
        } else {
            Image image = stacks.get(0).getMainCard().getImage().getFront();

            if (image.getEmpty()) {
                line.setVisibility(View.VISIBLE);
                boxCard.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.GONE);
                boxCard.setVisibility(View.VISIBLE);
                // Turns the preview value into a URL through CardUrlManager before Glide loads it
                // into imgCard.
                String url = CardUrlManager.get().requestUrl(image.getPreview());
                imageLoader.load(url).into(imgCard);
            }
        }
    }
}
