/*
 * Holds one InjectionActivity and derives related objects from it: a BaseActivity cast, that
 * activity's FragmentManager and subscription, a Glide RequestManager, an RxPermissions instance,
 * a DialogHost and a Context. Most methods take the activity as a parameter, while getActivity and
 * getBaseView read the stored field instead.
 */
package kr.co.lantadex.dagger.factory;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class ActivityModule {

    private InjectionActivity activity;

    public ActivityModule(InjectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves activity null, so getActivity and getBaseView then return null.
     */
    public ActivityModule() {}

    InjectionActivity getActivity() {
        return activity;
    }

    /**
     * Throws ClassCastException if the activity is not a BaseActivity.
     */
    BaseActivity asBaseActivity(InjectionActivity activity) {
        return (BaseActivity) activity;
    }

    FragmentManager getFragmentManager(BaseActivity activity) { return activity.getSupportFragmentManager(); }

    rx.subscriptions.CompositeSubscription getSubscription(BaseActivity activity) { return activity.getSubscription(); }

    RequestManager getRequestManager(InjectionActivity activity) {
        return Glide.with(activity);
    }

    com.tbruyelle.rxpermissions.RxPermissions createImageLoader(InjectionActivity activity) {
        return new com.tbruyelle.rxpermissions.RxPermissions(activity);
    }

    DialogHost getBaseView() { return (DialogHost) this.activity; }

    Context asContext(InjectionActivity activity) {
        return activity;
    }
}
