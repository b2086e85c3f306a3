/*
 * Finds the map screen's views itself. The constructor casts the inflated root and looks up each
 * child by its id.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import free.vpn.unlimited.fast.R;

/** The views of layout activity_maps that the code uses (a view binding). */
public final class MapsBinding {
    public final ConstraintLayout root;
    public final View btnBack;
    public final ProgressBar loadingView;
    public final TextView statusText;
    public final TextView ipText;
    public final TextView countryText;
    public final TextView cityText;

    public MapsBinding(View root) {
        // The cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
        // An id that is absent from the layout leaves its field null until that field is used.
        this.root = (ConstraintLayout) root;
        this.btnBack = root.findViewById(R.id.btn_back);
        this.loadingView = root.findViewById(R.id.pb_loading);
        this.statusText = root.findViewById(R.id.tv_status);
        this.ipText = root.findViewById(R.id.tv_ip);
        this.countryText = root.findViewById(R.id.tv_country);
        this.cityText = root.findViewById(R.id.tv_city);
    }
}
