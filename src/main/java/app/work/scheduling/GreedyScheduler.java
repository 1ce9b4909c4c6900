/*
 * Schedules work specs only in the default process. Work that is not yet due is posted on a
 * handler with a delay, due work without constraints starts at once, and due work with constraints
 * joins a set given to the constraints tracker. The tracker calls onAllConstraintsMet or
 * onAllConstraintsNotMet to start or stop work by id. onExecuted drops a finished spec from the
 * tracked set, and cancel removes any pending delayed runnable before stopping the work. schedule
 * and cancel each run the process check and the listener registration on first use.
 */
package app.work.scheduling;

import work.ExecutionListener;
import work.Scheduler;
import work.WorkManagerImpl;

import constraints.ConstraintsCallback;
import constraints.ConstraintsTracker;

import model.TaskExecutor;
import model.WorkSpec;

import utils.DelayedWorkScheduler;
import utils.ProcessUtils;

import tasks.DispatchRunnable;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Specs with constraints are held in constrainedWorkSpecs, guarded by lock. Every change to the
 * set is passed whole to the constraints tracker.
 */
public final class GreedyScheduler implements Scheduler, ConstraintsCallback, ExecutionListener {

    public final Context context;
    public final WorkManagerImpl workManagerImpl;
    public final ConstraintsTracker constraintsTracker;
    public final DelayedWorkTracker delayedWorkTracker;
    public final Object lock;
    /**
     * Null until the first schedule or cancel call, then holds the cached result of the process
     * check.
     */
    public Boolean inDefaultProcess;
    /**
     * Holds WorkSpec objects, not ids, and is read and changed only inside lock.
     */
    public final HashSet constrainedWorkSpecs;
    /**
     * Keeps schedule and cancel from adding this listener to the processor more than once.
     */
    public boolean registeredExecutionListener;

    static {
        Logger.tagWithPrefix("GreedyScheduler");
    }

    public GreedyScheduler(Context context2, Configuration configuration, TaskExecutor taskExecutor, WorkManagerImpl workManagerImpl) {
        this.constrainedWorkSpecs = new HashSet();
        this.context = context2;
        this.workManagerImpl = workManagerImpl;
        this.constraintsTracker = new ConstraintsTracker(context2, taskExecutor, this);
        // The tracker gets a back reference to this scheduler and the runnable scheduler from the
        // configuration.
        this.delayedWorkTracker = new DelayedWorkTracker(this, configuration.runnableScheduler);
        this.lock = new Object();
    }

    /**
     * Each id reported here is passed to stopWork, the same call that cancel ends with.
     */
    @Override // ConstraintsCallback
    public final void onAllConstraintsNotMet(List list) {
        for (String str : (List<String>) list) {
            Logger.get().debug();
            this.workManagerImpl.stopWork(str);
        }
    }

    @Override 
    public final boolean hasLimitedSchedulingSlots() {
        // Reports no limit on scheduling slots.
        return false;
    }

    @Override 
    public final void onExecuted(String str, boolean z) {
        // Removes only the first spec whose id matches, then passes the smaller set to the
        // tracker. If no id matches, the tracker is not updated.
        synchronized (this.lock) {
            Iterator iterator = this.constrainedWorkSpecs.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                WorkSpec spec = (WorkSpec) iterator.next();
                if (spec.id.equals(str)) {
                    Logger logger = Logger.get();
                    logger.debug();
                    this.constrainedWorkSpecs.remove(spec);
                    this.constraintsTracker.setTracked(this.constrainedWorkSpecs);
                    // The loop breaks right after removing, so the iterator is not used after the
                    // set changes.
                    break;
                }
            }
        }
    }

    @Override
    public final void cancel(String str) {
        // The process check runs once; later calls reuse the cached answer.
        if (this.inDefaultProcess == null) {
            this.inDefaultProcess = ProcessUtils.isDefaultProcess(this.context, this.workManagerImpl.configuration);
        }
        // Outside the default process the call only logs and returns, so no runnable is removed
        // and no work is stopped.
        if (!this.inDefaultProcess.booleanValue()) {
            Logger.get().info();
            return;
        }
        if (!this.registeredExecutionListener) {
            this.workManagerImpl.processor.addExecutionListener(this);
            this.registeredExecutionListener = true;
        }
        Logger.get().debug();
        DelayedWorkTracker delayedWorkTracker2 = this.delayedWorkTracker;
        // Any pending delayed runnable is taken out of the map and its handler callback removed,
        // so a delayed start cannot fire after cancel.
        if (delayedWorkTracker2 != null) {
            Runnable runnable = (Runnable) delayedWorkTracker2.runnables.remove(str);
            if (runnable != null) {
                Handler handler = (Handler) delayedWorkTracker2.runnableScheduler.handler;
                handler.removeCallbacks(runnable);
            }
        }
        // stopWork runs even when no delayed runnable was pending.
        this.workManagerImpl.stopWork(str);
    }

    @Override
    public final void schedule(WorkSpec... workSpecArr) {
        if (this.inDefaultProcess == null) {
            this.inDefaultProcess = ProcessUtils.isDefaultProcess(this.context, this.workManagerImpl.configuration);
        }
        if (!this.inDefaultProcess.booleanValue()) {
            Logger.get().info();
            return;
        }
        if (!this.registeredExecutionListener) {
            this.workManagerImpl.processor.addExecutionListener(this);
            this.registeredExecutionListener = true;
        }
        // The first set collects due specs with constraints, and the second collects their ids for
        // the log line.
        HashSet hashSet = new HashSet();
        HashSet<String> hashSet2 = new HashSet<>();
        for (WorkSpec workSpec : workSpecArr) {
            long nextRunTime = workSpec.calculateNextRunTime();
            // The clock is read once per spec and compared with that spec's next run time.
            long currentTimeMillis = System.currentTimeMillis();
            // Only specs whose state equals 1 are handled. Any other value is skipped without logging.
            if (workSpec.state == 1) {
                // Example: with now at 1000 and a next run time of 1500, the spec is not yet due,
                // so it is posted with a delay of about 500.
                if (currentTimeMillis < nextRunTime) {
                    DelayedWorkTracker delayedWorkTracker2 = this.delayedWorkTracker;
                    if (delayedWorkTracker2 != null) {
                        DelayedWorkScheduler delayedWorkScheduler = delayedWorkTracker2.runnableScheduler;
                        HashMap hashMap = delayedWorkTracker2.runnables;
                        String str = workSpec.id;
                        // Any runnable already posted for the same id is removed first, so
                        // rescheduling leaves one pending callback per id.
                        Runnable runnable = (Runnable) hashMap.remove(str);
                        if (runnable != null) {
                            ((Handler) delayedWorkScheduler.handler).removeCallbacks(runnable);
                        }
                        DispatchRunnable delayedRunnable = new DispatchRunnable(delayedWorkTracker2, workSpec, 2, false);
                        hashMap.put(str, delayedRunnable);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // The delay uses a second clock read, so it can be slightly smaller than
                        // the gap checked above. A delay of zero or less makes the handler run the
                        // runnable as soon as it can.
                        long delay = workSpec.calculateNextRunTime() - currentTimeMillis2;
                        ((Handler) delayedWorkScheduler.handler).postDelayed(delayedRunnable, delay);
                    }
                } else if (workSpec.hasConstraints()) {
                    // Specs with constraints are tracked only if neither check below matches. A match
                    // is only logged, and the spec is dropped.
                    int sdkInt = Build.VERSION.SDK_INT;
                    Constraints constraints = workSpec.constraints;
                    if (constraints.requiresDeviceIdle) {
                        Logger logger = Logger.get();
                        workSpec.toString();
                        logger.debug();
                    } else if (sdkInt >= 24 && constraints.contentUriTriggers.triggers.size() > 0) {
                        Logger logger2 = Logger.get();
                        workSpec.toString();
                        logger2.debug();
                    } else {
                        hashSet.add(workSpec);
                        hashSet2.add(workSpec.id);
                    }
                } else {
                    Logger.get().debug();
                    // Due work without constraints starts at once with null and never reaches the
                    // tracker.
                    this.workManagerImpl.startWork(workSpec.id, null);
                }
            }
        }
        // The tracker is updated once per call, after the loop, and only if at least one spec was
        // added. It receives the whole set, including specs tracked before this call.
        synchronized (this.lock) {
            if (!hashSet.isEmpty()) {
                Logger logger3 = Logger.get();
                TextUtils.join(",", hashSet2);
                logger3.debug();
                this.constrainedWorkSpecs.addAll(hashSet);
                this.constraintsTracker.setTracked(this.constrainedWorkSpecs);
            }
        }
    }

    /**
     * Each id is passed to startWork with null, the same call that schedule makes for work without
     * constraints.
     */
    @Override // ConstraintsCallback
    public final void onAllConstraintsMet(List list) {
        // The list is cast to ArrayList, so a caller must pass an ArrayList or the cast throws.
        Iterator iterator = ((ArrayList) list).iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            Logger.get().debug();
            this.workManagerImpl.startWork(str, null);
        }
    }
}
