/*
 * Base activity that performs Hilt member injection for InputUrlWebViewActivity. The constructor
 * registers a context-available listener. When the activity's context arrives, injectIfNeeded asks
 * the lazily built ActivityComponentManager for its component, casts it to
 * InputUrlWebViewActivityInjector and injects this activity, and the injected flag limits that to
 * one run. The default ViewModel factory is also routed through Hilt.
 */
package kr.co.lantadex.ui.settings.developer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InputUrlWebViewActivity extends AppCompatActivity
        implements GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    @Override
    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return activityComponentManager();
    }

    Hilt_InputUrlWebViewActivity() {
        super();
        // Injection waits for the listener because the component needs the activity's context,
        // which is not attached yet during construction.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectIfNeeded();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Created lazily, once, under a lock.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock means that two threads which both saw null
                // build only one manager, and volatile makes the assigned manager visible to the
                // other thread.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so a repeated onContextAvailable call, or a subclass
        // calling this again, does not inject twice.
        if (!injected) {
            injected = true;
            ((InputUrlWebViewActivityInjector)
                    generatedComponent()).injectInputUrlWebViewActivity((InputUrlWebViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt ViewModels get their dependencies while other
        // ViewModels fall back to the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
