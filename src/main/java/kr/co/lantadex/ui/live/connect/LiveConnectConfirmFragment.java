/*
 * Shows the card of a stack just connected through live connect and offers the next step. The
 * stack arrives parcelled in the arguments, is read in onCreateView and drawn in onViewCreated,
 * which also asks the presenter how many live requests are waiting. The presenter's answer sets
 * the confirm label and the hasRequests flag, which decides whether confirm opens
 * LiveRequestsActivity with the count or StackActivity for the stack's id. Every exit through the
 * buttons is logged under the connectComplete event and ends with onFinish.
 */
package kr.co.lantadex.ui.live.connect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.log.CountPayload;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.ui.common.view.component.textview.ConfirmButton;
import kr.co.lantadex.ui.live.request.LiveRequestsActivity;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;

public class LiveConnectConfirmFragment extends BaseFragment implements ClosureLoggable, LiveConnectConfirmPresenter.LiveConnectConfirmView {

    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.txt_description) TextView txtDescription;
    @BindView(R.id.img_card) ImageView imgCard;
    @BindView(R.id.img_avatar) RoundedImageView imgAvatar;
    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.txt_position) TextView txtPosition;
    @BindView(R.id.btn_confirm) ConfirmButton btnConfirm;

    LiveConnectConfirmPresenter presenter;
    RequestManager glide;

    private Stack stack;

    /**
     * Until the presenter answers, these defaults make confirm open the stack and log a count of
     * 0.
     */
    private int requestCount = 0;
    private boolean hasRequests = false;

    public static LiveConnectConfirmFragment newInstance(Stack stack) {
        Bundle args = new Bundle();
        args.putParcelable("STACK_INTENT_KEY", stack);
        LiveConnectConfirmFragment fragment = new LiveConnectConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_live_connect_confirm, container, false);
        ButterKnife.bind(this, rootView);

        setupToolbar(rootView);
        // initFields must run here, before onViewCreated calls bindCard, which reads stack.
        initFields();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The count comes back through onRequestExist or onRequestEmpty, both of which write
        // btnConfirm, already bound in onCreateView.
        unregisterEventBus();
        bindCard();
    }

    @Override
    public void onBack() {
        // Back navigation closes the fragment the same way the buttons do, but logs nothing.
        onFinish();
    }

    @Override
    public void setDefaultNavigationIcon() {
        super.setDefaultNavigationIcon();
        // Set after the base call so the close icon is the last one applied.
        setNavigationIcon(R.drawable.icon_close_m);
    }


    private void initFields() {
        stack = getArguments().getParcelable("STACK_INTENT_KEY");
    }

    // Asks the presenter how many live requests are waiting.
    private void unregisterEventBus() {
        presenter.checkLiveRequestCount();
    }
    

    private void bindCard() {
        Card card = stack.getMainCard();
        CardData data = card.getData();
        CardImage image = card.getImage();

        txtTitle.setText(String.format(ResourceUtil.getString(R.string.live_connect_confirm_title), card.getFullName()));
        txtDescription.setText(R.string.live_connect_confirm_description);

        String name = card.getFullName();

        // A non-empty company is appended in parentheses: name N with company C shows as N(C).
        if (!StringUtils.isEmpty(data.getCompany())) {
            name += "(" + data.getCompany() + ")";
        }

        txtName.setText(name);
        ViewUtils.loadTextView(txtPosition, txtPosition, StringUtils.concatSlash(data.getPosition(), data.getDepartment()));

        // An empty front image hides the card view instead of loading anything.
        if (image.getFront().getEmpty()) {
            imgCard.setVisibility(View.GONE);
        } else {
            glide.load(image.getFront().getOriginal()).into(imgCard);

            imgCard.setVisibility(View.VISIBLE);
        }

        // An empty avatar loads the placeholder drawable directly; otherwise the same drawable
        // stands in while loading and on failure.
        if (image.getAvatar().getEmpty()) {
            glide.load(R.drawable.empty_avatar).into(imgAvatar);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.empty_avatar)
                    .placeholder(R.drawable.empty_avatar);

            glide.load(image.getAvatar().getOriginal())
                    .apply(options)
                    .into(imgAvatar);
        }
    }


    /**
     * Builds a connectComplete log entry for the given action, attaches the count as a
     * CountPayload and sends it to analytics.
     */
    private void logConnectEvent(String action, int count) {
        LoggerData data = new LoggerData("connectComplete", action, null);
        CountPayload customPayload = new CountPayload(count);
        data.getData().addPayload(customPayload);
        LogHelper.AnalyticsLogger.log(data);
    }

    @Override
    public void onRequestExist(int count) {
        this.requestCount = count;
        hasRequests = true;

        // Counts below 10 show as they are and larger ones get a plus sign: 3 shows as 3, 12 as
        // +12.
        String c = count < 10 ? String.valueOf(count) : "+" + count;

        btnConfirm.setText(String.format(ResourceUtil.getString(R.string.live_connect_find_requests), c));

        logConnectEvent("entry", count);
    }

    @Override
    public void onRequestEmpty() {
        hasRequests = false;
        btnConfirm.setText(R.string.live_connect_check_detail);

        logConnectEvent("entry", 0);
    }

    @OnClick(R.id.btn_confirm)
    public void onClickConfirm() {
        // hasRequests is true only after onRequestExist, and false after onRequestEmpty or before
        // any answer.
        if (hasRequests) {
            Intent intent = new Intent(context, LiveRequestsActivity.class)
                .putExtra("FROM_KEY", "FROM_LIVE_CONNECT")
                .putExtra("LIVE_REQUESTS_COUNT_KEY", requestCount);

            ActivityStarter.startActivity(context, intent);
        } else {
            Intent intent = new Intent(context, StackActivity.class)
                    .putExtra("STACK_ID_INTENT_KEY", stack.getId());

            ActivityStarter.startActivity(context, intent);
        }

        // Both branches log connectAdditional with the stored count, 0 unless onRequestExist has
        // set it.
        logConnectEvent("connectAdditional", requestCount);

        onFinish();
    }

    @OnClick(R.id.btn_next)
    public void onClickNext() {
        // Skipping logs the later action without a count payload, then closes.
        LogHelper.AnalyticsLogger.log("connectComplete", "later");

        onFinish();
    }


    @Override
    public void logClosure() {
        // Called by the host activity on back press while this fragment is current.
        LogHelper.AnalyticsLogger.log("connectComplete", "close");
    }

}
