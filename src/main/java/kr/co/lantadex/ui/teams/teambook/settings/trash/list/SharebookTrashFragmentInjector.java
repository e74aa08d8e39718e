/*
 * Fills the dependency fields of a SharebookTrashFragment from five Providers. The constructor and
 * the static create factory only store the providers. Each injectMembers call asks every provider
 * for a value with get() and hands that value to a static setter, which writes one fragment field.
 * The search model goes through BaseCheckFragmentInjector, so the base-class field is set by that
 * shared helper before the four fields the fragment declares itself.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class SharebookTrashFragmentInjector implements MembersInjector<SharebookTrashFragment> {
    /**
     * Providers are stored instead of values, so get() is called only when injectMembers runs, not
     * when the injector is built.
     */
    private final Provider<SearchModel> searchModel;
    private final Provider<TrashedCardAdapter> adapter;
    private final Provider<TrashedCardListPresenter> presenter;
    private final Provider<ResourceProvider> resources;
    private final Provider<SharebookDownloader> teamDownloader;

    public SharebookTrashFragmentInjector(
            Provider<SearchModel> searchModel,
            Provider<TrashedCardAdapter> adapter,
            Provider<TrashedCardListPresenter> presenter,
            Provider<ResourceProvider> resources,
            Provider<SharebookDownloader> teamDownloader) {
        this.searchModel = searchModel;
        this.adapter = adapter;
        this.presenter = presenter;
        this.resources = resources;
        this.teamDownloader = teamDownloader;
    }

    public static MembersInjector<SharebookTrashFragment> create(
            Provider<SearchModel> searchModel,
            Provider<TrashedCardAdapter> adapter,
            Provider<TrashedCardListPresenter> presenter,
            Provider<ResourceProvider> resources,
            Provider<SharebookDownloader> teamDownloader) {
        return new SharebookTrashFragmentInjector(searchModel, adapter, presenter, resources, teamDownloader);
    }

    @Override
    public void injectMembers(SharebookTrashFragment membersInjectionTarget) {
        // The base-class search model is set first. The later setters each write a separate field,
        // and none of them reads another.
        BaseCheckFragmentInjector.injectSearchModel(membersInjectionTarget, searchModel.get());
        injectAdapter(membersInjectionTarget, adapter.get());
        injectPresenter(membersInjectionTarget, presenter.get());
        injectResources(membersInjectionTarget, resources.get());
        injectTeamDownloader(membersInjectionTarget, teamDownloader.get());
    }

    public static void injectAdapter(SharebookTrashFragment instance, TrashedCardAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(SharebookTrashFragment instance, TrashedCardListPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The ResourceProvider is stored in the fragment field named profileImageLoader, not in a
     * field named resources.
     */
    public static void injectResources(SharebookTrashFragment instance, ResourceProvider resources) {
        instance.profileImageLoader = resources;
    }

    public static void injectTeamDownloader(SharebookTrashFragment instance, SharebookDownloader teamDownloader) {
        instance.teamDownloader = teamDownloader;
    }
}
