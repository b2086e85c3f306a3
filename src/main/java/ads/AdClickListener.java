/*
 * Click handler that branches on the action code fixed at construction: code 0 logs a debug
 * message about the skip button, codes 1 and 2 read the dialog mode, and code 3 and every other
 * code read the panel mode.
 */
package ads;

import adviews.AdDialog;
import adviews.AdPanel;

import logging.Log2;

import android.view.View;

public final class AdClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor; any value outside 0 to 3 takes the default branch.
     */
    public final int action;

    public AdClickListener(int i) {
        this.action = i;

    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Log2.get().debug("click skip btn...");
                break;
            case 1:
                int i = AdDialog.MODE;
                break;
            case 2:
                int i2 = AdDialog.MODE;
                break;
            case 3:
                int i3 = AdPanel.MODE;
                break;
            default:
                int i4 = AdPanel.MODE;
                break;
        }
    }

}
