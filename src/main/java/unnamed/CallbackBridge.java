/*
 * Adapts a DisposableHandle to a completion callback: a failure disposes the handle, and the
 * callback reports itself as not interruptible.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class CallbackBridge extends Function1Completion {
   public final DisposableHandle callback;

   @Override
   public final boolean isInterruptible() {
      return false;
   }

   @Override
   public final void onFailure(Throwable cause) {
      this.callback.dispose();
   }

   public CallbackBridge(DisposableHandle callback) {
      this.callback = callback;
   }
}
