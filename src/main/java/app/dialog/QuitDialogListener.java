/*
 * Handles the quit dialog's two clicks, choosing the behaviour by the kind given at construction.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/* Click handler of the quit dialog: kind 0 only dismisses, any other kind also sends the app to the background. */
public final class QuitDialogListener implements View.OnClickListener {
    public final int kind;
    public final QuitDialog target;

    public QuitDialogListener(QuitDialog quitDialog, int kind) {
        this.kind = kind;
        this.target = quitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        QuitDialog quitDialog = this.target;
        switch (kind) {
            case 0: {
                int defaultAction = QuitDialog.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(quitDialog, "this$0");
                quitDialog.dismiss();
                return;
            }
            // Any kind other than 0 lands here; QuitDialog uses only 1.
            default: {
                int defaultAction = QuitDialog.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(quitDialog, "this$0");
                quitDialog.dismiss();
                // After dismissing, the host activity's task moves to the back; passing true makes
                // this work whether or not the activity is the task root, and the activity is not
                // finished.
                quitDialog.requireActivity().moveTaskToBack(true);
                return;
            }
        }
    }
}
