/*
 * Runs one of three jobs, chosen by kind, over first, second and third. Kind 0 looks up a
 * transport backend by the event's backend name, lets it decorate the payload and hands a
 * SchedulerTask to the scheduler's guard. Kind 1 calls a Callable and posts the result to a
 * Handler. Any other kind checks whether a LeakGuard was closed; if not, it logs and queues a leak
 * event in the background, and in both cases it then runs a follow-up Runnable. The no-argument
 * constructor sets kind 1 and leaves all three fields null, so they must be set before run.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.logging.Logger;

/**
 * {@link Runnable} with three bodies. The {@code kind} byte selects which
 * one {@link #run()} executes on the three captured objects.
 */
public final class TaskRunnable implements Runnable {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public TaskRunnable(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TaskRunnable() {
        this.kind = 1;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EventScheduler outer = (EventScheduler) first;
                TransportContext event = (TransportContext) second;
                String name = event.backendName;
                TransportEvent payload = (TransportEvent) third;
                Logger log = EventScheduler.LOGGER;
                // Exceptions from the lookup, decorate or runGuarded are logged as a warning
                // instead of propagating out of run.
                try {
                    TransportBackend backend = outer.backendRegistry.get(name);
                    // An unregistered backend name logs a warning and ends this branch without
                    // scheduling anything.
                    if (backend == null) {
                        String msg = "Transport backend '" + name
                                + "' is not registered";
                        log.warning(msg);
                        new IllegalArgumentException(msg);
                        return;
                    }
                    BackendAdapter impl = (BackendAdapter) backend;
                    TransportEvent encoded = impl.decorate(payload);
                    // The kind 8 SchedulerTask carries the scheduler, the original context and the
                    // decorated event into the guarded run.
                    SchedulerTask cb = new SchedulerTask(outer, event, encoded, (byte) 8);
                    outer.guard.runGuarded(cb);
                } catch (Exception e) {
                    log.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
            case 1: {
                Object result = null;
                try {
                    result = ((Callable) first).call();
                } catch (Exception ex) {
                    // a failed call is posted as a null result
                }
                ResultReceiver task = (ResultReceiver) second;
                Handler handler = (Handler) third;
                // Handler.post delivers the result on the Handler's thread, through a kind 5
                // HandlerTask that pairs it with the receiver.
                HandlerTask post = new HandlerTask(task, result, (byte) 5);
                handler.post(post);
                return;
            }
            default: {
                LeakGuard cleaner = (LeakGuard) first;
                EventLogger task = (EventLogger) second;
                Runnable afterCleanup = (Runnable) third;
                // Only a guard whose closed flag is still false is reported. afterCleanup runs
                // either way.
                if (!cleaner.closed.get()) {
                    // Report leak
                    String hostName = cleaner.resourceName;
                    String errorMsg = hostName + " has not been closed";
                    Log.e("MlKitCloseGuard", errorMsg);
                    // Build the leak event
                    LeakReport crashReport = new LeakReport((byte) 18, false);
                    InfoBuilder builder = new InfoBuilder((byte) 10, false);
                    // Scans StatusKind in declaration order and takes the first value with
                    // selected set, or UNKNOWN if none has it.
                    StatusKind[] values = StatusKind.values();
                    int i = 0;
                    int len = values.length;
                    StatusKind resolved = StatusKind.UNKNOWN;
                    while (i < len) {
                        StatusKind status = values[i];
                        if (status.selected) {
                            resolved = status;
                            break;
                        }
                        i++;
                    }
                    builder.status = resolved;
                    crashReport.details = new ReportInfo(builder);
                    LeakEvent model = new LeakEvent(crashReport);
                    OptionalValue callerNameOpt = task.nameOverride;
                    String callerName;
                    // The caller name prefers the explicit override; otherwise fallbackName is
                    // resolved through NameResolver.DEFAULT.
                    if (callerNameOpt.isPresent()) {
                        callerName = (String) callerNameOpt.get();
                    } else {
                        String className = task.fallbackName;
                        callerName = NameResolver.DEFAULT.resolve(className);
                    }
                    EventType event = EventType.HANDLE_LEAKED;
                    LogTask cleanupTask = new LogTask(task, model, event,
                            callerName, (byte) 2);
                    // The leak event is handed to BackgroundExecutor rather than logged on the
                    // thread running this task.
                    BackgroundExecutor.INSTANCE.execute(cleanupTask);
                }
                afterCleanup.run();
                return;
            }
        }
    }
}
