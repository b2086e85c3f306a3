/*
 * An action mode tied to an AppWindowDelegate: it owns a menu whose item selections go to its
 * callback, and it reads and writes title, subtitle and custom view through the delegate's context
 * view. It counts as active only while the delegate's actionMode field points to it, and a() and
 * i() return at once otherwise. a() ends the mode, either calling the callback's destroy hook
 * right away or parking it on the delegate so ActionModeCloseListener calls it after the hide
 * animation.
 */
package app.tasks;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends h.b_2 implements i.m_2 {
	public final Context context;
	public final i.o_2 menu;
	public h.a_2 callback;
	public WeakReference viewRef;
	public final AppWindowDelegate parent;

	public ActionModeWrapper(AppWindowDelegate appWindowDelegate, Context context, ActionModeCallback actionModeCallback) {
		this.parent = appWindowDelegate;
		this.context = context;
		this.callback = actionModeCallback;
		i.o_2 menuBuilder = new i.o_2(context);
		menuBuilder.l = 1;
		this.menu = menuBuilder;
		// Registers this wrapper on the menu, and b() is the hook with the menu-and-item signature
		// that forwards selections to the callback.
		menuBuilder.e = this;
	}

	@Override
	public final void a() {
		AppWindowDelegate appWindowDelegate = this.parent;
		// A stale wrapper that is no longer the delegate's current mode returns without touching
		// the delegate.
		if (appWindowDelegate.actionMode != this) {
			return;
		}
		// Either keep the mode for later teardown or end it right away
		if (!(!appWindowDelegate.deferDestroyActionMode)) {
			appWindowDelegate.deferredActionMode = this;
			appWindowDelegate.deferredModeCallback = this.callback;
		} else {
			this.callback.e(this);
		}
		// With the callback gone, b() returns false and g() returns early from here on.
		this.callback = null;
		appWindowDelegate.animateToMode(false);
		ActionBarContextView actionBarContextView = appWindowDelegate.contextView;
		if (actionBarContextView.G == null) {
			actionBarContextView.e();
		}
		appWindowDelegate.overlayLayout.setHideOnContentScrollEnabled(appWindowDelegate.hideOnContentScroll);
		// Cleared last; after this, a() and i() on this wrapper do nothing.
		appWindowDelegate.actionMode = null;
	}

	@Override
	public final boolean b(i.o_2 menuBuilder, MenuItem menuItem) {
		h.a_2 modeCallback = this.callback;
		if (modeCallback != null) {
			return modeCallback.a(this, menuItem);
		}
		return false;
	}

	@Override
	public final View c() {
		Reference reference = this.viewRef;
		if (reference != null) {
			return (View) reference.get();
		}
		return null;
	}

	@Override
	public final i.o_2 d() {
		return this.menu;
	}

	@Override
	public final MenuInflater e() {
		return new h.j_2(this.context);
	}

	@Override
	public final CharSequence f() {
		return this.parent.contextView.getSubtitle();
	}

	@Override
	public final void g(i.o_2 menuBuilder) {
		// Once a() has nulled the callback, menu changes no longer trigger a refresh.
		if (this.callback == null) {
			return;
		}
		i();
		ActionBarContextView actionBarContextView = this.parent.contextView;
		androidx.appcompat.widget.m_2 menuPresenter = actionBarContextView.z;
		if (menuPresenter != null) {
			menuPresenter.l();
		}
	}

	@Override
	public final CharSequence h() {
		return this.parent.contextView.getTitle();
	}

	@Override
	public final void i() {
		if (this.parent.actionMode != this) {
			return;
		}
		i.o_2 menuBuilder = this.menu;
		// w() and v() bracket the callback's prepare call, and the finally block makes v() run
		// even when the callback throws.
		menuBuilder.w();
		try {
			this.callback.d(this, menuBuilder);
		} finally {
			menuBuilder.v();
		}
	}

	@Override
	public final boolean j() {
		return this.parent.contextView.O;
	}

	@Override
	public final void k(View view) {
		this.parent.contextView.setCustomView(view);
		// Only a weak reference is kept, so c() returns null once the view has been collected.
		this.viewRef = new WeakReference(view);
	}

	@Override
	public final void l(int resId) {
		m(this.parent.context.getResources().getString(resId));
	}

	@Override
	public final void m(CharSequence charSequence) {
		this.parent.contextView.setSubtitle(charSequence);
	}

	@Override
	public final void n(int resId) {
		o(this.parent.context.getResources().getString(resId));
	}

	@Override
	public final void o(CharSequence charSequence) {
		this.parent.contextView.setTitle(charSequence);
	}

	@Override
	public final void p(boolean optional) {
		this.x = optional;
		this.parent.contextView.setTitleOptional(optional);
	}
}
