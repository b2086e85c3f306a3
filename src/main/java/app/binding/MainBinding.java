/*
 * Holds the home screen's views as public final fields, each assigned exactly once in the
 * constructor, so code reads them without lookups and a binding keeps the same views for its whole
 * life. The field types are the concrete widget classes, so their methods need no cast, except
 * where a field is typed only as View.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

/** The views of layout activity_home that the code uses (a view binding). */
public final class MainBinding {
    /**
     * The root is the DrawerLayout itself, not a wrapper around it, so drawer calls can be made on
     * this field directly.
     */
    public final DrawerLayout root;
    public final AppCompatImageView btnMenu;
    /**
     * Typed only as View, so only View methods are reachable without a cast; btnSwitchCenter and
     * vBgWhite are the same.
     */
    public final View btnOnBorder;
    public final AppCompatImageView btnSwitch;
    public final View btnSwitchCenter;
    public final FrameLayout flAdsContainer;
    public final AppCompatImageView iconVip;
    public final AppCompatImageView ivSignal;
    public final FrameLayout nodesPreview;
    public final ProgressBar pbLoading;
    public final AppCompatTextView tvConnTime;
    /**
     * Typed as an image view despite its tv prefix, as tvNodeIcon is, so it takes drawables and
     * not text.
     */
    public final AppCompatImageView tvConnectedNodeIcon;
    public final AppCompatTextView tvConnectedNodeName;
    public final AppCompatImageView tvNodeIcon;
    public final AppCompatTextView tvNodeName;
    public final AppCompatTextView tvSecure;
    public final AppCompatTextView tvStatus;
    public final View vBgWhite;
    public final AppCompatImageView vPremiumFlag;
    /**
     * vgConnectedNode and vgTagSecure are LinearLayoutCompat, while vgCurrentNode is a
     * ConstraintLayout, so their layout params differ.
     */
    public final LinearLayoutCompat vgConnectedNode;
    public final ConstraintLayout vgCurrentNode;
    public final LinearLayoutCompat vgTagSecure;

    /**
     * The 22 parameters come in the same order as the 22 fields, and each is stored without a
     * check. A caller that swaps two arguments of the same type, such as tvNodeName and tvSecure,
     * gets no error but a binding that points at the wrong views.
     */
    public MainBinding(DrawerLayout root, AppCompatImageView btnMenu, View btnOnBorder, AppCompatImageView btnSwitch, View btnSwitchCenter, FrameLayout flAdsContainer, AppCompatImageView iconVip, AppCompatImageView ivSignal, FrameLayout nodesPreview, ProgressBar pbLoading, AppCompatTextView tvConnTime, AppCompatImageView tvConnectedNodeIcon, AppCompatTextView tvConnectedNodeName, AppCompatImageView tvNodeIcon, AppCompatTextView tvNodeName, AppCompatTextView tvSecure, AppCompatTextView tvStatus, View vBgWhite, AppCompatImageView vPremiumFlag, LinearLayoutCompat vgConnectedNode, ConstraintLayout vgCurrentNode, LinearLayoutCompat vgTagSecure) {
        this.root = root;
        this.btnMenu = btnMenu;
        this.btnOnBorder = btnOnBorder;
        this.btnSwitch = btnSwitch;
        this.btnSwitchCenter = btnSwitchCenter;
        this.flAdsContainer = flAdsContainer;
        this.iconVip = iconVip;
        this.ivSignal = ivSignal;
        this.nodesPreview = nodesPreview;
        this.pbLoading = pbLoading;
        this.tvConnTime = tvConnTime;
        this.tvConnectedNodeIcon = tvConnectedNodeIcon;
        this.tvConnectedNodeName = tvConnectedNodeName;
        this.tvNodeIcon = tvNodeIcon;
        this.tvNodeName = tvNodeName;
        this.tvSecure = tvSecure;
        this.tvStatus = tvStatus;
        this.vBgWhite = vBgWhite;
        this.vPremiumFlag = vPremiumFlag;
        this.vgConnectedNode = vgConnectedNode;
        this.vgCurrentNode = vgCurrentNode;
        this.vgTagSecure = vgTagSecure;
    }
}
