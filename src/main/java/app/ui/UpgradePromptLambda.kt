/*
 * Shows a new UpgradeDialog with tag "fup" on the activity's fragment manager when tk.N.h()
 * returns true.
 */
package app.ui

import app.dialog.UpgradeDialog
import com.google.android.gms.internal.ads.tk
import free.vpn.unlimited.fast.MainActivity

suspend fun UpgradePromptLambda(activity: MainActivity) { if (tk.N.h()) { activity.supportFragmentManager.let { val dialog = UpgradeDialog()
    if (!dialog.isAdded) dialog.show(it, "fup") } } }
