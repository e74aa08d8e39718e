/*
 * Base activity that injects dependencies into RenewalListActivity. The constructor registers a
 * listener, and once the activity's context becomes available, inject() casts the component to
 * RenewalListActivity_GeneratedInjector and passes this instance in as a RenewalListActivity. The
 * component comes from an ActivityComponentManager that is created lazily under a lock on a
 * volatile field, so concurrent callers share one manager. The default ViewModel factory is routed
 * through DefaultViewModelFactories, which lets ViewModels be built with the activity's bindings.
 */
package kr.co.lantadex.ui.mybook.renewal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RenewalListActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    // Guards the lazy creation of the component manager; the flag makes injection happen only once.
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    /**
     * Registering in the constructor puts the listener in place before the context is dispatched,
     * so injection happens before subclass code in onCreate runs.
     */
    Hilt_RenewalListActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Inject members as soon as a context is available.
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from creating a second manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated context callback returns without
            // injecting twice.
            injected = true;
            ((RenewalListActivity_GeneratedInjector) generatedComponent())
                    .injectRenewalListActivity(UnsafeCasts.<RenewalListActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for ViewModels the wrapping factory
        // does not build itself.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
