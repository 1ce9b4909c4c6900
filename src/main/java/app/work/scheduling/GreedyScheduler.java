package app.work.scheduling;

import work.ExecutionListener;
import work.Scheduler;
import work.WorkManagerImpl;

import constraints.ConstraintsCallback;
import constraints.ConstraintsTracker;

import model.TaskExecutor;
import model.WorkSpec;

import utils.DelayedWorkScheduler;
import utils.ForceStopChecker;

import tasks.DispatchRunnable;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.work.n_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Specs with constraints are held in d, guarded by m. Every change to d is passed whole to the
 * constraints tracker.
 */
public final class GreedyScheduler implements Scheduler, ConstraintsCallback, ExecutionListener {

    public final Context a;
    public final WorkManagerImpl b;
    public final ConstraintsTracker c;
    public final DelayedWorkTracker k;
    public final Object m;
    /**
     * Null until the first schedule or cancel computes it. Once it is false, both calls return
     * early and do nothing.
     */
    public Boolean n;
    public final HashSet d;
    /**
     * Set once the execution listener is registered, so registration happens only on the first
     * schedule or cancel.
     */
    public boolean l;

    static {
        n_2.e("GreedyScheduler");
    }

    public GreedyScheduler(Context context2, androidx.work.b_2 configuration, TaskExecutor taskExecutor, WorkManagerImpl workManagerImpl) {
        this.d = new HashSet();
        this.a = context2;
        this.b = workManagerImpl;
        this.c = new ConstraintsTracker(context2, taskExecutor, this);
        this.k = new DelayedWorkTracker(this, configuration.e);
        this.m = new Object();
    }

    /**
     * Each id reported here is passed to S, the same call that cancel ends with.
     */
    @Override // ConstraintsCallback
    public final void a(List list) {
        for (String str : (List<String>) list) {
            n_2.c().a();
            this.b.S(str);
        }
    }

    @Override 
    public final boolean b() {
        return false;
    }

    @Override 
    public final void onExecuted(String str, boolean z) {
        synchronized (this.m) {
            Iterator iterator = this.d.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                WorkSpec spec = (WorkSpec) iterator.next();
                // The loop stops at the first match. The iterator is never used after the set
                // changes, which avoids a concurrent modification error.
                if (spec.a.equals(str)) {
                    n_2 logger = n_2.c();
                    logger.a();
                    this.d.remove(spec);
                    this.c.setTracked(this.d);
                    break;
                }
            }
        }
    }

    @Override
    public final void cancel(String str) {
        if (this.n == null) {
            this.n = ForceStopChecker.check(this.a, this.b.b);
        }
        if (!this.n.booleanValue()) {
            n_2.c().d();
            return;
        }
        if (!this.l) {
            this.b.f.a(this);
            this.l = true;
        }
        n_2.c().a();
        // The pending delayed runnable is unposted too, so cancelled work cannot still fire later
        // from the handler.
        DelayedWorkTracker delayedWorkTracker2 = this.k;
        if (delayedWorkTracker2 != null) {
            Runnable runnable = (Runnable) delayedWorkTracker2.c.remove(str);
            if (runnable != null) {
                Handler handler = (Handler) delayedWorkTracker2.b.handler;
                handler.removeCallbacks(runnable);
            }
        }
        this.b.S(str);
    }

    @Override
    public final void schedule(WorkSpec... workSpecArr) {
        if (this.n == null) {
            this.n = ForceStopChecker.check(this.a, this.b.b);
        }
        if (!this.n.booleanValue()) {
            n_2.c().d();
            return;
        }
        if (!this.l) {
            this.b.f.a(this);
            this.l = true;
        }
        HashSet hashSet = new HashSet();
        HashSet<String> hashSet2 = new HashSet<>();
        for (WorkSpec workSpec : workSpecArr) {
            long nextRunTime = workSpec.a();
            long currentTimeMillis = System.currentTimeMillis();
            // Only specs whose b equals 1 are handled. Any other value is skipped without logging.
            if (workSpec.b == 1) {
                if (currentTimeMillis < nextRunTime) {
                    DelayedWorkTracker delayedWorkTracker2 = this.k;
                    if (delayedWorkTracker2 != null) {
                        DelayedWorkScheduler delayedWorkScheduler = delayedWorkTracker2.b;
                        HashMap hashMap = delayedWorkTracker2.c;
                        String str = workSpec.a;
                        Runnable runnable = (Runnable) hashMap.remove(str);
                        if (runnable != null) {
                            ((Handler) delayedWorkScheduler.handler).removeCallbacks(runnable);
                        }
                        DispatchRunnable delayedRunnable = new DispatchRunnable(delayedWorkTracker2, workSpec, 2, false);
                        hashMap.put(str, delayedRunnable);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // The delay is recomputed from a fresh clock reading: a run time 5,000 ms
                        // ahead gives a delay of at most 5,000.
                        long delay = workSpec.a() - currentTimeMillis2;
                        ((Handler) delayedWorkScheduler.handler).postDelayed(delayedRunnable, delay);
                    }
                } else if (workSpec.b()) {
                    // Specs that pass b() are tracked only if neither check below matches. A match
                    // is only logged, and the spec is dropped.
                    int sdkInt = Build.VERSION.SDK_INT;
                    androidx.work.c_2 constraints = workSpec.j;
                    if (constraints.c) {
                        n_2 logger = n_2.c();
                        workSpec.toString();
                        logger.a();
                    } else if (sdkInt >= 24 && constraints.h.a.size() > 0) {
                        n_2 logger2 = n_2.c();
                        workSpec.toString();
                        logger2.a();
                    } else {
                        hashSet.add(workSpec);
                        hashSet2.add(workSpec.a);
                    }
                } else {
                    n_2.c().a();
                    this.b.R(workSpec.a, null);
                }
            }
        }
        // The new specs are merged under the lock after the loop. The tracker is then updated once
        // per call with every tracked spec, not only the new ones.
        synchronized (this.m) {
            if (!hashSet.isEmpty()) {
                n_2 logger3 = n_2.c();
                TextUtils.join(",", hashSet2);
                logger3.a();
                this.d.addAll(hashSet);
                this.c.setTracked(this.d);
            }
        }
    }

    /**
     * Each id is passed to R with null, the same call that schedule makes for work without
     * constraints.
     */
    @Override // ConstraintsCallback
    public final void f(List list) {
        Iterator iterator = ((ArrayList) list).iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            n_2.c().a();
            this.b.R(str, null);
        }
    }
}
