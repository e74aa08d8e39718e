/*
 * Holds one BroadcastReceiver given at construction; the no-argument constructor leaves it null.
 */
package kr.co.lantadex.dagger.factory;

import android.content.BroadcastReceiver;

public class ReceiverModule {
  private BroadcastReceiver receiver;

  public ReceiverModule(BroadcastReceiver receiver) {
    this.receiver = receiver;
  }

  public ReceiverModule() { }
}
