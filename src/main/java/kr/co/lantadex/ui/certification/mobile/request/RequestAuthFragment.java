/*
 * Base screen for requesting a phone authentication code: it inflates a layout, binds guide texts,
 * a RequestAuthView box and a request button, then sets the box up in two steps.
 * RequestAuthFragment_MembersInjector fills the presenter and RxPermissions fields, and offView
 * and onView let the presenter block and reopen the request button during a call.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

/**
 * 휴대폰 인증 요청 {@link Fragment}.
 */

public abstract class RequestAuthFragment extends BaseFragment implements RequestAuthPresenter.PresenterView {

    @BindView(R.id.txt_guide_title)
    protected TextView txtGuideTitle;

    @BindView(R.id.txt_guide_content)
    protected TextView txtGuideContent;

    @BindView(R.id.box_request_auth)
    protected RequestAuthView boxRequestAuth;

    @BindView(R.id.btn_request)
    protected View btnRequest;

    protected com.tbruyelle.rxpermissions.RxPermissions rxPermissions;
    protected RequestAuthPresenter presenter;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout id comes from initFields(), so a subclass may supply its own layout as long
        // as it keeps every id that is bound below.
        final View root = inflater.inflate(initFields(), container, false);

        ButterKnife.bind(this, root);
        setupToolbar(root);

        boxRequestAuth.initialize(this);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The no-argument initialize() runs after the view exists and wires the phone text
        // listener and the throttled request click.
        boxRequestAuth.initialize();
    }

    @Override
    public void offView() {
        super.offView();
        btnRequest.setClickable(false);
    }

    @Override
    public void onView() {
        super.onView();
        btnRequest.setClickable(true);
    }

    protected int initFields() {
        return R.layout.fragment_request_auth;
    }
}
