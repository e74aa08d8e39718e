/*
 * Lets the user pick between two ways of importing from camcard: the gallery option, which asks
 * for storage permission and then opens CamcardGalleryActivity for a result, and the CSV option,
 * which opens a guide web page. The two checkboxes behave like a radio pair kept in step by the
 * click handlers, with gallery selected when the view is created. An OK result from the gallery
 * screen calls onFinish.
 */
package kr.co.lantadex.ui.more.imports;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.RememberUrls;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.common.WebViewArgument;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.web.WebViewNavigator;

/** 명함첩 가져오기 Fragment */
public class ImportCamcardFragment extends BaseFragment {
    @BindView(R.id.chk_gallery)
    CheckBox chkGallery;

    @BindView(R.id.chk_csv)
    CheckBox chkCsv;

    @Inject com.tbruyelle.rxpermissions.RxPermissions rxPermissions;
    @Inject ResourceProvider resources;

    /**
     * {@link ImportCamcardFragment} 를 생성합니다.
     * @param tag 진입 경로
     * @return {@link ImportCamcardFragment}
     */
    public static ImportCamcardFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // initFields reads the tag back under this same key; a fragment created without arguments
        // skips that step.
        args.putString("FROM_KEY", tag);

        ImportCamcardFragment fragment = new ImportCamcardFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_import_camcard, container, false);
        ButterKnife.bind(this, view);
        setupToolbar(view);
        // Called after setupToolbar, so any navigation icon set by initFields comes after the
        // toolbar setup.
        initFields();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gallery is selected by default each time the view is created.
        chkGallery.setChecked(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10012 is the request code used in handleStoragePermission; a cancelled result leaves
        // this screen open.
        if (requestCode == 10012
            && resultCode == Activity.RESULT_OK) {
            onFinish();
        }
    }

    private void initFields() {
        // Returns early on missing arguments or an empty tag, leaving the toolbar icon as
        // setupToolbar left it.
        if (getArguments() == null) {
            return;
        }

        String from = getArguments().getString("FROM_KEY");
        if (StringUtils.isEmpty(from)) {
            return;
        }

        // Only the deep-link entry changes the icon, to a close icon; any other tag changes
        // nothing.
        switch (from) {
        case "FROM_DEEPLINK":
            setNavigationIcon(R.drawable.icon_close_m);
            break;
        }
    }

    @OnClick({R.id.chk_gallery, R.id.btn_gallery})
    void onClickGallery() {
        // Bound to both the checkbox and its row button; setting both boxes explicitly keeps
        // exactly one checked even when tapping an already checked box has just toggled it off.
        chkGallery.setChecked(true);
        chkCsv.setChecked(false);
    }

    @OnClick({R.id.chk_csv, R.id.btn_csv})
    void onClickCsv() {
        chkGallery.setChecked(false);
        chkCsv.setChecked(true);
    }

    @OnClick(R.id.btn_next)
    void onClickNext() {
        // 갤러리에서 불러오기의 경우 권한을 요청합니다.
        if (chkGallery.isChecked()) {
            // The grant result arrives in the callback, and handling continues in
            // handleStoragePermission.
            PermissionUtils.requestPermissions(rxPermissions, view,
                                               granted -> ImportCamcardFragment.this.handleStoragePermission(granted),
                                               new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        // CSV 가져오기 가이드 웹뷰를 엽니다.
        } else {
            // Reached whenever the gallery box is unchecked, which after any click means CSV is
            // the selected option.
            String url = RememberUrls.getPageUrl("/import/camcard");
            WebViewArgument args = new WebViewArgument.Builder(url)
                    .title(resources.getString(R.string.import_camcard_csv_guide_title))
                    .build();
            WebViewNavigator.navigate(context, args);
        }
    }

    private void handleStoragePermission(Boolean granted) {
        if (granted) {
            Intent intent = new Intent(context, CamcardGalleryActivity.class);
            intent.putExtra("SHAREBOOK_ID_INTENT_KEY", -2L);
            // Started for a result with request code 10012, which onActivityResult checks before
            // calling onFinish.
            ActivityStarter.startActivityForResult(compatible, intent, 10012);
        } else {
            // On denial, shows the rationale dialog from PermissionUtils with the value 103
            // instead of opening the gallery.
            PermissionUtils.showRationalDialog(context, 103);
        }
    }
}
