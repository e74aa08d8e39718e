/*
 * Row view for one candidate, showing the name, the avatar and an exchange button styled by
 * whether a request was already sent. bind stores the candidate, styles the button and subscribes
 * to its clicks. A click, when online, goes through LiveStackHelper.checkMasterAndAction, which
 * may call exchangeCard; that sends the connect request, marks the candidate REQUEST_SENT when the
 * response arrives, and restyles the button. Exchange requests are added to the subscription
 * container passed in by the adapter.
 */
package kr.co.lantadex.ui.more.candidate;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.dranotra.designsystem.component.boxbutton.Button;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.CandidateItemBinding;
import kr.co.lantadex.data.entity.live.Candidate;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.LiveStackHelper;
import kr.co.lantadex.util.validation.NetworkUtils;

public class CandidateItemView extends BaseItemView<Candidate> {

    private CandidateItemBinding binding;

    /**
     * Set by CandidateItemViewMembersInjector; glide is used by loadAvatar and liveHelper by
     * exchangeCard.
     */
    RequestManager glide;
    LiveCandidateHelper liveHelper;

    /**
     * The candidate currently bound, replaced on every bind.
     */
    private Candidate candidate;

    /**
     * The same container given to the superclass, shared with the adapter and its other rows.
     */
    private final rx.subscriptions.CompositeSubscription exchangeSubscription;

    public CandidateItemView(Context context, BaseFragment view, rx.subscriptions.CompositeSubscription subscription) {
        super(context, view, subscription);
        this.exchangeSubscription = subscription;
        binding = CandidateItemBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(binding.boxRoot);
    }

    public void bind(Candidate data) {

        // Stored before updateButton and loadAvatar, because both read this field.
        this.candidate = data;

        updateButton();

        binding.txtName.setText(data.getName().getFullName());
        loadAvatar();
        bindClickEvents();
    }

    /**
     * REQUEST_SENT gives an outlined, disabled button with the exchanged label on background200;
     * any other state gives a solid, enabled button with the exchange label on background100.
     */
    private void updateButton(){

        if(candidate.getState() == Candidate.State.REQUEST_SENT){
            binding.btnRequest.setType(Button.ButtonType.Outline.INSTANCE);
            binding.btnRequest.setLabel(new Button.Label.Text(context.getString(R.string.word_exchanged_card)));
            binding.btnRequest.setStatus(Button.Status.DISABLED);
            binding.boxRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.background200));
        }else{
            binding.btnRequest.setType(new Button.ButtonType.Solid(R.color.secondary100, R.color.disable_accent200));
            binding.btnRequest.setStatus(Button.Status.BASIC);
            binding.btnRequest.setLabel(new Button.Label.Text(context.getString(R.string.word_exchange_card)));
            binding.boxRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.background100));
        }

    }

    private void loadAvatar() {
        AvatarUtil.setAvatar(glide, binding.boxAvatar.imgAvatar, candidate.getProfileImageUrl(), null);
    }

    private void bindClickEvents() {
        // throttleFirst ignores taps within one second of an accepted one.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.btnRequest)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onExchangeClicked, Throwable::printStackTrace);
    }

    private void onExchangeClicked(Void v) {
        AnalyticsTracker.logCustom("findKnowns","EventCount","request");
        requestExchange();
    }

    private void requestExchange() {
        // When offline, the click does nothing.
        if(!NetworkUtils.isOnline(context)) return;

        LiveStackHelper.checkMasterAndAction(context, view, R.string.exchange_require_master, this::exchangeCard);
    }

    private Boolean exchangeCard() {

        // The row is hidden for the request and shown again in both the success and the error
        // handler.
        offView();

        // Captured so that the state change lands on the candidate that was requested, even if
        // this row is rebound to another candidate before the response arrives.
        final Candidate requested = candidate;
        exchangeSubscription.add(liveHelper.connect(requested.getId())
                .doOnNext(msg -> requested.setState(Candidate.State.REQUEST_SENT))
                .subscribe(this::onExchangeSuccess, this::onExchangeError));

        return true;
    }

    private void onExchangeSuccess(String msg) {

        onView();

        // The state was changed on the requested candidate object itself, so the button stays
        // disabled when a row is bound to it again.
        updateButton();

        // Fades the content box in from alpha 0 to 1 after the restyle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(findViewById(R.id.box_content), "alpha", 0f, 1f);
        animator.start();
    }

    /**
     * On error the candidate's state is left unchanged, so the button stays enabled for a retry.
     */
    private void onExchangeError(Throwable e) {
        onView();
        ErrorHandler.failToast(e, view);
    }
}
