/*
 * Wraps a service component made by InjectorFactory.makeServiceInjector and hands a service to the
 * component's inject overload for its concrete class.
 */
package kr.co.lantadex.dagger.injector;

import android.app.Service;

import kr.co.lantadex.background.contact.AuthenticationService;
import kr.co.lantadex.background.service.CallService;
import kr.co.lantadex.background.service.FcmService;
import kr.co.lantadex.background.service.MigrationMainService;
import kr.co.lantadex.background.service.NotiClearService;
import kr.co.lantadex.dagger.component.ServiceComponent;

public class ServiceInjector {

    private final ServiceComponent serviceComponent;

    public ServiceComponent getServiceComponent() {
        return serviceComponent;
    }

    public ServiceInjector(ServiceComponent serviceComponent) {
        this.serviceComponent = serviceComponent;
    }

    /**
     * Accepts any android.app.Service. A service of another class, or null, fails every test and
     * is left uninjected without error. Only the first matching branch runs, and its cast selects
     * the overload at compile time.
     */
    public void inject(Service injectable) {
        if (injectable instanceof CallService) {
            serviceComponent.inject((CallService) injectable);
        }
        else if (injectable instanceof FcmService) {
            serviceComponent.inject((FcmService) injectable);
        }
        else if (injectable instanceof MigrationMainService) {
            serviceComponent.inject((MigrationMainService) injectable);
        }
        else if (injectable instanceof NotiClearService) {
            serviceComponent.inject((NotiClearService) injectable);
        }
        else if (injectable instanceof AuthenticationService) {
            serviceComponent.inject((AuthenticationService) injectable);
        }
    }

}
