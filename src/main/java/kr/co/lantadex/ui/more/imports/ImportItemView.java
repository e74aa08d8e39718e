/*
 * One tile in the import grid: it shows a service's icon and name and, when tapped, opens an
 * import path for that service. bind stores the item in currentItem, which shouldConsumeClick
 * reads later to choose the destination. The camcard tile opens ImportCamcardFragment when
 * CamcardScanner reports it available; otherwise, as for every other service, a web page under
 * /import/ is opened.
 */
package kr.co.lantadex.ui.more.imports;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.RememberUrls;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.util.media.CamcardScanner;
import kr.co.lantadex.util.web.WebViewNavigator;

/**
 * 명함 가져오기 {@link ImportFragment} 의 아이템 뷰입니다.
 */
public class ImportItemView extends BaseItemView<ImportAdapter.ServiceItem> {
    @BindView(R.id.img_symbol)
    ImageView imgSymbol;

    @BindView(R.id.txt_name)
    TextView txtName;

    @BindView(R.id.box_root)
    View boxRoot;

    /**
     * Holds the last bound item; RecyclerView reuses views, so bind refreshes it each time.
     */
    private ImportAdapter.ServiceItem currentItem;

    /**
     * {@link ImportItemView}을(를) 초기화합니다.
     */
    public ImportItemView(Context context,
                          BaseFragment fragment,
                          rx.subscriptions.CompositeSubscription subscriptions) {
        super(context, fragment, subscriptions);
        // Inflates the layout into this view itself, then binds the annotated fields from it.
        View view = inflate(context, R.layout.view_import_item, this);
        ButterKnife.bind(this, view);
    }

    /**
     * 서비스 아이템 정보를 연결합니다.
     * @param item 연결할 서비스 아이템 정보
     */
    public void bind(ImportAdapter.ServiceItem item) {
        super.setItem(item);

        currentItem = item;

        txtName.setText(item.txtId);
        imgSymbol.setImageResource(item.symbolId);

        setOnClickListener(boxRoot);
    }

    @Override
    protected boolean shouldConsumeClick() {
        // The base class gets the first chance at the click; a true from it ends handling here.
        if (super.shouldConsumeClick()) {
            return true;
        }

        // 명함첩을 사용할 수 있는 경우 명함첩 가져오기 화면을 엽니다.
        if (currentItem.service == ImportFragment.Service.CAMCARD) {
            if (CamcardScanner.hasCamcard()) {
                // Created without arguments, so its initFields returns early and leaves the
                // toolbar icon as setupToolbar set it.
                activity.addFragment(new ImportCamcardFragment(), true);
                return true;
            }
        }

        // Reached for every service except camcard, and for camcard when the scanner check fails,
        // so the click is always reported as handled.
        openService(currentItem.service);
        return true;
    }

    /**
     * 명함 가져오기의 서비스 항목을 누르면 해당하는 서비스로 간다.
     */
    private void openService(ImportFragment.Service service) {
        String url = null;

        switch (service) {
            case GOOGLE:
                // Google's path is written out because its lowercased name would give
                // /import/google.
                url = RememberUrls.getPageUrl("/import/googleContact");
                break;

            default:
                // For example, OUTLOOK becomes /import/outlook and NAVER becomes /import/naver;
                // Locale.US keeps the lowercasing the same whatever the device locale.
                url = RememberUrls.getPageUrl(String.format(Locale.US, "/import/%s", service.toString().toLowerCase(Locale.US)));
                break;
        }

        WebViewNavigator.navigate(context, url);
    }
}
