/*
 * Helpers over the Job stored in a coroutine context: reading it, checking or enforcing that it is
 * active, and registering completion handlers on it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public abstract class JobUtils {
   public static final void ensureActive(CoroutineContext context) {
      // A context without a Job passes; one whose Job is no longer active throws that Job's
      // cancellation exception.
      Job job = (Job) context.get(Job.Key);
      if (job != null && !job.isActive()) {
         throw job.getCancellationException();
      }
   }

   public static final Job getJob(CoroutineContext coroutineContext) {
      Job job = (Job) coroutineContext.get(Job.Key);
      if (job != null) {
         return job;
      } else {
         // Without a Job, this logs a warning and returns null instead of throwing.
         Logger2.warn(coroutineContext, "Current context doesn't contain Job in it: ");
         return null;
      }
   }

   public static final DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, Function1Completion handler) {
      // JobSupportBase jobs take the handler directly. Other jobs receive it wrapped as a
      // reference to its invoke method, with handler.isOnCancelling() passed as the first flag.
      if (job instanceof JobSupportBase) {
         return ((JobSupportBase) job).invokeOnCompletionInternal(onCancelling, handler);
      } else {
         return job.invokeOnCompletion(handler.isOnCancelling(), onCancelling, new InvokeReference(1, handler, Function1Completion.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte) 3));
      }
   }

   public static final boolean isJobActive(CoroutineContext context) {
      Job job = (Job) context.get(Job.Key);
      // A context with no Job counts as active.
      return job != null ? job.isActive() : true;
   }
}
