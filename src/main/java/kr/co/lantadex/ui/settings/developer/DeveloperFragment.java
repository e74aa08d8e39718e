/*
 * Developer-settings screen that lets a tester switch the server environment or the app language,
 * each after a confirmation dialog. Every button handler shows a dialog built by DialogFactory
 * whose callback is a matching confirm method. Environment callbacks go through switchEnvironment,
 * which calls logout over RxJava and then runs onSwitchComplete. Language callbacks go through
 * changeLanguage, which starts MainActivity again. The fragment uses the inherited view, context,
 * activity and subscription members, and authHelper must be assigned by its members injector
 * before any environment switch runs.
 */
package kr.co.lantadex.ui.settings.developer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.helper.user.auth.UserAuthService;
import kr.co.lantadex.data.manager.DataRefresher;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.main.MainActivity;
import kr.co.lantadex.util.LogoutUtil;
import kr.co.lantadex.util.LanguageUtils;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;

public class DeveloperFragment extends BaseFragment {

    /**
     * Package-private and assigned by DeveloperFragmentMembersInjector.injectAuthHelper; it stays
     * null until then, so the logout() call in switchEnvironment depends on injection having
     * happened first.
     */
    UserAuthService authHelper;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        final View view = inflater.inflate(R.layout.fragment_developer, container, false);
        // Binding comes before setupToolbar and the return so the seven button click listeners are
        // in place once the view is shown.
        ButterKnife.bind(this, view);
        setupToolbar(view);
        return view;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        // super sets up the default toolbar first and the title is then replaced, so this call has
        // to stay after it.
        setToolbarTitle(R.string.developer_api_endpoint);
    }

    @OnClick(R.id.btn_develop)
    void onClickDevelop() {
        // The method reference is the dialog callback; the switch to "dev" runs only if
        // DialogFactory invokes confirmDevelop.
        showDialog(DialogFactory.create(context, "\uc815\ub9d0 \ud14c\uc12d\uc73c\ub85c \uac00\uaca0\uc2b5\ub2c8\uae4c?", this::confirmDevelop, 0, true, 0));
    }

    /**
     * Both dialog arguments are ignored, so any invocation of this callback switches to "dev".
     */
    private void confirmDevelop(DialogInterface dialogInterface, int which) {
        switchEnvironment("dev");
    }

    @OnClick(R.id.btn_qa)
    void onClickQa() {
        showDialog(DialogFactory.create(context, "\uc815\ub9d0 QA\uc12d\uc73c\ub85c \uac00\uaca0\uc2b5\ub2c8\uae4c?", this::confirmQa, 0, true, 0));
    }

    private void confirmQa(DialogInterface dialogInterface, int which) {
        switchEnvironment("qa");
    }

    @OnClick(R.id.btn_stage)
    void onClickStage() {
        showDialog(DialogFactory.create(context, "\uc815\ub9d0 \uc2a4\ud14c\uc774\uc9c0\ub85c \uac00\uaca0\uc2b5\ub2c8\uae4c?", this::confirmStage, 0, true, 0));
    }

    private void confirmStage(DialogInterface dialogInterface, int which) {
        switchEnvironment("stage");
    }

    @OnClick(R.id.btn_prod)
    void onClickProd() {
        showDialog(DialogFactory.create(context, "\uc815\ub9d0 \uc2e4\uc12d\uc73c\ub85c \uac00\uaca0\uc2b5\ub2c8\uae4c?", this::confirmProd, 0, true, 0));
    }

    private void confirmProd(DialogInterface dialogInterface, int which) {
        switchEnvironment("prod");
    }

    @OnClick(R.id.btn_kr)
    void onClickKr() {
        showDialog(DialogFactory.create(context, "\ud55c\uad6d\uc5b4\ub85c \ubc14\uafb8\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", this::confirmKorean, 0, true, 0));
    }

    private void confirmKorean(DialogInterface dialogInterface, int which) {
        changeLanguage("ko");
    }

    @OnClick(R.id.btn_jp)
    void onClickJp() {
        // onCancelClick is the callback passed here, so invoking it switches the language to "ja".
        showDialog(DialogFactory.create(context, "\uc77c\ubcf8\uc5b4\ub85c \ubc14\uafb8\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", this::onCancelClick, 0, true, 0));
    }

    private void onCancelClick(DialogInterface dialogInterface, int which) {
        changeLanguage("ja");
    }

    @OnClick(R.id.btn_en)
    void onClickEn() {
        // onConfirmClick is the callback passed here, so invoking it switches the language to
        // "en".
        showDialog(DialogFactory.create(context, "\uc601\uc5b4\ub85c \ubc14\uafb8\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", this::onConfirmClick, 0, true, 0));
    }

    private void onConfirmClick(DialogInterface dialogInterface, int which) {
        changeLanguage("en");
    }

    // Logs out first, then points the app at the chosen server.
    private void switchEnvironment(final String env) {
        // offView is paired with onView, which both the success path (inside onSwitchComplete) and
        // the error lambda below call.
        view.offView();

        // The environment is switched only after logout emits. On error the stack trace is printed
        // and onView runs, but the switch does not. Adding to subscription ties the call to the
        // fragment's subscription set.
        subscription.add(authHelper.logout().subscribe(s -> onSwitchComplete(env, s), throwable -> {
            throwable.printStackTrace();
            view.onView();
        }));
    }

    /**
     * Runs after logout emits its string s. It restores the view, shows s as a toast, calls
     * LogoutUtil.logout with true, and only then refreshes DataRefresher with env, for example
     * "qa" when it comes from confirmQa.
     */
    private void onSwitchComplete(final String env, final String s) {
        view.onView();
        view.showToast(s);
        LogoutUtil.logout(context, activity, true);
        DataRefresher.INSTANCE.refresh(env);
    }

    private void changeLanguage(final String lang) {
        // The language is set before the new activity is created, so MainActivity starts with it
        // already in place.
        LanguageUtils.setLanguage(lang);

        Intent intent = new Intent(context, MainActivity.class);
        ActivityStarter.startActivity(context, intent);
        // The new MainActivity is started before finishAffinity finishes this activity and those
        // below it with the same affinity, so the app still has a running activity afterwards.
        ActivityCompat.finishAffinity(activity);
    }
}
