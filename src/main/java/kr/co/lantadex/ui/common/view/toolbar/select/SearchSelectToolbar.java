/*
 * Select toolbar variant for search results. It turns sorting off and adds a search-count label
 * and a group picker that reports taps to an OnSelectBookListener. During initialize the group
 * picker is hidden when TeamService returns no entries, and selectBook writes a chosen sharebook's
 * name into the inherited group label.
 */
package kr.co.lantadex.ui.common.view.toolbar.select;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar;

public class SearchSelectToolbar extends BaseSelectToolbar {

    @BindView(R.id.box_group) View boxGroup;
    @BindView(R.id.txt_search_count) TextView txtSearchCount;

    private OnSelectBookListener clickListener;

    /**
     * The listener is registered twice: the base class gets it as a check listener, and this class
     * keeps it for group taps.
     */
    public void setOnClickListener(OnSelectBookListener listener) {
        super.setOnClickListener(listener);
        this.clickListener = listener;
    }

    public SearchSelectToolbar(android.content.Context context) {
        this(context, null);
    }

    public SearchSelectToolbar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        enableSort(false);
    }

    @Override
    public void initialize(DialogHost host) {
        super.initialize(host);
        // This runs after super.initialize, so the base setup is done first. This class never
        // makes the group box visible again once it has been hidden here.
        cacheTxtMapLocation();
    }

    // Hides the group selector when there is no sharebook to choose from
    private void cacheTxtMapLocation() {
        if (TeamService.findAll().isEmpty()) {
            boxGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Setting a count always shows the label, even if showSearchCount(false) hid it earlier.
     */
    public void setSearchCount(String count) {
        txtSearchCount.setText(count);
        txtSearchCount.setVisibility(View.VISIBLE);
    }

    public void showSearchCount(boolean isShown) {
        txtSearchCount.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    public void selectBook(Sharebook sharebook) {
        txtGroup.setText(sharebook.getName());
    }

    @OnClick({R.id.box_group}) void onClickBtnGroup(View view) {
        // Thanks to the null check, taps made before setOnClickListener pass without effect.
        if (clickListener != null) clickListener.onClickSelectBook();
    }

    public interface OnSelectBookListener extends OnCheckListener {
        void onClickSelectBook();
    }
}
