/*
 * Fragment shown when there is no master card. It highlights a substring inside the title text.
 * Its camera button starts CreateMasterActivity, and its later button closes the screen. A
 * CardUploadEvent received through the event bus also closes it.
 */
package kr.co.lantadex.ui.cards.stack.detail.master;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.event.CardUploadEvent;
import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.SpannableUtils;

import org.greenrobot.eventbus.Subscribe;

public class MasterEmptyFragment extends BaseFragment {

    @BindView(R.id.txt_title) TextView txtTitle;
    /**
     * Not assigned in this class; it is filled by injection and passed to
     * CreateMasterActivity.startActivity.
     */
    com.tbruyelle.rxpermissions.RxPermissions router;

    MasterCardHelper cardHelper;

    public static MasterEmptyFragment newInstance(String fromSource) {
        Bundle args = new Bundle();
        // The source string is kept in the fragment arguments, so it is still there when the
        // fragment is recreated.
        args.putString("FROM_KEY", fromSource);

        MasterEmptyFragment fragment = new MasterEmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_master_empty, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs in onViewCreated, after binding, so router and cardHelper can be used
        // only from this point on.
        injectFragment();

        setupTitle();
    }

    private void setupTitle() {
        String target = ResourceUtil.getString(R.string.create_master_guide_title_substring);

        String message = ResourceUtil.getString(R.string.create_master_guide_title);
        // indexOf finds the first match. For a title "Create your card" with the substring "card",
        // start is 12 and the span covers 12 to 16.
        int start = message.indexOf(target);
        
        // If the substring is absent, the method returns and the title keeps its layout text.
        if (start < 0) return;
        SpannableString spannable = SpannableUtils.getHighlightText(new SpannableString(message), start,
                start + target.length(), R.color.secondary100, false, null);

        txtTitle.setText(spannable);
    }

    @OnClick(R.id.btn_camera) void onClickCamera() {
        CreateMasterActivity.startActivity(router, context, view, "masterCard");
    }

    @OnClick(R.id.btn_later) void onClickLater() {
        onFinish();
    }

    @Subscribe
    public void onEvent(CardUploadEvent event) {
        // Any card upload event closes the screen, whichever card was uploaded.
        onFinish();
    }
}
