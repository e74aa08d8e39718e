/*
 * Inflates a sync-progress layout and shows progress as a formatted percentage together with the
 * raw counts.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;

public class SyncGuide extends RelativeLayout {

    @BindView(R.id.txt_percentage)
    TextView txtPercentage;

    public SyncGuide(Context context) {
        this(context, null);
    }

    public SyncGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        // txtPercentage can be used only after this binding, so bind relies on the constructor
        // having finished.
        ButterKnife.bind(this, inflate(context, R.layout.view_sync_guide, this));
    }

    public void bind(int currentCount, int totalCount) {
        // The cast to long below truncates: 2 of 3 gives 66.67, shown as 66; the format receives
        // the percentage, then currentCount, then totalCount.
        double percentage = ((double) currentCount) / totalCount * 100;
        String text = String.format(getResources().getString(R.string.main_sync_percentage), (long)percentage, currentCount, totalCount);
        txtPercentage.setText(text);
    }

}
