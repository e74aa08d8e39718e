/*
 * Draws one FAQ category as a header followed by clickable post titles, each with a thin divider
 * beneath it. bind stores the item, writes the category name and rebuilds the rows from the
 * category's posts; addNoticeRow builds each title and border view in code. Clicking a title
 * pushes a FaqDetailFragment for that post onto the hosting activity. Because the rows are added
 * in code, bind has to clear the old rows whenever the view is reused.
 */
package kr.co.lantadex.ui.more.faq;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.notice.Notice;
import kr.co.lantadex.data.entity.notice.NoticeCategory;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.util.decoration.ViewUtils;

public class FaqItemView extends BaseItemView<NoticeCategory> {

    @BindView(R.id.txt_category) TextView txtCategory;
    @BindView(R.id.list) ViewGroup list;

    public FaqItemView(Context context, BaseActivity activity) {
        super(context, activity, null);
        // The layout is inflated into this view itself, so ButterKnife can find the bound views
        // under the returned root.
        View view = inflate(this.context, R.layout.view_faq_category_item, this);
        ButterKnife.bind(this, view);
    }

    public void bind(NoticeCategory item) {
        super.setItem(item);
        txtCategory.setText(item.getName());
        // A recycled item view still holds the rows of its previous category, so clearing first
        // stops titles from piling up across binds. A category with no posts leaves the list
        // empty.
        list.removeAllViews();

        for (Notice notice : item.getPosts()) {
            addNoticeRow(notice);
        }
    }

    private void addNoticeRow(Notice notice) {
        TextView textView = new TextView(context);
        ViewGroup.LayoutParams textLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textView.setLayoutParams(textLayoutParams);
        textView.setBackgroundResource(ViewUtils.getSelectableBackgroundId(context));
        // A single dimension gives the same padding on all four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.default_margin);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(notice.getTitle());
        // getDimensionPixelSize already returns pixels, so the unit is given as px to avoid
        // scaling the size a second time as sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large_font));
        textView.setOnClickListener(v -> onNoticeClick(notice, v));

        View border = new View(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.border_thickness)
        );
        border.setLayoutParams(layoutParams);
        border.setBackgroundColor(ContextCompat.getColor(context, R.color.contents300));

        // Adding the title and then the border puts a divider under every post, including the last
        // one; for two posts the list holds four children.
        list.addView(textView);
        list.addView(border);
    }

    private void onNoticeClick(Notice notice, View view) {
        // A null type leaves the detail screen with its default navigation icon, because only the
        // deep-link tag changes it.
        activity.addFragment(FaqDetailFragment.newInstance(notice.getId(), null), true);
    }

}
