/*
 * Provides an AddMemberPresenter.AddMemberView by passing the InjectionFragment from a provider to
 * FragmentModule.provideMemberAddView. The constructor and create do the same thing, and get
 * resolves the fragment before calling the static helper.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.teams.teambook.member.add.AddMemberPresenter;

public final class MemberAddViewFactory implements Factory<AddMemberPresenter.AddMemberView> {

    private final FragmentModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public MemberAddViewFactory(final FragmentModule module, final Provider<InjectionFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    @Override
    public AddMemberPresenter.AddMemberView get() {
        // The provider is consulted again on every call.
        return provideMemberAddView(this.module, this.fragmentProvider.get());
    }

    public static MemberAddViewFactory create(final FragmentModule module, final Provider<InjectionFragment> provider) {
        return new MemberAddViewFactory(module, provider);
    }

    /**
     * Static so a caller that already holds the fragment can skip the provider. A null view from
     * the module results in NullPointerException.
     */
    public static AddMemberPresenter.AddMemberView provideMemberAddView(final FragmentModule module, final InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideMemberAddView(fragment));
    }
}
