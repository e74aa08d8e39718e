/*
 * Adds the phone-number change to the inherited confirm-auth flow, keeping the view under its
 * narrower ModifyPhoneView type for the calls made here.
 */
package kr.co.lantadex.ui.settings.account.modify;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.entity.user.User;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;
import kr.co.lantadex.ui.certification.mobile.confirm.ConfirmAuthPresenter;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * 휴대전화 변경 프리젠터
 */
public class ModifyPhonePresenter extends ConfirmAuthPresenter {

    private final ModifyPhoneView phoneView;

    public ModifyPhonePresenter(CompositeSubscription subscriptions, ModifyPhoneView view, PhoneAuthHelper userHelper) {
        super(subscriptions, view, userHelper);
        this.phoneView = view;
    }

    public Observable<User> changePhone(Certification certification) {
        phoneView.offView();
        // offView runs as soon as changePhone is called, but the request and both side effects run
        // only when the caller subscribes to the returned Observable. onView then comes from
        // onPhoneChanged on success, and errors go to the inherited fail.
        return userHelper.change(certification.getId(), certification.getInternationalCode(), certification.getNationalNumber())
                .doOnNext(this::onPhoneChanged)
                .doOnError(this::fail);
    }

    private void onPhoneChanged(User user) {
        phoneView.onView();
        phoneView.showToast(R.string.settings_modify_phone_complete);
    }

    public interface ModifyPhoneView extends ConfirmAuthPresenter.ConfirmAuthPresenterView {
    }
}
