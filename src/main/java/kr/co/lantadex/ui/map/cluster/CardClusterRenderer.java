/*
 * Builds the map marker icons for card cluster items. Single items and clusters of two or more get
 * a labelled icon, made by one shared IconGenerator from the view_cluster_info layout, when
 * showCompany is set, or a plain pin drawable otherwise. Every cluster render also pushes an event
 * to the subject returned by onCluster().
 */
package kr.co.lantadex.ui.map.cluster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.util.text.StringUtils;

import rx.subjects.PublishSubject;

public class CardClusterRenderer extends ClusterRenderer<CardClusterItem> {

    private final Context context;
    private final IconGenerator iconGenerator;

    /**
     * This flag is read on every render callback and is true by default, so labelled icons are
     * drawn unless it is turned off.
     */
    private boolean showCompany = true;
    private PublishSubject<Void> clusterSubject = PublishSubject.create();

    public CardClusterRenderer(Context context, GoogleMap mMap, ClusterManager<CardClusterItem> clusterManager) {
        super(context, mMap, clusterManager);
        this.context = context;
        this.iconGenerator = new IconGenerator(context.getApplicationContext());
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<CardClusterItem> cluster) {
        // A cluster of exactly one item is drawn as an individual marker by
        // onBeforeClusterItemRendered.
        return cluster.getSize() > 1;
    }

    @Override
    protected void onBeforeClusterItemRendered(CardClusterItem item, MarkerOptions markerOptions) {
        if (showCompany) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_cluster_info, null, false);
            // The label falls back to the card name when the company is empty.
            String text = StringUtils.isEmpty(item.getCard().getCompany()) ? item.getCard().getName() : item.getCard().getCompany();
            iconGenerator.setContentView(view);
            // The first call puts the label into the content view's text field and its bitmap is
            // discarded; the second call, made after the background is cleared, produces the icon
            // actually used.
            iconGenerator.makeIcon(text);
            iconGenerator.setBackground(null);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin));
        }
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<CardClusterItem> cluster, MarkerOptions markerOptions) {
        // This is emitted before the showCompany check, so subscribers hear of every cluster
        // render in either mode; the value is null because the subject carries Void.
        clusterSubject.onNext(null);

        if (showCompany) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_cluster_info, null, false);
            // The inflated layout's single pin image is replaced with the multi-pin drawable.
            ImageView imageView = (ImageView) view.findViewById(R.id.img_mappin);
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_map_pins));
            String text = "";

            // 클러스터의 첫번쨰 회사 이름
            for (CardClusterItem item : cluster.getItems()) {
                if (!StringUtils.isEmpty(item.getCard().getCompany())) {
                    text = item.getCard().getCompany();
                    break;
                }
            }

            // 회사 이름이 전부 없다면 첫 명함의 이름을 쓰고, 나머지 명함 수를 덧붙임
            text = StringUtils.isEmpty(text) ? cluster.getItems().iterator().next().getCard().getName() : text;
            // For example, three items where only the second has company X give "X 외 2개"; the
            // count is the size minus one whichever card supplied the name.
            text += " 외 " + (cluster.getItems().size() - 1) + "개";

            iconGenerator.setContentView(view);
            iconGenerator.makeIcon(text);
            iconGenerator.setBackground(null);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pins));
        }
    }

    /**
     * Markers already drawn keep their icons; only later renders see the new value.
     */
    public void setShowCompany(boolean showCompany) {
        this.showCompany = showCompany;
    }

    public PublishSubject<Void> onCluster() {
        return clusterSubject;
    }

}
