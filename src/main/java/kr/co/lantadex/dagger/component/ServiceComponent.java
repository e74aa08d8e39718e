/*
 * Lists the background services that the graph from ApplicationComponent.plusServiceComponent can
 * inject, with each overload filling the members of the service instance passed in.
 */
package kr.co.lantadex.dagger.component;

import kr.co.lantadex.background.contact.AuthenticationService;
import kr.co.lantadex.background.service.CallService;
import kr.co.lantadex.background.service.FcmService;
import kr.co.lantadex.background.service.MigrationMainService;
import kr.co.lantadex.background.service.NotiClearService;

public interface ServiceComponent {
  void inject(CallService service);

  void inject(MigrationMainService service);

  void inject(AuthenticationService service);

  void inject(NotiClearService service);

  void inject(FcmService service);
}
