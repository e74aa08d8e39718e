/*
 * Exposes the Service from a provider as a Context through ServiceModule.asContext, which returns
 * its argument unchanged. get resolves the service on each call and delegates to the static
 * context method.
 */
package kr.co.lantadex.dagger.factory;

import android.app.Service;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceContextFactory implements Factory<Context> {
    private final ServiceModule module;
    private final Provider<Service> serviceProvider;

    public ServiceContextFactory(ServiceModule serviceModule, Provider<Service> provider) {
        this.module = serviceModule;
        this.serviceProvider = provider;
    }

    @Override
    public Context get() {
        return context(this.module, this.serviceProvider.get());
    }

    public static ServiceContextFactory create(ServiceModule serviceModule, Provider<Service> provider) {
        return new ServiceContextFactory(serviceModule, provider);
    }

    /**
     * A null service gives a null Context from asContext, which checkNotNullFromProvides then
     * turns into a NullPointerException.
     */
    public static Context context(ServiceModule serviceModule, Service service) {
        return Preconditions.checkNotNullFromProvides(serviceModule.asContext(service));
    }
}
