/*
 * Shows one group name as a row, with optional tag text and two text colours for enabled and
 * disabled states. setRequested must be called before bind to change the tag, because bind reads
 * the flag at that moment.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.view.BaseView;

public class GroupCardDataItemView extends BaseView {
    @BindView(R.id.txt_tag_group)
    TextView txtTagGroup;
    @BindView(R.id.txt_group)
    TextView txtGroup;

    /**
     * While false, bind leaves the tag text unchanged.
     */
    private boolean requested = false;

    public GroupCardDataItemView(Context context) {
        super(context);
        ButterKnife.bind(this, inflate(context, R.layout.view_group_card_data_item, this));
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public void bind(String group) {
        txtGroup.setText(group);

        if (requested) {
            txtTagGroup.setText(R.string.group_mybook);
        }
    }

    /**
     * Colours are resolved from context at call time; enableColor and disableColor change only the
     * group name, never the tag.
     */
    public void enableColor() {
        txtGroup.setTextColor(ContextCompat.getColor(context, R.color.contents000));
    }

    public void disableColor() {
        txtGroup.setTextColor(ContextCompat.getColor(context, R.color.contents200));
    }
}
