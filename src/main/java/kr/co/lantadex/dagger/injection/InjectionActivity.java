package kr.co.lantadex.dagger.injection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kr.co.lantadex.dagger.injector.ComponentInjector;
import kr.co.lantadex.ui.base.BaseApplication;

/**
 * Activity 단위의 Injector를 내부적으로 구성한다. {@link #getActivityInjector()}를 통해서 해당 Injector를 얻을 수 있으며
 * 해당 Activity 하위의 Fragment, Dialog 들도 이 Injector를 통해 주입받는다.
 */
public abstract class InjectionActivity extends AppCompatActivity {
    /**
     * Created lazily on first use and kept for the activity's lifetime. Every accessor goes
     * through ensureActivityInjector, so fragments and dialogs may ask for it before or after this
     * activity's onCreate.
     */
    private ComponentInjector activityInjector;

    public ComponentInjector getActivityInjector() {
        ensureActivityInjector();
        return activityInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject application-level members first.
        BaseApplication.get().inject(this);

        // Then inject with the activity injector.
        injectSelf();
    }

    /**
     * Builds the injector at most once per activity instance. Requires the Application to be an
     * InjectionApplication; otherwise the cast throws ClassCastException.
     */
    private void ensureActivityInjector() {
        if (activityInjector != null) {
            return;
        }
        InjectionApplication application = (InjectionApplication) getApplication();
        activityInjector = application.getInjectorCreator().makeActivityInjector(this);
    }

    private void injectSelf() {
        ensureActivityInjector();
        activityInjector.inject(this);
    }

    /**
     * Inject {@code fragment}'s properties
     */
    public void inject(InjectionFragment fragment) {
        ensureActivityInjector();
        activityInjector.inject(fragment);
    }

    /**
     * Inject {@code dialog}'s properties
     */
    public void inject(InjectionDialog dialog) {
        ensureActivityInjector();
        activityInjector.inject(dialog);
    }
}
