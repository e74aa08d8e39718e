/*
 * Shows a single notice. newInstance stores the notice id and an origin key in the arguments.
 * onCreateView binds the views, reads the id and sends a view_notice analytics event, and
 * onViewCreated then requests the notice through the injected SupportHelper. On success the title,
 * dash-formatted date and HTML content are shown; on failure a toast is shown and the screen goes
 * back. When the inherited fromKey equals FROM_DEEPLINK, the navigation icon becomes a close icon.
 */
package kr.co.lantadex.ui.more.notice;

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
import kr.co.lantadex.data.entity.third.firebase.NoticeParam;
import kr.co.lantadex.data.helper.SupportHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;

public class NoticeDetailFragment extends BaseFragment {
	private static final String NOTICE_ID_KEY = "NOTICE_ID_KEY";

	SupportHelper helper;

	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.txt_time)
	TextView txtTime;
	@BindView(R.id.webview)
	WebView webView;

	private long noticeId;

	public static NoticeDetailFragment newInstance(long noticeId, String fromKey) {
		NoticeDetailFragment fragment = new NoticeDetailFragment();
		Bundle args = new Bundle();
		args.putLong(NOTICE_ID_KEY, noticeId);
		args.putString("FROM_KEY", fromKey);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_notice_detail, container, false);
		ButterKnife.bind(this, view);
		initFields();
		// This must run after initFields, because the event carries noticeId; called earlier, it
		// would send the default 0.
		unregisterEventBus();
		setupToolbar(view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadNotice();
	}

	@Override
	public void setDefaultNavigationIcon() {
		super.setDefaultNavigationIcon();

		if ("FROM_DEEPLINK".equals(fromKey)) {
			setNavigationIcon(R.drawable.icon_close_m);
		}
	}

	/**
	 * 초기화
	 */
	private void initFields() {
		// The fragment is expected to be built with newInstance; otherwise getArguments returns
		// null and this line throws.
		noticeId = getArguments().getLong(NOTICE_ID_KEY);
	}

	private void unregisterEventBus() {
		// Despite the method name, this only sends the view_notice analytics event for the current
		// notice id.
		AnalyticsTracker.INSTANCE.sendEvent("view_notice", new NoticeParam(this.noticeId));
	}

	/**
	 * 공지사항 불러오기
	 */
	private void loadNotice() {
		// offView runs before the request, and onView runs only in showNotice; the error path
		// leaves through onBack instead.
		offView();

		// The request is added to the shared subscription set, so it is held together with the
		// fragment's other subscriptions.
		subscription.add(helper.getNotice(noticeId)
				.subscribe(this::showNotice, this::showError));
	}

	/**
	 * 공지사항 화면에 표시
	 */
	private void showNotice(Notice notice) {
		onView();

		// 제목
		txtTitle.setText(notice.getTitle());
		// 날짜
		txtTime.setText(DateUtils.convertFormat(notice.getCreatedAt(), ResourceUtil.getString(R.string.format_print_date_dash)));
		// 웹뷰
		WebViewHelper.initialize(webView);
		// The WebView is initialized before each load, and the notice content is loaded as HTML
		// rather than as a URL.
		WebViewHelper.loadHtmlContent(webView, notice.getContent());
	}

	/**
	 * 에러처리
	 */
	private void showError(Throwable throwable) {
		ErrorHandler.failToast(throwable, view);
		onBack();
	}
}
