/*
 * Stand-in for Google's native ad templates (a source module never published to a registry): a
 * ready-made native ad layout. It builds its own icon, headline, body and call-to-action views
 * inside a UnifiedNativeAdView, fills them from the ad and applies the style overrides.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class TemplateView extends FrameLayout {
    private final UnifiedNativeAdView adView;
    private final ImageView iconView;
    private final TextView headlineView;
    private final TextView bodyView;
    private final TextView callToActionView;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is built in code here, while Google's template inflates a small or medium layout
     * chosen by a template type given in attrs.
     */
    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        adView = new UnifiedNativeAdView(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        iconView = new ImageView(context);
        row.addView(iconView, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        headlineView = new TextView(context);
        bodyView = new TextView(context);
        texts.addView(headlineView);
        texts.addView(bodyView);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        callToActionView = new TextView(context);
        callToActionView.setPadding(pad, pad, pad, pad);
        row.addView(callToActionView);
        adView.addView(row);
        adView.setCallToActionView(callToActionView);
        addView(adView);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        NativeAd.Image icon = ad != null ? ad.getIcon() : null;
        iconView.setImageDrawable(icon != null ? icon.getDrawable() : null);
        iconView.setVisibility(icon != null ? VISIBLE : GONE);
        headlineView.setText(ad != null ? ad.getHeadline() : null);
        bodyView.setText(ad != null ? ad.getBody() : null);
        adView.setNativeAd(ad);
    }

    /**
     * Only the call-to-action background is applied here, while Google's template also applies the
     * style's other colours, fonts and backgrounds.
     */
    public void setStyles(NativeTemplateStyle styles) {
        ColorDrawable background = styles.getCallToActionBackgroundColor();
        if (background != null) callToActionView.setBackground(background);
    }
}
