/*
 * Wraps a callback as a Kotlin no-argument function. invoke passes the stored index and returns
 * the Unit the callback yields.
 */
package kr.co.lantadex.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntInvokeAdapter implements Function0<Unit> {
  final IntInvokeCallback callback;

  final int index;

  public IntInvokeAdapter(IntInvokeCallback callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public Unit invoke() {
        return callback._internalCallbackInvoke(index);
  }

  public interface IntInvokeCallback {
    Unit _internalCallbackInvoke(int index);
  }
}
