/*
 * Hosts the live-connect flow for one code taken from the launching intent, with window
 * transitions turned off. onCreate asks the presenter for the user's master card, and each
 * presenter callback picks the next step. An existing master connects with the code, a master
 * request or an already-seen invitation saves the stack, and no master fetches the invitation. A
 * new invitation or a live connected stack puts a fragment on screen, while failure, a saved stack
 * or a stack that is not live closes this screen and its launcher.
 */
package kr.co.lantadex.ui.live.connect;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.IntentKeyConstant;
import kr.co.lantadex.data.entity.live.Invitation;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.common.ArgumentStore;

public class LiveConnectActivity extends BaseActivity implements LiveConnectMasterPresenter.LiveConnectMasterView {

    public static final String CODE_KEY = "CODE_KEY";

    LiveConnectMasterPresenter presenter;

    private AppCompatActivity parentActivity;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);

        setContentView(R.layout.activity_frame);

        code = getIntent().getStringExtra(CODE_KEY);
        // The launching activity is handed over through ArgumentStore, not the intent; it may be
        // null, which setupToolbar checks before finishing it.
        parentActivity = (AppCompatActivity) ArgumentStore.pop(IntentKeyConstant.INTENT_ARGUMENT_ACTIVITY_KEY.name());

        initState();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Every back press closes this screen and its launcher; the fragment current after the
        // base handling then logs its closure if it implements ClosureLoggable.
        super.onBackPressed();

        setupViews();

        BaseFragment fragment = getCurrentFragment();

        if (fragment != null && fragment instanceof ClosureLoggable) {
            ((ClosureLoggable) fragment).logClosure();
        }
    }

    private void initState() {
        presenter.getMaster();
    }


    @Override
    public void onFail() {
        setupViews();
    }

    @Override
    public void onMasterExists() {
        presenter.connect(code);
    }

    @Override
    public void onMasterRequestExists() {
        presenter.saveStack(code);
    }

    @Override
    public void onMasterEmpty() {
        presenter.getInvitation(code);
    }

    @Override
    public void onInvitationReceived(Invitation invitation, boolean isNew) {
        if (isNew) {
            BaseFragment fragment = LiveConnectMyCardFragment.newInstance(invitation, code);
            showFragment(fragment);
        } else {
            presenter.saveStack(code);
        }
    }

    @Override
    public void onStackSaved() {
        setupViews();
    }

    @Override
    public void onConnected(Stack stack) {
        if (stack.isLive()) {
            BaseFragment fragment = LiveConnectConfirmFragment.newInstance(stack);
            showFragment(fragment);
        } else {
            setupViews();
        }
    }


    // Finishes this screen together with the activity that launched it.
    private void setupViews() {
        finish();
        setupToolbar();
    }

    // Finishes the launching activity and its task affinity, if one was handed over.
    private void setupToolbar() {
        if (parentActivity != null) {
            ActivityCompat.finishAffinity(parentActivity);
        }
    }

    /**
     * Showing a fragment also finishes the launching activity, so only this screen stays.
     */
    private void showFragment(BaseFragment fragment) {
        setFragment(fragment);
        setupToolbar();
    }

}
