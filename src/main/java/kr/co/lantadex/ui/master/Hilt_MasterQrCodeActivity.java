/*
 * Base class for MasterQrCodeActivity that connects the activity to its dependency component. The
 * constructor registers a listener so that field injection runs once, when a context first becomes
 * available. The component manager is created lazily and only once, even if several threads ask
 * for it. The default ViewModel factory is wrapped so ViewModels can be built from the same graph.
 */
package kr.co.lantadex.ui.master;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.lantadex.ui.base.activity.BaseActivity;

public abstract class Hilt_MasterQrCodeActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile is needed so the double-checked locking in getOrCreateComponentManager sees a fully
     * built manager without taking the lock every time.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Guards against injecting twice if the context-available callback fires more than once.
     */
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    Hilt_MasterQrCodeActivity() {
        componentManagerLock = new Object();
        injected = false;
        // The listener is registered in the constructor so that injection runs before any code
        // that the context makes possible, such as onCreate, uses the injected fields.
        setupToolbar();
    }

    private void setupToolbar() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MasterQrCodeActivity.this.setupViews();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    protected ActivityComponentManager initState() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getOrCreateComponentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = initState();
                }
            }
        }
        return componentManager;
    }

    protected void setupViews() {
        if (!injected) {
            // The flag is set before injecting, so a call that comes back in during injection does
            // not inject a second time.
            injected = true;
            ((MasterQrCodeActivityComponent) generatedComponent()).injectMasterQrCodeActivity(UnsafeCasts.<MasterQrCodeActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from the superclass is passed as the fallback for ViewModels that the
        // component does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
