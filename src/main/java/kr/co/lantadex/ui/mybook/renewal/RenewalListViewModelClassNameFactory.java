/*
 * Provides the RenewalListViewModel class-name string from RenewalViewModelKeys as a singleton
 * Factory; it throws if the provided value is null.
 */
package kr.co.lantadex.ui.mybook.renewal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RenewalListViewModelClassNameFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static RenewalListViewModelClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(RenewalViewModelKeys.ViewModelClassNameProvider.provide());
    }

    /**
     * The holder class delays building the singleton until create() first touches it.
     */
    private static final class InstanceHolder {
        private static final RenewalListViewModelClassNameFactory INSTANCE = new RenewalListViewModelClassNameFactory();
    }
}
