/*
 * Supplies the MasterCardPresenter view by passing the current InjectionFragment to
 * MasterCardDataModule. get() resolves the fragment provider on every call and delegates to the
 * static provideMasterCardDataView. That method rejects a null result from the module with an
 * exception, so a failure surfaces at injection time.
 */
package kr.co.lantadex.ui.myprofile;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardPresenter;

public final class MasterCardDataViewFactory implements Factory<MasterCardPresenter.MasterCardView> {
    private final MasterCardDataModule module;

    private final Provider<InjectionFragment> fragmentProvider;

    public MasterCardDataViewFactory(MasterCardDataModule module,
                                     Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public MasterCardPresenter.MasterCardView get() {
        // Each call asks the module again; whether the same view comes back depends only on what
        // the module returns.
        return provideMasterCardDataView(module, fragmentProvider.get());
    }

    public static MasterCardDataViewFactory create(MasterCardDataModule module,
                                                   Provider<InjectionFragment> fragmentProvider) {
        return new MasterCardDataViewFactory(module, fragmentProvider);
    }

    public static MasterCardPresenter.MasterCardView provideMasterCardDataView(MasterCardDataModule instance,
                                                 InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideMasterCardDataView(fragment));
    }
}
