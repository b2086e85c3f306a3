/*
 * Runs one of two locale jobs on a Context, chosen by kind. Kind 0 calls LocaleStore.syncLocales.
 * Any other kind, on API 33 and up, copies the app's stored locale tags into the system locale
 * service when the system reports none, then enables the AppLocalesMetadataHolderService component
 * so this copy is skipped on later runs; that branch always ends by setting
 * LocaleStore.localesSynced.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import f0.b_2;
import f0.j_2;
import f0.m_2;

public final class LocaleSetupTask implements Runnable {
	public final int kind;
	public final Context context;

	public LocaleSetupTask(Context context, int kind) {
		this.kind = kind;
		this.context = context;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Context context = this.context;
		switch (kind) {
			case 0:
				LocaleStore.syncLocales(context);
				return;
			default:
				if (Build.VERSION.SDK_INT >= 33) {
					ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
					// 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED, which the call below
					// sets once the copy is done.
					if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
						j_2 locales;
						if (b_2.c()) {
							Object localeManager = LocaleStore.getLocaleManager();
							if (localeManager != null) {
								LocaleList localeList = LocaleApi33.getApplicationLocales(localeManager);
								locales = new j_2(new m_2(localeList));
							} else {
								locales = j_2.b;
							}
						} else {
							j_2 requestedLocales = LocaleStore.requestedLocales;
							// Without the platform locale manager, the locales this app last
							// requested are used, falling back to j_2.b when none were requested.
							locales = requestedLocales == null ? j_2.b : requestedLocales;
						}
						// Hand the stored locales to the system once if it has none yet
						if (locales.a.isEmpty()) {
							String storedLocales = s4.a_2.L(context);
							Object systemService = context.getSystemService("locale");
							if (systemService != null) {
								LocaleApi33.setApplicationLocales(systemService, LanguageTags.parse(storedLocales));
							}
						}
						// Passes 1 as the state (enabled) and 1 as the flags, which is
						// PackageManager.DONT_KILL_APP.
						context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
					}
				}
				LocaleStore.localesSynced = true;
				return;
		}
	}
}
