/*
 * Shows a single FAQ post: it reads the post id from its arguments, fetches the post through
 * SupportHelper, and renders the title as text and the body as HTML in a WebView. onCreateView
 * binds the views, reads the arguments and sets up the toolbar. onViewCreated runs after it and
 * starts the load, so postId and the bound views exist before the request runs. On failure a toast
 * is shown and the fragment goes back.
 */
package kr.co.lantadex.ui.more.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.common.network.WebViewHelper;
import kr.co.lantadex.data.entity.notice.Notice;
import kr.co.lantadex.data.helper.SupportHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class FaqDetailFragment extends BaseFragment {

    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.webview) WebView webView;

    SupportHelper repository;

    private long postId;

    /**
     * Stores the post id and an origin tag in the arguments bundle. Arguments survive fragment
     * re-creation, which is why initFields reads them from there instead of taking them through a
     * constructor.
     */
    public static FaqDetailFragment newInstance(long postId, String type) {
        FaqDetailFragment fragment = new FaqDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("POST_ID_KEY", postId);
        arguments.putString("FROM_KEY", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_faq_detail, container, false);
        ButterKnife.bind(this, view);
        initFields();
        setupToolbar(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFaq();
    }

    @Override
    public void setDefaultNavigationIcon() {
        super.setDefaultNavigationIcon();
        // Opened from a deep link: show a close icon instead of back
        if ("FROM_DEEPLINK".equals(fromKey)) { setNavigationIcon(R.drawable.icon_close_m); }
    }

    private void initFields() {
        // newInstance always sets this key; without it, Bundle.getLong would give 0.
        postId = getArguments().getLong("POST_ID_KEY");
    }

    private void loadFaq() {
        // offView is called before the request and onView only after the post arrives, so the two
        // calls bracket the load.
        offView();
        subscription.add(
            repository.getFaq(postId)
                    .subscribe(
                            notice -> {
                                showNotice(notice);
                            },
                            throwable -> onLoadError(throwable)
                    )
        );
    }

    private void showNotice(Notice notice) {
        onView();
        txtTitle.setText(notice.getTitle());
        // WebViewHelper sets up the WebView before the HTML is loaded, so the content renders with
        // those settings.
        WebViewHelper.initialize(webView);
        WebViewHelper.loadHtmlContent(webView, notice.getContent());
    }

    private void onLoadError(Throwable throwable) {
        // After the error toast the fragment leaves through onBack instead of staying on a screen
        // with no post.
        ErrorHandler.failToast(throwable, view);
        onBack();
    }

}
