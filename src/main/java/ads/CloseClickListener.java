/*
 * Click handler that runs the supplied close callback; type 0, type 1 and any other type all end
 * by invoking the same function.
 */
package ads;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CloseClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Invoked on every click, so it must be non-null or onClick throws.
     */
    public final Function0 onClose;

    public CloseClickListener(int argtype, Function0 action) {
        this.type = argtype;
        this.onClose = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function0 function0 = this.onClose;

                function0.invoke();
                break;
            case 1:
                Function0 function02 = this.onClose;

                function02.invoke();
                break;
            default:
                Function0 function03 = this.onClose;
                // Reads the timer's static type, which is always 0, before closing.
                int i = SkipAdCountDownTimer.defaultType;
                function03.invoke();
                break;
        }
    }
}
