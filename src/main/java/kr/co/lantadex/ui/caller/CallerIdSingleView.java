/*
 * Shows the caller-ID overlay for one incoming number: a card for the matched stacks, the first
 * memo when there is a single stack, and a native ad. bind must run before any click, since both
 * click handlers read the stored stacks. Tapping the card opens the single stack's detail screen
 * or, for several stacks, the caller list. Tapping the memo opens the stack with its memo, and in
 * both cases the overlay then asks closeListener to remove it. Ad loading starts only in portrait,
 * and when the controller reports an ad ready, setAds builds a view for that wrapper type into
 * adFrame.
 */
package kr.co.lantadex.ui.caller;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.stack.BaseMemo;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigAd;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.ads.AdController;
import kr.co.lantadex.ui.ads.AdEventListener;
import kr.co.lantadex.ui.ads.NativeAdController;
import kr.co.lantadex.ui.ads.AdWrapper;
import kr.co.lantadex.ui.ads.HouseNativeAdWrapper;
import kr.co.lantadex.ui.ads.NetworkNativeAdWrapper;
import kr.co.lantadex.ui.ads.PaidNativeAdWrapper;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.ArrayUtils;

public class CallerIdSingleView extends CallerIdView implements AdEventListener {

    @BindView(R.id.view_caller_id_item)
    CallerIdCardView callerIdCardView;

    @BindView(R.id.box_memo)
    View boxMemo;

    @BindView(R.id.txt_memo)
    TextView txtMemo;

    @BindView(R.id.ad_frame)
    FrameLayout adFrame;

    /**
     * Used only when the opened stack is a SharebookStack.
     */
    private long sharebookId;
    private long teamId;
    private List<BaseStack> stacks;
    private AdController adLoader;

    public CallerIdSingleView(Context context) {
        super(context);
        View view = inflate(context, R.layout.view_caller_id_single, this);
        ButterKnife.bind(this, view);

        // The controller is built in every orientation, but initialize and setAdsContainer run
        // only in portrait.
        adLoader = new NativeAdController(context, RemoteConfigManager.getConfigByType(RemoteConfigAd.class, "callerViewAdConfig"));
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            adLoader.initialize();
            AnalyticsLogger.log("rememberCallerAd", "adsRequired");
            adLoader.setAdsContainer(this);
        }

        setupView();
    }

    public void bind(long sharebookId, long teamId, List<BaseStack> stacks, String phoneNumber) {
        super.showPhoneNumber(phoneNumber);

        this.sharebookId = sharebookId;
        this.stacks = stacks;
        this.teamId = teamId;

        callerIdCardView.bind(stacks);
        // Shows or hides the memo box for the new stacks.
        applyStoredPosition();
    }

    private void applyStoredPosition() {
        // Several stacks show no memo; one stack shows the value of its first memo, and a null or
        // empty memo list hides the box.
        if (stacks.size() > 1) {
            boxMemo.setVisibility(View.GONE);
        } else {
            BaseStack stack = stacks.get(0);

            if (!(stack.getMemos() == null || stack.getMemos().isEmpty())) {
                BaseMemo memo = (BaseMemo) stack.getMemos().get(0);

                txtMemo.setText(memo.getValue());
                boxMemo.setVisibility(View.VISIBLE);
            } else {
                boxMemo.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.view_caller_id_item)
    void onClickCard() {
        BaseStack stack = stacks.get(0);

        Intent intent;

        if (stacks.size() > 1) {
            // toArray gives Object[], so copyOf with Long[].class builds the typed array that
            // toPrimitives turns into the long[] the list activity reads.
            Long[] stackIds = Arrays.copyOf(IdentifiableUtils.toIdList(stacks).toArray(), stacks.size(), Long[].class);

            intent = new Intent(context, CallerIdListActivity.class)
                    .putExtra("STACK_ID_INTENT_KEY", ArrayUtils.toPrimitives(stackIds))
                    .putExtra(CallerIdListActivity.COMPANY_KEY, callerIdCardView.getCompany())
                    .putExtra(CallerIdListActivity.NUMBER_KEY, phoneNumber);
        } else {
            intent = createStackIntent(stack, false);
        }

        // The intent is added together with its declared parent activities, so Back from the
        // opened screen leads through its parent screens.
        TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(ActivityStarter.addNoUserAction(intent))
                .startActivities();

        // Runs after the activities start, so the overlay is removed once the app screen opens.
        if (closeListener != null)
            closeListener.deleteDisplay();
    }

    @OnClick(R.id.box_memo)
    void onClickMemo() {
        // Uses the first stack only; the memo box is visible only when there is exactly one stack.
        BaseStack stack = stacks.get(0);

        Intent intent = createStackIntent(stack, true);
        if (!(stack.getMemos() == null || stack.getMemos().isEmpty()))
            intent.putExtra("MEMO_INTENT_KEY", ((BaseMemo) stack.getMemos().get(0)).getId());

        TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(ActivityStarter.addNoUserAction(intent)).startActivities();

        if (closeListener != null)
            closeListener.deleteDisplay();
    }

    private Intent createStackIntent(BaseStack stack, boolean openKeyboard) {
        // Stack detail needs only the id, while the shared-book screen gets the team id, the
        // sharebook id and the stack object itself; openKeyboard is sent as IS_MEMO_KEY in both
        // cases.
        if (stack instanceof Stack) {
            return new Intent(context, StackActivity.class)
                    .putExtra("STACK_ID_INTENT_KEY", stack.getId())
                    .putExtra("IS_MEMO_KEY", openKeyboard);
        } else if (stack instanceof SharebookStack) {
            return new Intent(context, SharebookStackActivity.class)
                    .putExtra("TEAM_ID_INTENT_KEY", teamId)
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                    .putExtra("IS_MEMO_KEY", openKeyboard)
                    .putExtra("STACK_INTENT_KEY", stack);
        }
        // Any other BaseStack subtype ends here with an exception.
        throw new IllegalArgumentException("Stack must be either Stack or SharebookStack type.");
    }

    @Override
    void showDeleteTimer() {
        // Swaps the card area for the ad frame.
        adFrame.setVisibility(VISIBLE);

        callerIdCardView.setCardVisibility(GONE);
    }

    @Override
    void hideDeleteTimer() {
        // Calls destroy on the ad controller, even when it was never initialized because the
        // screen was in landscape.
        adLoader.destroy();
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {
        AnalyticsLogger.log("rememberCallerAd", "click");
        // Hides the ad after a click, and the click is logged first.
        adFrame.setVisibility(GONE);
    }

    @Override
    public void onAdImpression() {
        AnalyticsLogger.log("rememberCallerAd", "exposure");
    }

    @Override
    public void onAdReady() {
        // Without a wrapper there is nothing to show, so the frame stays as it is.
        AdWrapper adWrapper = adLoader.getAdWrapper();
        if(adWrapper != null) {
            setAds(adWrapper);
        }
    }

    private void setAds(AdWrapper adWrapper) {
        UnifiedNativeAd ad = adWrapper.getAd();
        // Paid and house ads share one layout built around a single image, and network ads use a
        // banner layout with an icon, a headline and a body; any other wrapper type leaves adFrame
        // unchanged.
        if (adWrapper instanceof PaidNativeAdWrapper || adWrapper instanceof HouseNativeAdWrapper) {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(getContext())
                    .inflate(R.layout.view_unified_native_adview, null);
            // Takes the ad's first image as the banner picture.
            NativeAd.Image icon = ad.getImages().get(0);
            if(icon != null) {
                ImageView banner = (ImageView) adView.findViewById(R.id.adImageView);
                banner.setImageDrawable(icon.getDrawable());
                banner.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            adView.setNativeAd(ad);
            // adFrame is the call-to-action view, and the ad view is made neither focusable nor
            // clickable so that taps pass through it to the frame.
            adView.setCallToActionView(adFrame);
            adView.setFocusable(false);
            adView.setClickable(false);

            // Removing old children first keeps a single ad in the frame when a new one arrives.
            adFrame.removeAllViews();
            adFrame.addView(adView);
        } else if (adWrapper instanceof NetworkNativeAdWrapper) {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(getContext())
                    .inflate(R.layout.view_banner_caller_adview, null);

            // The icon
            ImageView iconView = (ImageView) adView.findViewById(R.id.img_ad_icon);
            NativeAd.Image icon = ad.getIcon();
            if(icon != null) {
                iconView.setImageDrawable(icon.getDrawable());
                iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                iconView.setVisibility(VISIBLE);
            } else {
                iconView.setVisibility(GONE);
            }

            // The callToAction
            adView.setCallToActionView(adView);

            // The headline
            TextView headline = (TextView) adView.findViewById(R.id.txt_ad_headline);
            headline.setText(ad.getHeadline());

            // The description
            TextView description = (TextView) adView.findViewById(R.id.txt_ad_body);
            description.setText(ad.getBody());

            // The ad is attached once the icon, headline and body views are filled.
            adView.setNativeAd(ad);

            // Same replacement as above, so only the newest ad stays in the frame.
            adFrame.removeAllViews();
            adFrame.addView(adView);
        }
    }
}
