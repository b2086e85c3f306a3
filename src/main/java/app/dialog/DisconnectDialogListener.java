/*
 * Routes clicks on the disconnect dialog's views to dismissal, and the kind fixed at construction
 * selects the behaviour; each listener keeps its dialog so a click acts on that instance.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/* Click handler of the disconnect dialog: kinds 0 and 1 only dismiss, any other kind runs the confirm callback first. */
public final class DisconnectDialogListener implements View.OnClickListener {
    public final int kind;
    public final DisconnectDialog target;

    public DisconnectDialogListener(DisconnectDialog disconnectDialog, int kind) {
        this.kind = kind;
        this.target = disconnectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        DisconnectDialog disconnectDialog = this.target;
        switch (kind) {
            case 0: {
                int defaultAction = DisconnectDialog.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(disconnectDialog, "this$0");
                disconnectDialog.dismiss();
                return;
            }
            case 1: {
                int defaultAction = DisconnectDialog.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(disconnectDialog, "this$0");
                disconnectDialog.dismiss();
                return;
            }
            default: {
                int defaultAction = DisconnectDialog.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(disconnectDialog, "this$0");
                // onConfirm is read at click time, so a callback assigned after the listeners were
                // attached still runs; if it is null, the code goes straight to dismissal.
                Function0 function0 = disconnectDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                disconnectDialog.dismiss();
                return;
            }
        }
    }
}
