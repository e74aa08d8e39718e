/*
 * Base activity that injects its subclass CreatePollActivity through Hilt. The constructor
 * registers a context-available listener. When the activity receives its context, that listener
 * calls injectOnce, which casts the activity component to CreatePollActivityInjector and injects
 * at most once per instance. The component manager is created on first use under double-checked
 * locking. The default ViewModel factory is wrapped so that Hilt can supply view models.
 */
package kr.co.lantadex.ui.community.poll;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreatePollActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so that the unlocked read in componentManagerInstance sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards injectOnce; it is set before injecting, so any later context callback does nothing.
     */
    private boolean injected = false;

    @Override
    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    // Registers the listener that triggers injection.
    Hilt_CreatePollActivity() {
        registerContextAvailableListener();
    }

    // Injects the activity once a context is available.
    private void registerContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManagerInstance() {
        // The first, unlocked check skips the lock once the manager exists; the second check,
        // inside the lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((CreatePollActivityInjector) generatedComponent()).injectCreatePollActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
