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
import items.SectionItem;
import sticky.HeaderAdapter;
import sticky.HeaderContainer;

import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** Runs one of several small tasks; {@code kind} selects which one and how the two arguments are used. */
public final class ActionRunnable implements Runnable {
	/**
	 * Values 0–7 and 9–16 have their own case. Any other value, 8 included, runs the sticky-header
	 * branch, so first and second must then be the wrapper and its RecyclerView.
	 */
	public final int kind;
	public final Object first;
	public final Object second;

	public ActionRunnable(Object first, int kind, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Always kind 13. The dispatcher is stored in first and the runnable in second, the reverse of
	 * the parameter order.
	 */
	public ActionRunnable(Runnable runnable, Dispatcher dispatcher) {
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
				BillingWrapper.d((n9.k_2) first, (PurchasesError) second);
				return;
			default:
				StickyHeaderRecyclerViewWrapper stickyHeaderRecyclerViewWrapper = (StickyHeaderRecyclerViewWrapper) first;
				RecyclerView recyclerView = (RecyclerView) second;
				androidx.recyclerview.widget.g0_2 adapter = recyclerView.getAdapter();
				d9.h_2.g(adapter);
				// The adapter must be a HeaderAdapter and, further down, a NodeListAdapter, or a
				// cast throws ClassCastException.
				androidx.recyclerview.widget.g0_2 stickyAdapter = (HeaderAdapter) recyclerView.getAdapter();
				if (stickyAdapter != null) {
					// Find the child at the top edge of the list
					View view = null;
					// view ends as the first child if it overlaps the list bounds. Otherwise it is
					// the child just before the first overlapping one, or the last child when none
					// overlap.
					if (recyclerView.getChildCount() != 0) {
						Rect bounds = stickyHeaderRecyclerViewWrapper.getBounds(recyclerView);
						int childCount = recyclerView.getChildCount();
						int index = 0;
						while (index < childCount) {
							View child = recyclerView.getChildAt(index);
							Rect bounds2 = stickyHeaderRecyclerViewWrapper.getBounds(child);
							if (bounds2.bottom > bounds.top && bounds2.top < bounds.bottom) {
								if (view == null) {
									view = child;
								}
								break;
							}
							index++;
							view = child;
						}
					}
					if (view != null) {
						g1_2 holder = RecyclerView.L(view);
						// A view without a holder gives -1, so the loop below never runs and the
						// IllegalStateException is thrown.
						int absoluteAdapterPosition = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
						// Walk upwards to the first position whose item is not a SectionItem
						for (int position = absoluteAdapterPosition; position > -1; position--) {
							if (!(((NodeListAdapter) stickyAdapter).displayItems.get(position) instanceof SectionItem)) {
								int viewType = adapter.c(position);
								LinkedHashMap linkedHashMap = stickyHeaderRecyclerViewWrapper.headerViews;
								// Header holders are cached per view type and created only once,
								// inside the container.
								g1_2 headerHolder = (g1_2) linkedHashMap.get(Integer.valueOf(viewType));
								if (headerHolder == null) {
									HeaderContainer headerContainer = stickyHeaderRecyclerViewWrapper.headerContainerView;
									if (headerContainer == null) {
										d9.h_2.w0("headerContainerView");
										throw null;
									}
									headerHolder = stickyAdapter.g(headerContainer, viewType);
									linkedHashMap.put(Integer.valueOf(viewType), headerHolder);
								}
								ViewGroup viewGroup2 = stickyHeaderRecyclerViewWrapper.headerContainerView;
								if (viewGroup2 == null) {
									d9.h_2.w0("headerContainerView");
									throw null;
								}
								// The container shows one header. It is swapped only when a
								// different header view is showing.
								if (viewGroup2.getChildCount() <= 0) {
									ViewGroup viewGroup3 = stickyHeaderRecyclerViewWrapper.headerContainerView;
									if (viewGroup3 == null) {
										d9.h_2.w0("headerContainerView");
										throw null;
									}
									viewGroup3.removeAllViews();
									ViewGroup viewGroup4 = stickyHeaderRecyclerViewWrapper.headerContainerView;
									if (viewGroup4 == null) {
										d9.h_2.w0("headerContainerView");
										throw null;
									}
									viewGroup4.addView(headerHolder.itemView);
								} else {
									ViewGroup viewGroup5 = stickyHeaderRecyclerViewWrapper.headerContainerView;
									if (viewGroup5 == null) {
										d9.h_2.w0("headerContainerView");
										throw null;
									}
									if (!d9.h_2.d(viewGroup5.getChildAt(0), headerHolder.itemView)) {
										ViewGroup viewGroup6 = stickyHeaderRecyclerViewWrapper.headerContainerView;
										if (viewGroup6 == null) {
											d9.h_2.w0("headerContainerView");
											throw null;
										}
										viewGroup6.removeAllViews();
										ViewGroup viewGroup7 = stickyHeaderRecyclerViewWrapper.headerContainerView;
										if (viewGroup7 == null) {
											d9.h_2.w0("headerContainerView");
											throw null;
										}
										viewGroup7.addView(headerHolder.itemView);
									}
								}
								stickyAdapter.e(headerHolder, position);
								View view2 = stickyHeaderRecyclerViewWrapper.headerContainerView;
								if (view2 == null) {
									d9.h_2.w0("headerContainerView");
									throw null;
								}
								// 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is
								// AT_MOST, so the width matches the wrapper and the height is
								// capped by it.
								view2.measure(View.MeasureSpec.makeMeasureSpec(stickyHeaderRecyclerViewWrapper.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(stickyHeaderRecyclerViewWrapper.getHeight(), Integer.MIN_VALUE));
								View view3 = stickyHeaderRecyclerViewWrapper.scrollView;
								if (view3 == null) {
									d9.h_2.w0("scrollView");
									throw null;
								}
								ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
								// The scroll view is sized to the bound header's measured height.
								layoutParams.height = headerHolder.itemView.getMeasuredHeight();
								View view4 = stickyHeaderRecyclerViewWrapper.scrollView;
								if (view4 == null) {
									d9.h_2.w0("scrollView");
									throw null;
								}
								view4.setLayoutParams(layoutParams);
								HeaderAdapter headerAdapter = (HeaderAdapter) recyclerView.getAdapter();
								// First fully visible child whose item is not a SectionItem
								View nextItemView;
								if (headerAdapter != null) {
									Rect bounds3 = stickyHeaderRecyclerViewWrapper.getBounds(recyclerView);
									int childCount2 = recyclerView.getChildCount();
									int childIndex = 0;
									while (true) {
										if (childIndex < childCount2) {
											View childAt = recyclerView.getChildAt(childIndex);
											Rect bounds4 = stickyHeaderRecyclerViewWrapper.getBounds(childAt);
											// The test is strict, so children touching the top or
											// bottom edge are skipped.
											if (bounds4.top > bounds3.top && bounds4.bottom < bounds3.bottom) {
												g1_2 childHolder = RecyclerView.L(childAt);
												int absoluteAdapterPosition2 = childHolder != null ? childHolder.getAbsoluteAdapterPosition() : -1;
												if (!(((NodeListAdapter) headerAdapter).displayItems.get(absoluteAdapterPosition2) instanceof SectionItem)) {
													nextItemView = childAt;
													break;
												}
											}
											childIndex++;
										} else {
											nextItemView = null;
											break;
										}
									}
								} else {
									nextItemView = null;
								}
								if (nextItemView != null) {
									Rect bounds5 = stickyHeaderRecyclerViewWrapper.getBounds(recyclerView);
									// Example: a 48 px header with the next item 30 px below the
									// list top gives offset -18, and the scroll view moves to y
									// 18, pushing the header up. A distance of 0 or less gives
									// offset 0 for any positive header height.
									int distance = stickyHeaderRecyclerViewWrapper.getBounds(nextItemView).top - bounds5.top;
									int measuredHeight = distance - headerHolder.itemView.getMeasuredHeight();
									int scrollOffset = 0;
									if (distance > 0 || measuredHeight >= 0) {
										scrollOffset = measuredHeight;
									}
									NestedScrollView nestedScrollView = stickyHeaderRecyclerViewWrapper.scrollView;
									if (nestedScrollView == null) {
										d9.h_2.w0("scrollView");
										throw null;
									}
									nestedScrollView.scrollTo(0, -scrollOffset);
									return;
								}
								NestedScrollView nestedScrollView2 = stickyHeaderRecyclerViewWrapper.scrollView;
								if (nestedScrollView2 == null) {
									d9.h_2.w0("scrollView");
									throw null;
								}
								// No qualifying next item leaves the header at its rest position.
								nestedScrollView2.scrollTo(0, 0);
								return;
							}
						}
						// Thrown when no position at or above the top child holds a
						// non-SectionItem.
						throw new IllegalStateException(bt0.o("cannot found header for position:", absoluteAdapterPosition, ", includePosition:true"));
					}
					return;
				}
				return;
		}
	}
}
