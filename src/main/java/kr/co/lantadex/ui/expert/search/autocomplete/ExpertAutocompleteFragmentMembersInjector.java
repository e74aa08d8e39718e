/*
 * Sets the AutocompletePresenter field of an ExpertAutocompleteFragment through Dagger's
 * MembersInjector. The provider passed to create is read once per injectMembers call, and the
 * static injectPresenter stores the value.
 */
package kr.co.lantadex.ui.expert.search.autocomplete;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertAutocompleteFragmentMembersInjector implements MembersInjector<ExpertAutocompleteFragment> {
    private final Provider<AutocompletePresenter> presenterProvider;

    public ExpertAutocompleteFragmentMembersInjector(Provider<AutocompletePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpertAutocompleteFragment> create(Provider<AutocompletePresenter> presenterProvider) {
        return new ExpertAutocompleteFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpertAutocompleteFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            ExpertAutocompleteFragment instance, AutocompletePresenter presenter) {
        // There is no null check, and a repeated injection replaces the presenter the fragment
        // already holds.
        instance.presenter = presenter;
    }
}
