/*
 * Wraps a receiver component made by InjectorFactory.makeReceiverInjector and hands a receiver to
 * the component's inject overload for its concrete class, chosen by a chain of instanceof tests.
 */
package kr.co.lantadex.dagger.injector;

import kr.co.lantadex.background.receiver.BootReceiver;
import kr.co.lantadex.background.receiver.InstallReferrerReceiver;
import kr.co.lantadex.background.receiver.NetworkChangeReceiver;
import kr.co.lantadex.background.receiver.SmsReceiver;
import kr.co.lantadex.background.receiver.call.CallReceiver;
import kr.co.lantadex.dagger.component.ReceiverComponent;
import kr.co.lantadex.dagger.injection.InjectionReceiver;

public class ReceiverInjector {

    private final ReceiverComponent receiverComponent;

    public ReceiverComponent getReceiverComponent() {
        return receiverComponent;
    }

    public ReceiverInjector(ReceiverComponent receiverComponent) {
        this.receiverComponent = receiverComponent;
    }

    /**
     * Only the first matching test runs. A null or unlisted receiver falls through with nothing
     * injected and no error. The cast selects the component's overload for that class at compile
     * time.
     */
    public void inject(InjectionReceiver injectable) {
        if (injectable instanceof BootReceiver) {
            receiverComponent.inject((BootReceiver) injectable);
        }
        else if (injectable instanceof CallReceiver) {
            receiverComponent.inject((CallReceiver) injectable);
        }
        else if (injectable instanceof InstallReferrerReceiver) {
            receiverComponent.inject((InstallReferrerReceiver) injectable);
        }
        else if (injectable instanceof NetworkChangeReceiver) {
            receiverComponent.inject((NetworkChangeReceiver) injectable);
        }
        else if (injectable instanceof SmsReceiver) {
            receiverComponent.inject((SmsReceiver) injectable);
        }
    }

}
