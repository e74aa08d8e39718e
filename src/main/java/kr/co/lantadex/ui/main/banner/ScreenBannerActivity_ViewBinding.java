/*
 * ButterKnife binding for ScreenBannerActivity. The one-argument constructor binds against the
 * window's decor view, finds the image and guide views by id, and reads both margin dimensions as
 * pixel sizes. unbind clears the view fields and may run once; a second call throws
 * IllegalStateException.
 */
package kr.co.lantadex.ui.main.banner;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public class ScreenBannerActivity_ViewBinding implements Unbinder {
    private ScreenBannerActivity target;

    @UiThread
    public ScreenBannerActivity_ViewBinding(ScreenBannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreenBannerActivity_ViewBinding(ScreenBannerActivity target, View source) {
        this.target = target;

        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", RoundedImageView.class);
        target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);

        // Dimensions are resolved through the source view's context, and getDimensionPixelSize
        // converts them to whole pixels.
        Resources res = source.getContext().getResources();
        target.leftMargin = res.getDimensionPixelSize(R.dimen.fit);
        target.topMargin = res.getDimensionPixelSize(R.dimen.half_large);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScreenBannerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views are cleared; leftMargin and topMargin keep their values.
        target.imgBanner = null;
        target.txtGuide = null;
    }
}
