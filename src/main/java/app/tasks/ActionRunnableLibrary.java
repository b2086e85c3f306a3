package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;

import com.gameanalytics.sdk.utilities.TaskRunner;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.bt0;
import com.google.android.gms.internal.measurement.n4_2;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.common.Dispatcher;
import com.revenuecat.purchases.common.diagnostics.DiagnosticsEntry;
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker;
import com.revenuecat.purchases.google.BillingWrapper;
import com.revenuecat.purchases.interfaces.Callback;

import free.vpn.unlimited.fast.widgets.StickyHeaderRecyclerViewWrapper;

import app.ui.NodeListAdapter;
import model.SectionItem;
import sticky.HeaderAdapter;
import sticky.HeaderContainer;

import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * The kinds of ActionRunnable that R8 merged in from libraries (AppCompat, ProfileInstaller, GameAnalytics,
 * datatransport, Firebase, RevenueCat). The app does not use them; they are kept out of the build.
 */
public final class ActionRunnableLibrary implements Runnable {
	public final int kind;
	public final Object first;
	public final Object second;

	public ActionRunnableLibrary(Object first, int kind, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Always kind 13. The dispatcher is stored in first and the runnable in second, the reverse of
	 * the parameter order.
	 */
	public ActionRunnableLibrary(Runnable runnable, Dispatcher dispatcher) {
		this.kind = 13;
		this.second = runnable;
		this.first = dispatcher;
	}

	/**
	 * The null check on b and the add happen under the holder's lock, so they happen together.
	 * While b is null the supplier object itself goes into a. Once b is set, get() is called and
	 * its result goes into b.
	 */
	private final void addValue() {
		s6.q_2 pendingValues = (s6.q_2) this.first;
		o7.c_2 valueSupplier = (o7.c_2) this.second;
		Object value = valueSupplier;
		synchronized (pendingValues) {
			Set set;
			if (pendingValues.b == null) {
				set = pendingValues.a;
			} else {
				set = pendingValues.b;
				value = valueSupplier.get();
			}
			set.add(value);
		}
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object second = this.second;
		Object first = this.first;
		switch (kind) {
		switch (kind) {
			case 0:
				SerialExecutor serialExecutor = (SerialExecutor) first;
				Runnable runnable = (Runnable) second;
				try {
					runnable.run();
					return;
				} finally {
					serialExecutor.scheduleNext();
				}
			case 1:
				a0.n_2 fontCallback = (a0.n_2) first;
				Typeface typeface = (Typeface) second;
				fontCallback.g(typeface);
				return;
			case 2:
				Context context = (Context) second;
				Handler handler = Build.VERSION.SDK_INT >= 28 ? l1.h_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
				// Math.max(1000, 1) is always 1000, so nextInt yields 0–999 and the delay is
				// 5000–5999 ms.
				int max = Math.max(1000, 1);
				int nextInt = new Random().nextInt(max);
				handler.postDelayed(new l1.e_2(context, 0), nextInt + 5000);
				return;
			case 3:
				TaskRunner.a((Callable) first, (TaskRunner.Callback) second);
				return;
			case 4:
				TaskRunner.b((TaskRunner.Callback) first, second);
				return;
			case 5:
				JobService jobService = (JobInfoSchedulerService) first;
				JobParameters jobParameters = (JobParameters) second;
				jobService.jobFinished(jobParameters, false);
				return;
			case 6:
				s6.s_2 singleValueProvider = (s6.s_2) first;
				o7.c_2 valueSupplier = (o7.c_2) second;
				// A second call throws, because b holds the supplier after the swap below.
				if (singleValueProvider.b != s6.s_2.d) {
					throw new IllegalStateException("provide() can be called only once.");
				}
				o7.a_2 valueConsumer;
				// The consumer is taken and cleared under the lock, then called after the lock is
				// released.
				synchronized (singleValueProvider) {
					valueConsumer = singleValueProvider.a;
					singleValueProvider.a = null;
					singleValueProvider.b = valueSupplier;
				}
				valueConsumer.d(valueSupplier);
				return;
			case 7:
				addValue();
				return;
			case 9:
				t6.a_2 threadConfig = (t6.a_2) first;
				Runnable task = (Runnable) second;
				// Priority and StrictMode policy are set on the current thread before the task and
				// are not restored afterwards.
				android.os.Process.setThreadPriority(threadConfig.c);
				StrictMode.ThreadPolicy threadPolicy = threadConfig.d;
				if (threadPolicy != null) {
					StrictMode.setThreadPolicy(threadPolicy);
				}
				task.run();
				return;
			case 10:
				Callable callable = (Callable) first;
				u6.c_2 futureHolder = (u6.c_2) second;
				// Any Exception from call() completes the future exceptionally instead of
				// propagating. Errors are not caught.
				try {
					Object result = callable.call();
					p.h_2 futureCompleter = (t6.g_2) futureHolder.x;
					futureCompleter.i(result);
					return;
				} catch (Exception e) {
					p.h_2 futureCompleter2 = (t6.g_2) futureHolder.x;
					futureCompleter2.j(e);
					return;
				}
			case 11:
				d7.c_2 sender = (d7.c_2) first;
				CountDownLatch countDownLatch = (CountDownLatch) second;
				// SQLException is swallowed so countDown still runs and the waiting thread is
				// released.
				try {
					g3.o_2 transportImpl = sender.h;
					d3.c_2 priority = d3.c_2.HIGHEST;
					// transportImpl is declared as g3.o_2, so this test fails only for null, and
					// the warning then prints "null".
					if (transportImpl instanceof g3.o_2) {
						g3.i_2 event = transportImpl.a.c(priority);
						g3.q_2.a().d.a(event, 1);
					} else {
						String tag = n4_2.l("ForcedSender");
						// Level 5 is Log.WARN.
						if (Log.isLoggable(tag, 5)) {
							Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transportImpl));
						}
					}
				} catch (SQLException ignored) {
				}
				countDownLatch.countDown();
				return;
			case 12:
				PurchasesOrchestrator$Companion$canMakePayments$2$1.a((a3.d_2) first, (Callback) second);
				return;
			case 13:
				Dispatcher.b((Runnable) second, (Dispatcher) first);
				return;
			case 14:
				DiagnosticsTracker diagnosticsTracker = (DiagnosticsTracker) first;
				DiagnosticsEntry diagnosticsEntry = (DiagnosticsEntry) second;
				DiagnosticsTracker.a(diagnosticsTracker, diagnosticsEntry);
				return;
			case 15:
				BillingWrapper.f((a3.m_2) first, (BillingWrapper) second);
				return;
			case 16:
				BillingWrapper.d((kotlin.jvm.functions.Function1) first, (PurchasesError) second);
				return;
		}
	}
}
