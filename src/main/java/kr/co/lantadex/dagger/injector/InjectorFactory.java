/*
 * Builds the injector objects for each kind of Android host, all rooted in one application
 * component. makeApplicationInjector must run first: it creates that component from the
 * application and stores it. The activity, view, receiver and service methods read the stored
 * field, so calling any of them earlier throws NullPointerException. Fragment and dialog injectors
 * are built one level lower, from the component their host activity already holds.
 */
package kr.co.lantadex.dagger.injector;

import android.app.Service;
import android.content.BroadcastReceiver;

import kr.co.lantadex.dagger.component.AppComponent;
import kr.co.lantadex.dagger.component.ApplicationComponent;
import kr.co.lantadex.dagger.component.AppComponentImpl;
import kr.co.lantadex.dagger.component.DialogComponent;
import kr.co.lantadex.dagger.component.FragmentComponent;
import kr.co.lantadex.dagger.component.ReceiverComponent;
import kr.co.lantadex.dagger.component.ServiceComponent;
import kr.co.lantadex.dagger.component.ViewComponent;
import kr.co.lantadex.dagger.factory.ActivityModule;
import kr.co.lantadex.dagger.factory.ApplicationModule;
import kr.co.lantadex.dagger.factory.DialogModule2;
import kr.co.lantadex.dagger.factory.FragmentModule2;
import kr.co.lantadex.dagger.factory.ReceiverModule;
import kr.co.lantadex.dagger.factory.ServiceModule;
import kr.co.lantadex.dagger.factory.ViewModule;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.dagger.injection.InjectionApplication;
import kr.co.lantadex.dagger.injection.InjectionDialog;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.dagger.injection.InjectionView;

public class InjectorFactory {

    /**
     * Set only by makeApplicationInjector. A later call replaces it, so injectors made afterwards
     * derive from the new component while earlier ones keep the old one.
     */
    private ApplicationComponent applicationComponent;

    public Injector makeApplicationInjector(InjectionApplication application) {
        applicationComponent = AppComponentImpl.builder()
                .applicationModule(new ApplicationModule(application))
                .build();
        return new Injector(applicationComponent);
    }

    /**
     * The fragment and dialog methods fetch this activity component back through the activity's
     * getActivityInjector, so the activity has to keep the injector returned here.
     */
    public ComponentInjector makeActivityInjector(InjectionActivity activity) {
        AppComponent activityComponent = applicationComponent.plusActivityComponent(new ActivityModule(activity));
        return new ComponentInjector(activityComponent);
    }

    public FragmentInjector makeFragmentInjector(InjectionFragment injectionFragment) {
        // On Android, getActivity returns null before the fragment is attached or after it is
        // detached, and the next line then fails. A host that is not an InjectionActivity throws
        // ClassCastException here. The activity's injector must already exist, so an activity has
        // to be set up before its fragments ask for injection.
        InjectionActivity injectionActivity = (InjectionActivity) injectionFragment.getActivity();
        ComponentInjector activityInjector = injectionActivity.getActivityInjector();
        AppComponent activityComponent = activityInjector.getActivityComponent();
        FragmentComponent fragmentComponent = activityComponent.plusFragmentComponent(new FragmentModule2(injectionFragment));
        return new FragmentInjector(fragmentComponent);
    }

    public DialogInjector makeDialogInjector(InjectionDialog injectionDialog) {
        // Follows the same chain as for fragments, so the dialog's host activity must likewise be
        // an InjectionActivity that already holds its injector.
        InjectionActivity injectionActivity = (InjectionActivity) injectionDialog.getActivity();
        ComponentInjector activityInjector = injectionActivity.getActivityInjector();
        AppComponent activityComponent = activityInjector.getActivityComponent();
        DialogComponent dialogComponent = activityComponent.plusDialogComponent(new DialogModule2(injectionDialog));
        return new DialogInjector(dialogComponent);
    }

    public ViewInjector makeViewInjector(InjectionView injectionView) {
        // Views, receivers and services derive from the application component rather than from an
        // activity's component, so building them needs no activity, only a prior
        // makeApplicationInjector call.
        ViewComponent viewComponent = applicationComponent.plusViewComponent(new ViewModule(injectionView));
        return new ViewInjector(viewComponent);
    }

    public ReceiverInjector makeReceiverInjector(BroadcastReceiver broadcastReceiver) {
        ReceiverComponent receiverComponent = applicationComponent.plusReceiverComponent(new ReceiverModule(broadcastReceiver));
        return new ReceiverInjector(receiverComponent);
    }

    public ServiceInjector makeServiceInjector(Service service) {
        ServiceComponent serviceComponent = applicationComponent.plusServiceComponent(new ServiceModule(service));
        return new ServiceInjector(serviceComponent);
    }

}
