/*
 * Exposes a SharebookCardEditPresenter as a CardValidationPresenter of SharebookCard by handing
 * the presenter from its provider to FragmentModule.provideBaseCardEdit. The static
 * provideBaseCardEdit holds the logic, and get only resolves the provider before calling it.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditPresenter;

public final class BaseCardEditFactory implements Factory<CardValidationPresenter<SharebookCard>> {

    private final FragmentModule module;
    private final Provider<SharebookCardEditPresenter> cardEditProvider;

    public BaseCardEditFactory(final FragmentModule module, final Provider<SharebookCardEditPresenter> provider) {
        this.module = module;
        this.cardEditProvider = provider;
    }

    @Override
    public CardValidationPresenter<SharebookCard> get() {
        // The provider is queried on each get, so whether the same presenter comes back depends on
        // how that provider is scoped.
        return provideBaseCardEdit(this.module, this.cardEditProvider.get());
    }

    public static BaseCardEditFactory create(FragmentModule module, Provider<SharebookCardEditPresenter> cardEditProvider) {
        return new BaseCardEditFactory(module, cardEditProvider);
    }

    /**
     * A null from the module fails with NullPointerException.
     */
    public static CardValidationPresenter<SharebookCard> provideBaseCardEdit(final FragmentModule module, final SharebookCardEditPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideBaseCardEdit(presenter));
    }
}
