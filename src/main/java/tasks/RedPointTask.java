package tasks;

import android.view.View;
import android.widget.ImageView;

import ui.rate.RateDialogFragment;

/**
 * Posted after the rate dialog's star intro: shows the red point at the top end corner of the fifth star, which
 * the user is pointed to.
 */
public final class RedPointTask implements Runnable {
    public final RateDialogFragment fragment;
    public final ImageView redPoint;
    public final ImageView star;

    public RedPointTask(RateDialogFragment fragment, ImageView redPoint, ImageView star) {
        this.fragment = fragment;
        this.redPoint = redPoint;
        this.star = star;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        int[] starAt = new int[2];
        int[] parentAt = new int[2];
        star.getLocationInWindow(starAt);
        ((View) redPoint.getParent()).getLocationInWindow(parentAt);
        redPoint.setX(starAt[0] - parentAt[0] + star.getWidth() - redPoint.getWidth() / 2f);
        redPoint.setY(starAt[1] - parentAt[1] - redPoint.getHeight() / 2f);
        redPoint.setVisibility(View.VISIBLE);
    }
}
