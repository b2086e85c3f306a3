/*
 * Acts as a callback for the home screen, selected by mode. Mode 0 inflates the home layout and
 * walks its required child views in a fixed order, returning a binding or throwing if any is
 * absent. Any other mode undoes the connected look. It opens the disconnecting screen and
 * publishes a false state. It then puts the switch, status and node views back to their idle form
 * with a fresh click listener.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import app.binding.MainBinding
import free.vpn.unlimited.fast.DisconnectingActivity
import free.vpn.unlimited.fast.MainActivity
import free.vpn.unlimited.fast.R
import free.vpn.unlimited.fast.core.Core

/** Mode 0 builds the home screen's view binding; any other mode resets the screen to "not connected". */
class MainScreenInit(val activity: MainActivity, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val view = activity.layoutInflater.inflate(R.layout.activity_home, null, false)
                // The id variable always holds the view currently being looked up, so when a
                // lookup returns null and leaves the run block, the exception below reports that
                // view's resource name. Example: if tv_status is absent, every lookup before it
                // succeeds, id is left at tv_status, and the message names it.
                var id = R.id.btn_menu
                run {
                    val btnMenu = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.btn_on_border
                    val btnOnBorder = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                    id = R.id.btn_switch
                    val btnSwitch = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.btn_switch_center
                    val btnSwitchCenter = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                    id = R.id.btn_view_all_node
                    // btn_view_all_node, like several other views below, is only checked for
                    // presence and is not passed to the binding.
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    // The root cast sits in the middle of the lookups; a root that is not a
                    // DrawerLayout throws ClassCastException rather than the missing-view
                    // exception.
                    val root = view as DrawerLayout
                    id = R.id.fl_ads_container
                    val flAdsContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                    id = R.id.icon_vip
                    val iconVip = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.iv_signal
                    val ivSignal = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.nodes_preview
                    val nodesPreview = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                    id = R.id.pb_loading
                    val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
                    id = R.id.title_bar
                    ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
                    id = R.id.tv_conn_time
                    val tvConnTime = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                    id = R.id.tv_connected_node_icon
                    val tvConnectedNodeIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.tv_connected_node_name
                    val tvConnectedNodeName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                    id = R.id.tv_node_icon
                    val tvNodeIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.tv_node_name
                    val tvNodeName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                    id = R.id.tv_secure
                    val tvSecure = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                    id = R.id.tv_status
                    val tvStatus = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                    id = R.id.tv_title
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                    id = R.id.tv_virtual_location
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                    id = R.id.v_bg_white
                    val vBgWhite = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                    id = R.id.v_icon
                    ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
                    id = R.id.v_premium_flag
                    val vPremiumFlag = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.vg_connected_node
                    val vgConnectedNode = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
                    id = R.id.vg_current_node
                    val vgCurrentNode = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
                    id = R.id.vg_node_info
                    ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
                    id = R.id.vg_tag_secure
                    val vgTagSecure = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
                    // Arguments are positional and must follow the MainBinding constructor order;
                    // neighbours of the same view type would still compile if swapped.
                    return MainBinding(
                        root, btnMenu, btnOnBorder, btnSwitch,
                        btnSwitchCenter, flAdsContainer, iconVip, ivSignal, nodesPreview,
                        pbLoading, tvConnTime, tvConnectedNodeIcon, tvConnectedNodeName, tvNodeIcon,
                        tvNodeName, tvSecure, tvStatus, vBgWhite, vPremiumFlag,
                        vgConnectedNode, vgCurrentNode, vgTagSecure,
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // The disconnecting screen is opened first; the rest of this branch resets the
                // home screen underneath it to the idle state.
                DisconnectingActivity.start(activity)
                // Setting false on the shared state LiveData notifies its observers that the
                // connection is down; setValue must run on the main thread, so this mode has to be
                // invoked there.
                Core.stateLiveData.value = false
                activity.setStatus(R.string.status_not_connect)
                // INVISIBLE keeps the timer's space in the layout so nearby views do not shift,
                // while the progress bar, tag and node views use GONE and give up their space.
                activity.binding.tvConnTime.visibility = View.INVISIBLE
                activity.binding.pbLoading.visibility = View.GONE
                activity.binding.btnSwitch.setImageResource(R.drawable.icon_vpn_on)
                // The switch is re-enabled and its click listener is replaced with a
                // MainClickListener in mode 4, dropping whichever handler was set before.
                activity.binding.btnSwitch.isEnabled = true
                activity.binding.vgTagSecure.visibility = View.GONE
                activity.binding.vgConnectedNode.visibility = View.GONE
                activity.binding.btnSwitch.setOnClickListener(MainClickListener(activity, 4))
                return Unit
            }
        }
    }
}
