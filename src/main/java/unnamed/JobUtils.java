package unnamed;

public abstract class JobUtils {
   /**
    * A context without a job counts as active, so nothing is thrown.
    */
   public static final void ensureActive(ExecutionContext context) {
      CancellableJob job = (CancellableJob) context.get(JobKey.Key);
      if (job != null && !job.isActive()) {
         throw job.getCancellationException();
      }
   }

   public static final CancellableJob getJob(ExecutionContext coroutineContext) {
      CancellableJob job = (CancellableJob) coroutineContext.get(JobKey.Key);
      if (job != null) {
         return job;
      } else {
         // Logs a warning and returns null rather than throwing.
         Logger2.warn(coroutineContext, "Current context doesn't contain Job in it: ");
         return null;
      }
   }

   public static final CompletionHandle invokeOnCompletion(CancellableJob job, boolean onCancelling, Function1Completion handler) {
      // JobSupportBase gets the internal path. Other jobs receive the handler wrapped as an invoke
      // reference.
      if (job instanceof JobSupportBase) {
         return ((JobSupportBase) job).invokeOnCompletionInternal(onCancelling, handler);
      } else {
         return job.invokeOnCompletion(handler.isOnCancelling(), onCancelling, new InvokeReference(1, handler, Function1Completion.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte) 3));
      }
   }

   public static final boolean isJobActive(ExecutionContext context) {
      CancellableJob job = (CancellableJob) context.get(JobKey.Key);
      // A missing job is treated as active.
      return job != null ? job.isActive() : true;
   }
}
