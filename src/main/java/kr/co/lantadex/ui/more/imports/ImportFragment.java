/*
 * Shows a four-column grid of import services and, only for the sign-up entry path, an extra text
 * view. After the view is created, initFields sets that text view's visibility from fromKey, and
 * unregisterEventBus attaches the injected ImportAdapter and fills it with four items: camcard,
 * Google, Outlook and Naver. Taps on the items are handled by ImportItemView.
 */
package kr.co.lantadex.ui.more.imports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

/** 연락처 가져오기 Fragment */
public class ImportFragment extends BaseFragment {
    /**
     * ImportItemView turns any value other than GOOGLE into the path /import/ plus its lowercase
     * name, for example SANSAN gives /import/sansan.
     */
    public enum Service {
        CAMCARD,
        EIGHT,
        SANSAN,
        WANTEDLY,
        GOOGLE,
        OUTLOOK,
        NAVER;
    }

    @BindView(R.id.txt_more)
    TextView txtMore;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @Inject ImportAdapter adapter;

    /**
     * {@link ImportFragment} 를 생성합니다.
     * @param tag 진입 경로
     * @return {@link ImportFragment}
     */
    public static ImportFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // initFields later compares fromKey with "FROM_SIGNUP" to decide whether txtMore is shown.
        args.putString("FROM_KEY", tag);

        ImportFragment fragment = new ImportFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_import, container, false);
        ButterKnife.bind(this, view);
        setupToolbar(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both steps use views bound in onCreateView, so they run here after the view exists.
        initFields();
        unregisterEventBus();
    }

    @Override
    public void setDefaultNavigationIcon() {
        // Makes the close icon the default navigation icon for this screen.
        setNavigationIcon(R.drawable.icon_close_m);
    }

    private void initFields() {
        // 회원가입에서 진입한 경우에만 보이도록 처리
        txtMore.setVisibility("FROM_SIGNUP".equals(fromKey) ? View.VISIBLE : View.GONE);
    }

    /** 가져올 서비스 목록을 구성합니다. */
    private void unregisterEventBus() {
        recyclerView.setHasFixedSize(true);
        // Four columns with the four items below fill exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);

        // List order is grid order, left to right.
        List<ImportAdapter.ServiceItem> serviceList = new ArrayList<>();

        serviceList.add(new ImportAdapter.ServiceItem(Service.CAMCARD, R.drawable.img_importservice_camcard, R.string.word_camcard));
        serviceList.add(new ImportAdapter.ServiceItem(Service.GOOGLE, R.drawable.img_importservice_google, R.string.word_google_contacts));
        serviceList.add(new ImportAdapter.ServiceItem(Service.OUTLOOK, R.drawable.img_importservice_outlook, R.string.word_outlook));
        serviceList.add(new ImportAdapter.ServiceItem(Service.NAVER, R.drawable.img_importservice_naver, R.string.word_naver_contact));

        adapter.addAll(serviceList);
    }
}
