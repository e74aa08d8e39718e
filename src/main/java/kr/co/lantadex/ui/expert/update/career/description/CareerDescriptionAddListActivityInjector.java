/*
 * Fills a CareerDescriptionAddListActivity with two collaborators: a CareerDescriptionPresenter
 * and a CareerDescriptionAdapter. Both providers are kept from construction. injectMembers
 * resolves the presenter first and then the adapter, passing each to its own static setter. The
 * two fields are written independently, so either setter can be used alone when only one needs
 * replacing.
 */
package kr.co.lantadex.ui.expert.update.career.description;

public final class CareerDescriptionAddListActivityInjector implements dagger.MembersInjector<CareerDescriptionAddListActivity> {
    private final javax.inject.Provider<CareerDescriptionPresenter> presenterProvider;

    /**
     * A second provider kept alongside the presenter's; the two bindings are resolved separately.
     */
    private final javax.inject.Provider<CareerDescriptionAdapter> adapterProvider;

    public CareerDescriptionAddListActivityInjector(
            javax.inject.Provider<CareerDescriptionPresenter> presenterProvider,
            javax.inject.Provider<CareerDescriptionAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static dagger.MembersInjector<CareerDescriptionAddListActivity> create(
            javax.inject.Provider<CareerDescriptionPresenter> presenterProvider,
            javax.inject.Provider<CareerDescriptionAdapter> adapterProvider) {
        return new CareerDescriptionAddListActivityInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(final CareerDescriptionAddListActivity instance) {
        // Presenter first; if its get() throws, the adapter is never requested and the adapter
        // field stays as it was.
        injectPresenter(instance, presenterProvider.get());
        // Reached only after the presenter is in place, so once injectMembers returns normally
        // both fields are set.
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectPresenter(CareerDescriptionAddListActivity instance,
            CareerDescriptionPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The field is assigned as given, so a null adapter passes straight through.
     */
    public static void injectAdapter(CareerDescriptionAddListActivity instance,
            CareerDescriptionAdapter adapter) {
        instance.adapter = adapter;
    }
}
