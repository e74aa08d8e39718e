/*
 * Lists the broadcast receivers that the graph from ApplicationComponent.plusReceiverComponent can
 * inject, with one overload per receiver that fills the members of the receiver instance passed
 * in.
 */
package kr.co.lantadex.dagger.component;

import kr.co.lantadex.background.receiver.BootReceiver;
import kr.co.lantadex.background.receiver.InstallReferrerReceiver;
import kr.co.lantadex.background.receiver.NetworkChangeReceiver;
import kr.co.lantadex.background.receiver.SmsReceiver;
import kr.co.lantadex.background.receiver.call.CallReceiver;

public interface ReceiverComponent {
  void inject(BootReceiver receiver);

  void inject(InstallReferrerReceiver receiver);

  void inject(NetworkChangeReceiver receiver);

  void inject(SmsReceiver receiver);

  void inject(CallReceiver receiver);
}
