/*
 * Turns a numeric kind and a target object into one action: kinds 2 to 5 inflate an activity
 * layout and build its view binding, and kinds 6 and 7 handle a click. For the layout kinds,
 * invoke inflates the layout through the target's layoutInflater and looks up each required child
 * in a fixed order. It records which id is checked in missingId, so the first absent view is named
 * in a NullPointerException instead of a binding being returned. For the click kinds, invoke hands
 * off to onClick, which confirms and closes a DisconnectDialog for kind 6 and closes or saves a
 * LanguageActivity for kind 7. Only kind and target are shared between the two methods, and each
 * kind expects a matching target type.
 */
package app.ui2

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ActivityAboutBinding
import databinding.ActivityPaywallBinding
import databinding.ActivityReportBinding
import databinding.ActivitySplashBinding
import app.dialog.DisconnectDialog
import free.vpn.unlimited.fast.AboutActivity
import free.vpn.unlimited.fast.PaywallActivity
import free.vpn.unlimited.fast.R
import free.vpn.unlimited.fast.ReportActivity
import free.vpn.unlimited.fast.SplashActivity
import free.vpn.unlimited.fast.language.LanguageActivity
import logging.Log2

/**
 * Implements () -> Any?, so an instance can be passed wherever a no-argument function is expected.
 * The target must be the type its kind casts to: AboutActivity for 2, PaywallActivity for 3,
 * ReportActivity for 4, SplashActivity for 5, DisconnectDialog for 6 and LanguageActivity for 7.
 * Any other type throws ClassCastException when the cast runs.
 */
class ScreenBinder(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * Returns a binding object for kinds 2 to 5, Unit for kinds 6 and 7, and null for every other
     * kind. The layout kinds either return a binding or throw, and never return null.
     */
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                // Inflating with a null root and attachToRoot false gives a detached view tree.
                // The binding constructor below takes that tree's root as the activity's content
                // view.
                val view = (target as AboutActivity).layoutInflater.inflate(R.layout.activity_about, null, false)
                // The starting value covers the single step that does not set missingId. For
                // example, if btn_close, btn_privacy_policy and btn_share are found but btn_term
                // is not, no branch assigns missingId, so the error still names btn_term.
                var missingId = R.id.btn_term
                // findChildViewById searches the inflated tree and returns null when the id is
                // absent. The nullable cast lets that null through, but a view that exists with
                // another class throws ClassCastException here rather than reporting a missing id.
                val btnClose = ViewBindings.findChildViewById<View>(view, R.id.btn_close) as AppCompatImageView?
                if (btnClose != null) {
                    val btnPrivacyPolicy = ViewBindings.findChildViewById<View>(view, R.id.btn_privacy_policy) as AppCompatTextView?
                    if (btnPrivacyPolicy != null) {
                        val btnShare = ViewBindings.findChildViewById<View>(view, R.id.btn_share) as AppCompatTextView?
                        if (btnShare != null) {
                            val btnTerm = ViewBindings.findChildViewById<View>(view, R.id.btn_term) as AppCompatTextView?
                            if (btnTerm != null) {
                                // From this step on, missingId is set before each lookup, so when
                                // a check fails, missingId already names the view that was not
                                // found.
                                missingId = R.id.iv_logo
                                val ivLogo = ViewBindings.findChildViewById<View>(view, R.id.iv_logo) as AppCompatImageView?
                                if (ivLogo != null) {
                                    missingId = R.id.tv_version
                                    val tvVersion = ViewBindings.findChildViewById<View>(view, R.id.tv_version) as AppCompatTextView?
                                    if (tvVersion != null) {
                                        missingId = R.id.vg_content
                                        // vg_content is only checked for presence and is not
                                        // passed to the binding. Its absence still stops
                                        // construction.
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.vg_content) as LinearLayoutCompat?) != null) {
                                            // The root must be a ConstraintLayout or this cast
                                            // throws. The arguments are passed in the
                                            // constructor's positional order, so adding a view
                                            // means updating both the lookups and this call.
                                            return ActivityAboutBinding(view as ConstraintLayout, btnClose, btnPrivacyPolicy, btnShare, btnTerm, ivLogo, tvVersion)
                                        }
                                    }
                                }
                            }
                        } else {
                            missingId = R.id.btn_share
                        }
                    } else {
                        missingId = R.id.btn_privacy_policy
                    }
                } else {
                    missingId = R.id.btn_close
                }
                // Reached whenever any check above fails. getResourceName returns the full
                // "package:type/entry" form of the recorded id, which makes the message name the
                // view's layout id.
                val resourceName = view.resources.getResourceName(missingId)
                // Callers never receive a partial binding: either every required view exists or
                // this exception propagates out of invoke.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            3 -> {
                val view = (target as PaywallActivity).layoutInflater.inflate(R.layout.activity_paywall, null, false)
                // tv_title is the one check with no branch of its own. If every view through
                // rv_products exists but tv_title does not, missingId is never reassigned and the
                // error names tv_title.
                var missingId = R.id.tv_title
                val btnClose = ViewBindings.findChildViewById<View>(view, R.id.btn_close) as AppCompatImageView?
                if (btnClose != null) {
                    val btnContinue = ViewBindings.findChildViewById<View>(view, R.id.btn_continue) as AppCompatTextView?
                    if (btnContinue != null) {
                        val btnPrivacy = ViewBindings.findChildViewById<View>(view, R.id.btn_privacy) as AppCompatTextView?
                        if (btnPrivacy != null) {
                            val btnRestorePurchases = ViewBindings.findChildViewById<View>(view, R.id.btn_restore_purchases) as AppCompatTextView?
                            if (btnRestorePurchases != null) {
                                val btnTerm = ViewBindings.findChildViewById<View>(view, R.id.btn_term) as AppCompatTextView?
                                if (btnTerm != null) {
                                    val cvNodes = ViewBindings.findChildViewById<View>(view, R.id.cv_nodes) as FrameLayout?
                                    if (cvNodes != null) {
                                        val cvRemoveAds = ViewBindings.findChildViewById<View>(view, R.id.cv_remove_ads) as FrameLayout?
                                        if (cvRemoveAds != null) {
                                            // nested_scroll is only checked for presence and is
                                            // not kept for the binding.
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.nested_scroll) as NestedScrollView?) != null) {
                                                val pbRestoring = ViewBindings.findChildViewById<View>(view, R.id.pb_restoring) as ProgressBar?
                                                if (pbRestoring != null) {
                                                    val rvProducts = ViewBindings.findChildViewById<View>(view, R.id.rv_products) as RecyclerView?
                                                    if (rvProducts != null) {
                                                        // tv_title and txt_sub_term must exist, but neither
                                                        // is passed on. The constructor receives the root
                                                        // plus nine views.
                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.tv_title) as AppCompatTextView?) != null) {
                                                            missingId = R.id.txt_sub_term
                                                            if ((ViewBindings.findChildViewById<View>(view, R.id.txt_sub_term) as TextView?) != null) {
                                                                // The argument order must match the constructor's
                                                                // parameter order. cvNodes and cvRemoveAds are
                                                                // passed as FrameLayout, which is the type they were
                                                                // cast to above.
                                                                return ActivityPaywallBinding(view as ConstraintLayout, btnClose, btnContinue, btnPrivacy, btnRestorePurchases, btnTerm, cvNodes, cvRemoveAds, pbRestoring, rvProducts)
                                                            }
                                                        }
                                                    } else {
                                                        missingId = R.id.rv_products
                                                    }
                                                } else {
                                                    missingId = R.id.pb_restoring
                                                }
                                            } else {
                                                missingId = R.id.nested_scroll
                                            }
                                        } else {
                                            missingId = R.id.cv_remove_ads
                                        }
                                    } else {
                                        missingId = R.id.cv_nodes
                                    }
                                } else {
                                    missingId = R.id.btn_term
                                }
                            } else {
                                missingId = R.id.btn_restore_purchases
                            }
                        } else {
                            missingId = R.id.btn_privacy
                        }
                    } else {
                        missingId = R.id.btn_continue
                    }
                } else {
                    missingId = R.id.btn_close
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            4 -> {
                val view = (target as ReportActivity).layoutInflater.inflate(R.layout.activity_report, null, false)
                // As in the paywall branch, the starting value stands for tv_title. It is the last
                // check and has no branch that assigns missingId.
                var missingId = R.id.tv_title
                val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btn_back) as AppCompatImageView?
                if (btnBack != null) {
                    // Both card views are required but only checked for presence. A missing
                    // card_connected_time reports that id through its own branch.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.card_connected_node) as CardView?) != null) {
                        if ((ViewBindings.findChildViewById<View>(view, R.id.card_connected_time) as CardView?) != null) {
                            val flAdsContainer = ViewBindings.findChildViewById<View>(view, R.id.fl_ads_container) as FrameLayout?
                            if (flAdsContainer != null) {
                                val ivConnectedNodeIcon = ViewBindings.findChildViewById<View>(view, R.id.iv_connected_node_icon) as AppCompatImageView?
                                if (ivConnectedNodeIcon != null) {
                                    val tvConnectedNodeName = ViewBindings.findChildViewById<View>(view, R.id.tv_connected_node_name) as AppCompatTextView?
                                    if (tvConnectedNodeName != null) {
                                        val tvConnectedTime = ViewBindings.findChildViewById<View>(view, R.id.tv_connected_time) as AppCompatTextView?
                                        if (tvConnectedTime != null) {
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.tv_connected_time_str) as AppCompatTextView?) != null) {
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.tv_title) as AppCompatTextView?) != null) {
                                                    // The root plus five views are passed. The two
                                                    // cards, tv_connected_time_str and tv_title are only
                                                    // verified.
                                                    return ActivityReportBinding(view as ConstraintLayout, btnBack, flAdsContainer, ivConnectedNodeIcon, tvConnectedNodeName, tvConnectedTime)
                                                }
                                            } else {
                                                missingId = R.id.tv_connected_time_str
                                            }
                                        } else {
                                            missingId = R.id.tv_connected_time
                                        }
                                    } else {
                                        missingId = R.id.tv_connected_node_name
                                    }
                                } else {
                                    missingId = R.id.iv_connected_node_icon
                                }
                            } else {
                                missingId = R.id.fl_ads_container
                            }
                        } else {
                            missingId = R.id.card_connected_time
                        }
                    } else {
                        missingId = R.id.card_connected_node
                    }
                } else {
                    missingId = R.id.btn_back
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            5 -> {
                val view = (target as SplashActivity).layoutInflater.inflate(R.layout.activity_splash, null, false)
                // In this branch every lookup is preceded by an assignment to missingId. The
                // thrown name is therefore always the first absent id in the order checked,
                // starting with bottom_progress_bar.
                var missingId = R.id.bottom_progress_bar
                if ((ViewBindings.findChildViewById<View>(view, R.id.bottom_progress_bar) as ProgressBar?) != null) {
                    missingId = R.id.btn_disagree
                    val btnDisagree = ViewBindings.findChildViewById<View>(view, R.id.btn_disagree) as AppCompatImageView?
                    if (btnDisagree != null) {
                        missingId = R.id.btn_for_details
                        if ((ViewBindings.findChildViewById<View>(view, R.id.btn_for_details) as AppCompatTextView?) != null) {
                            missingId = R.id.btn_privacy_agree
                            val btnPrivacyAgree = ViewBindings.findChildViewById<View>(view, R.id.btn_privacy_agree) as AppCompatTextView?
                            if (btnPrivacyAgree != null) {
                                missingId = R.id.btn_to_gp
                                // btn_to_gp and btn_to_telegram are cast to plain TextView rather
                                // than AppCompatTextView, so any TextView subclass passes the
                                // cast.
                                val btnToGp = ViewBindings.findChildViewById<View>(view, R.id.btn_to_gp) as TextView?
                                if (btnToGp != null) {
                                    missingId = R.id.btn_to_telegram
                                    val btnToTelegram = ViewBindings.findChildViewById<View>(view, R.id.btn_to_telegram) as TextView?
                                    if (btnToTelegram != null) {
                                        missingId = R.id.iv_map
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.iv_map) as AppCompatImageView?) != null) {
                                            missingId = R.id.loading_group
                                            // Group is a ConstraintLayout helper that controls the
                                            // visibility of the views it references. It is found
                                            // by id like any other child.
                                            val loadingGroup = ViewBindings.findChildViewById<View>(view, R.id.loading_group) as Group?
                                            if (loadingGroup != null) {
                                                missingId = R.id.pb_loading
                                                val pbLoading = ViewBindings.findChildViewById<View>(view, R.id.pb_loading) as ProgressBar?
                                                if (pbLoading != null) {
                                                    missingId = R.id.privacy_bottom_layout
                                                    val privacyBottomLayout = ViewBindings.findChildViewById<View>(view, R.id.privacy_bottom_layout) as FrameLayout?
                                                    if (privacyBottomLayout != null) {
                                                        missingId = R.id.privacy_content_layout
                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.privacy_content_layout) as NestedScrollView?) != null) {
                                                            missingId = R.id.privacy_group
                                                            val privacyGroup = ViewBindings.findChildViewById<View>(view, R.id.privacy_group) as Group?
                                                            if (privacyGroup != null) {
                                                                missingId = R.id.tv_app_name
                                                                if ((ViewBindings.findChildViewById<View>(view, R.id.tv_app_name) as AppCompatTextView?) != null) {
                                                                    missingId = R.id.tv_loading
                                                                    val tvLoading = ViewBindings.findChildViewById<View>(view, R.id.tv_loading) as AppCompatTextView?
                                                                    if (tvLoading != null) {
                                                                        missingId = R.id.tv_privacy_title
                                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.tv_privacy_title) as AppCompatTextView?) != null) {
                                                                            // bottom_progress_bar, btn_for_details, iv_map,
                                                                            // privacy_content_layout, tv_app_name and
                                                                            // tv_privacy_title must exist but are not passed.
                                                                            // The root plus nine views are.
                                                                            return ActivitySplashBinding(view as ConstraintLayout, btnDisagree, btnPrivacyAgree, btnToGp, btnToTelegram, loadingGroup, pbLoading, privacyBottomLayout, privacyGroup, tvLoading)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed nested check falls through to here, with missingId holding the id
                // that was last set.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // The click kinds return Unit, not null, so a caller can tell a handled kind apart
            // from an unknown kind, which yields null.
            6 -> {
                // Delegates to onClick, which repeats the kind check itself.
                onClick()
                return Unit
            }
            7 -> {
                onClick()
                return Unit
            }
            else -> return null
        }
    }

    /**
     * Splits only on kind 6 versus everything else. Any kind other than 6 takes the language
     * branch and casts target to LanguageActivity. Through invoke, only kind 7 reaches that
     * branch.
     */
    fun onClick() {
        when (kind) {
            6 -> {
                val dialog = target as DisconnectDialog
                // onConfirm is read once into a local, so the null check and the call use the same
                // value. It runs before dismiss, so the callback executes while the dialog is
                // still shown.
                val onConfirm = dialog.onConfirm
                if (onConfirm != null) {
                    onConfirm.invoke()
                }
                // Runs whether or not onConfirm was set, so the dialog always closes. With no
                // callback, a click only dismisses it.
                dialog.dismiss()
            }
            else -> {
                // The log call happens before the cast, so it is written even if the target has
                // the wrong type.
                Log2.getInstance().log("lang click")
                val languageActivity = target as LanguageActivity
                // This is an exact string comparison. A null actionFrom or any other value takes
                // the saveLanguageAndExit path, and only the "action_from_settings" value just
                // calls finish.
                if (languageActivity.actionFrom == "action_from_settings") {
                    languageActivity.finish()
                } else {
                    languageActivity.saveLanguageAndExit()
                }
            }
        }
    }
}
