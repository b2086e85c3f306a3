/*
 * Positions the sticky section header over a RecyclerView held by a
 * StickyHeaderRecyclerViewWrapper. It finds the first child that overlaps the list, walks back
 * from its adapter position to an item that is not a SectionItem, and binds that position into a
 * cached view holder shown in the header container. The header is then measured, the scroll view
 * is sized to its height, and the scroll view is scrolled so the next such child below pushes the
 * header up. The wrapper's headerContainerView and scrollView must be set before run(), or it
 * throws on first use.
 */
package app.tasks;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import free.vpn.unlimited.fast.widgets.StickyHeaderRecyclerViewWrapper;

import app.ui.NodeListAdapter;
import model.SectionItem;
import sticky.HeaderAdapter;
import sticky.HeaderContainer;

import java.util.LinkedHashMap;

/** Lays out the sticky section header of the node list: first is the wrapper, second its RecyclerView. */
public final class ActionRunnable implements Runnable {
	/**
	 * The kinds that R8 merged in from libraries are in ActionRunnableLibrary; every kind here runs the
	 * sticky-header task.
	 */
	public final int kind;
	/**
	 * The StickyHeaderRecyclerViewWrapper; run() casts it without a check.
	 */
	public final Object first;
	/**
	 * The RecyclerView; its adapter must be a NodeListAdapter, since run() casts it to one to read
	 * displayItems.
	 */
	public final Object second;

	public ActionRunnable(Object first, int kind, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object second = this.second;
		Object first = this.first;
				StickyHeaderRecyclerViewWrapper stickyHeaderRecyclerViewWrapper = (StickyHeaderRecyclerViewWrapper) first;
				RecyclerView recyclerView = (RecyclerView) second;
				RecyclerView.Adapter adapter = recyclerView.getAdapter();
				// Throws when the RecyclerView has no adapter, so run() must only be posted after
				// one is set.
				kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);
				HeaderAdapter stickyAdapter = (HeaderAdapter) recyclerView.getAdapter();
				if (stickyAdapter != null) {
					// Find the child at the top edge of the list
					View view = null;
					// view ends as the first child that overlaps the list bounds, or null when none
					// does.
					if (recyclerView.getChildCount() != 0) {
						// A child overlaps when its bottom lies below the list's top and its top
						// above the list's bottom; with list top 0 and bottom 800, a child from
						// -40 to 20 overlaps.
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
						}
					}
					if (view != null) {
						RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
						// -1 when the child has no holder; the loop below then never runs and the
						// exception after it is thrown.
						int absoluteAdapterPosition = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
						// Walk upwards to the first position whose item is not a SectionItem
						for (int position = absoluteAdapterPosition; position > -1; position--) {
							if (!(((NodeListAdapter) stickyAdapter).displayItems.get(position) instanceof SectionItem)) {
								int viewType = adapter.getItemViewType(position);
								LinkedHashMap linkedHashMap = stickyHeaderRecyclerViewWrapper.headerViews;
								// One holder per view type is created on first need and reused
								// from headerViews, so later runs bind instead of inflating a new
								// view.
								RecyclerView.ViewHolder headerHolder = (RecyclerView.ViewHolder) linkedHashMap.get(Integer.valueOf(viewType));
								if (headerHolder == null) {
									HeaderContainer headerContainer = stickyHeaderRecyclerViewWrapper.headerContainerView;
									if (headerContainer == null) {
										kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerContainerView");
										throw null;
									}
									headerHolder = stickyAdapter.onCreateViewHolder(headerContainer, viewType);
									linkedHashMap.put(Integer.valueOf(viewType), headerHolder);
								}
								ViewGroup viewGroup2 = stickyHeaderRecyclerViewWrapper.headerContainerView;
								if (viewGroup2 == null) {
									kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerContainerView");
									throw null;
								}
								// The container holds only the current header: an empty one gets
								// it added, one showing another holder's view is cleared first,
								// and one already showing this view is left alone.
								if (viewGroup2.getChildCount() <= 0) {
									ViewGroup viewGroup3 = stickyHeaderRecyclerViewWrapper.headerContainerView;
									if (viewGroup3 == null) {
										kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerContainerView");
										throw null;
									}
									viewGroup3.removeAllViews();
									ViewGroup viewGroup4 = stickyHeaderRecyclerViewWrapper.headerContainerView;
									if (viewGroup4 == null) {
										kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerContainerView");
										throw null;
									}
									viewGroup4.addView(headerHolder.itemView);
								} else {
									ViewGroup viewGroup5 = stickyHeaderRecyclerViewWrapper.headerContainerView;
									if (viewGroup5 == null) {
										kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerContainerView");
										throw null;
									}
									if (!kotlin.jvm.internal.Intrinsics.areEqual(viewGroup5.getChildAt(0), headerHolder.itemView)) {
										ViewGroup viewGroup6 = stickyHeaderRecyclerViewWrapper.headerContainerView;
										if (viewGroup6 == null) {
											kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerContainerView");
											throw null;
										}
										viewGroup6.removeAllViews();
										ViewGroup viewGroup7 = stickyHeaderRecyclerViewWrapper.headerContainerView;
										if (viewGroup7 == null) {
											kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerContainerView");
											throw null;
										}
										viewGroup7.addView(headerHolder.itemView);
									}
								}
								// Binding happens on every run, so the same cached holder shows
								// whichever position is current.
								stickyAdapter.onBindViewHolder(headerHolder, position);
								View view2 = stickyHeaderRecyclerViewWrapper.headerContainerView;
								if (view2 == null) {
									kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerContainerView");
									throw null;
								}
								// Width is forced to the wrapper's width (1073741824 is
								// MeasureSpec.EXACTLY) and height may grow up to the wrapper's
								// height (Integer.MIN_VALUE is MeasureSpec.AT_MOST).
								view2.measure(View.MeasureSpec.makeMeasureSpec(stickyHeaderRecyclerViewWrapper.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(stickyHeaderRecyclerViewWrapper.getHeight(), Integer.MIN_VALUE));
								View view3 = stickyHeaderRecyclerViewWrapper.scrollView;
								if (view3 == null) {
									kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollView");
									throw null;
								}
								ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
								// The scroll view takes the header's measured height, so scrolling
								// it below slides the header within that fixed window.
								layoutParams.height = headerHolder.itemView.getMeasuredHeight();
								View view4 = stickyHeaderRecyclerViewWrapper.scrollView;
								if (view4 == null) {
									kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollView");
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
											// Strict comparisons skip a child whose top or bottom
											// sits exactly on the list's edge.
											if (bounds4.top > bounds3.top && bounds4.bottom < bounds3.bottom) {
												RecyclerView.ViewHolder childHolder = recyclerView.getChildViewHolder(childAt);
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
									// distance is the gap from the list top to that child's top;
									// with a gap of 30 and a header 50 tall, the offset is -20 and
									// scrollTo(0, 20) shifts the header up by 20 px, while a child
									// at or above the list top keeps the offset at 0.
									int distance = stickyHeaderRecyclerViewWrapper.getBounds(nextItemView).top - bounds5.top;
									int measuredHeight = distance - headerHolder.itemView.getMeasuredHeight();
									int scrollOffset = 0;
									if (distance > 0 || measuredHeight >= 0) {
										scrollOffset = measuredHeight;
									}
									NestedScrollView nestedScrollView = stickyHeaderRecyclerViewWrapper.scrollView;
									if (nestedScrollView == null) {
										kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollView");
										throw null;
									}
									nestedScrollView.scrollTo(0, -scrollOffset);
									return;
								}
								NestedScrollView nestedScrollView2 = stickyHeaderRecyclerViewWrapper.scrollView;
								if (nestedScrollView2 == null) {
									kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollView");
									throw null;
								}
								// With no such child in view, the header is shown unshifted.
								nestedScrollView2.scrollTo(0, 0);
								return;
							}
						}
						// Reached when no position from the overlapping child's back to 0 holds a
						// non-SectionItem.
						throw new IllegalStateException("cannot found header for position:" + absoluteAdapterPosition + ", includePosition:true");
					}
					return;
				}
				return;
	}
}
