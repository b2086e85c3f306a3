/*
 * Runs each task on a fresh thread when kind is 0, and otherwise directly on the caller's thread.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
	public final int kind;

	public ThreadExecutor(int kind) {
		this.kind = kind;
	}

	@Override
	public final void execute(Runnable runnable) {
		switch (this.kind) {
			case 0:
				// Each task on a new thread
				new Thread(runnable).start();
				return;
			default:
				runnable.run();
				return;
		}
	}
}
