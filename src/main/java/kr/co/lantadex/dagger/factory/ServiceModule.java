/*
 * Holds one Service for ServiceFactory and ServiceContextFactory. Note that asContext returns its
 * argument, not the stored service.
 */
package kr.co.lantadex.dagger.factory;

import android.app.Service;
import android.content.Context;

public class ServiceModule {

    private Service service;

    public ServiceModule(Service service) {
        this.service = service;
    }

    public ServiceModule() {

    }

    Service getService() { return service; }

    Context asContext(Service base) { return base; }
}
