/*
 * Supplies the Service stored in a ServiceModule to Dagger. Both get and the static service method
 * read getService and reject a null result.
 */
package kr.co.lantadex.dagger.factory;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<Service> {

    private final ServiceModule module;

    public ServiceFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    @Override
    public Service get() {
        return service(this.module);
    }

    public static ServiceFactory create(ServiceModule serviceModule) {
        return new ServiceFactory(serviceModule);
    }

    /**
     * Throws NullPointerException when the module came from the no-argument constructor, whose
     * service field stays null.
     */
    public static Service service(ServiceModule serviceModule) {
        return Preconditions.checkNotNullFromProvides(serviceModule.getService());
    }
}
