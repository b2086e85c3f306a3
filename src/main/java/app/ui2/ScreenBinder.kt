package app.ui2

import ads.AdCoroutines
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
import androidx.lifecycle.n0_2
import androidx.lifecycle.s0_2
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityAboutBinding
import databinding.ActivityPaywallBinding
import databinding.ActivityReportBinding
import databinding.ActivitySplashBinding
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.DescriptorImpl
import descriptors.OpenPolymorphicKind
import app.dialog.DisconnectDialog
import free.vpn.unlimited.fast.AboutActivity
import free.vpn.unlimited.fast.PaywallActivity
import free.vpn.unlimited.fast.R
import free.vpn.unlimited.fast.ReportActivity
import free.vpn.unlimited.fast.SplashActivity
import free.vpn.unlimited.fast.language.LanguageActivity
import java.io.File
import java.security.cert.X509Certificate
import logging.Log2
import net.SecureConnection
import provider.ModelProvider
import serialization.PolymorphicSerializer
import serialutil.SerialUtils
import viewmodel.InitializerFactory
import viewmodel.ModelInitializer
import views.ViewFinder

/**
 * Dispatches on kind, and target's type depends on kind. A kind paired with the wrong target fails
 * with ClassCastException at the first cast.
 */
class ScreenBinder(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The absolute path is the key, so File objects for the same path collide even
                // when they are distinct instances.
                val file = (target as DataStoreHolder).fileProvider.invoke() as File
                val absolutePath = file.absolutePath
                // Only one store may be active per file at a time.
                synchronized(DataStoreHolder.activeFilesLock) {
                    val activeFiles = DataStoreHolder.activeFiles
                    // A second claim on a path already in the set throws. The path is never added
                    // twice.
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }
            1 -> {
                val owner = target as s0_2
                // The factory gets a single initializer, for n0_2, which is the same class
                // requested by the fixed key below.
                val initializers = ArrayList<ModelInitializer>()
                initializers.add(ModelInitializer(n0_2::class.java))
                val factory = InitializerFactory(*initializers.toTypedArray())
                // The key is constant, so every call with the same owner asks the provider for the
                // same entry.
                return ModelProvider(owner, factory)
                    .get("androidx.lifecycle.internal.SavedStateHandlesVM", n0_2::class.java)
            }
            2 -> {
                // No parent is passed, so the root's layout_ attributes are not turned into layout
                // params here. The binding's root is this detached view.
                val view = (target as AboutActivity).layoutInflater.inflate(R.layout.activity_about, null, false)
                // missingId must name the view whose lookup failed. Here the start value covers a
                // missing btn_term, and each else branch or pre-set covers the rest.
                var missingId = R.id.btn_term
                val btnClose = ViewFinder.findChild(view, R.id.btn_close) as AppCompatImageView?
                if (btnClose != null) {
                    val btnPrivacyPolicy = ViewFinder.findChild(view, R.id.btn_privacy_policy) as AppCompatTextView?
                    if (btnPrivacyPolicy != null) {
                        val btnShare = ViewFinder.findChild(view, R.id.btn_share) as AppCompatTextView?
                        if (btnShare != null) {
                            val btnTerm = ViewFinder.findChild(view, R.id.btn_term) as AppCompatTextView?
                            if (btnTerm != null) {
                                missingId = R.id.iv_logo
                                val ivLogo = ViewFinder.findChild(view, R.id.iv_logo) as AppCompatImageView?
                                if (ivLogo != null) {
                                    missingId = R.id.tv_version
                                    val tvVersion = ViewFinder.findChild(view, R.id.tv_version) as AppCompatTextView?
                                    if (tvVersion != null) {
                                        missingId = R.id.vg_content
                                        // vg_content is required even though the binding does not
                                        // keep it.
                                        if ((ViewFinder.findChild(view, R.id.vg_content) as LinearLayoutCompat?) != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws ClassCastException.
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
                // getResourceName gives the full "package:type/entry" name, so the message points
                // at the exact layout id.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            3 -> {
                val view = (target as PaywallActivity).layoutInflater.inflate(R.layout.activity_paywall, null, false)
                // The start value covers a missing tv_title. It is switched to txt_sub_term only
                // after tv_title is found.
                var missingId = R.id.tv_title
                val btnClose = ViewFinder.findChild(view, R.id.btn_close) as AppCompatImageView?
                if (btnClose != null) {
                    val btnContinue = ViewFinder.findChild(view, R.id.btn_continue) as AppCompatTextView?
                    if (btnContinue != null) {
                        val btnPrivacy = ViewFinder.findChild(view, R.id.btn_privacy) as AppCompatTextView?
                        if (btnPrivacy != null) {
                            val btnRestorePurchases = ViewFinder.findChild(view, R.id.btn_restore_purchases) as AppCompatTextView?
                            if (btnRestorePurchases != null) {
                                val btnTerm = ViewFinder.findChild(view, R.id.btn_term) as AppCompatTextView?
                                if (btnTerm != null) {
                                    val cvNodes = ViewFinder.findChild(view, R.id.cv_nodes) as FrameLayout?
                                    if (cvNodes != null) {
                                        val cvRemoveAds = ViewFinder.findChild(view, R.id.cv_remove_ads) as FrameLayout?
                                        if (cvRemoveAds != null) {
                                            // nested_scroll, tv_title and txt_sub_term are checked
                                            // but not kept. A layout without them still fails
                                            // here.
                                            if ((ViewFinder.findChild(view, R.id.nested_scroll) as NestedScrollView?) != null) {
                                                val pbRestoring = ViewFinder.findChild(view, R.id.pb_restoring) as ProgressBar?
                                                if (pbRestoring != null) {
                                                    val rvProducts = ViewFinder.findChild(view, R.id.rv_products) as RecyclerView?
                                                    if (rvProducts != null) {
                                                        if ((ViewFinder.findChild(view, R.id.tv_title) as AppCompatTextView?) != null) {
                                                            missingId = R.id.txt_sub_term
                                                            if ((ViewFinder.findChild(view, R.id.txt_sub_term) as TextView?) != null) {
                                                                // Lookups run in a fixed order, so only the first
                                                                // absent view is reported even if several are
                                                                // missing.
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
                // The start value covers the last check, tv_title. Every earlier miss overwrites
                // it in its else branch.
                var missingId = R.id.tv_title
                val btnBack = ViewFinder.findChild(view, R.id.btn_back) as AppCompatImageView?
                if (btnBack != null) {
                    // Both cards must exist though the binding keeps neither.
                    if ((ViewFinder.findChild(view, R.id.card_connected_node) as CardView?) != null) {
                        if ((ViewFinder.findChild(view, R.id.card_connected_time) as CardView?) != null) {
                            val flAdsContainer = ViewFinder.findChild(view, R.id.fl_ads_container) as FrameLayout?
                            if (flAdsContainer != null) {
                                val ivConnectedNodeIcon = ViewFinder.findChild(view, R.id.iv_connected_node_icon) as AppCompatImageView?
                                if (ivConnectedNodeIcon != null) {
                                    val tvConnectedNodeName = ViewFinder.findChild(view, R.id.tv_connected_node_name) as AppCompatTextView?
                                    if (tvConnectedNodeName != null) {
                                        val tvConnectedTime = ViewFinder.findChild(view, R.id.tv_connected_time) as AppCompatTextView?
                                        if (tvConnectedTime != null) {
                                            // tv_connected_time_str and tv_title are required but
                                            // not passed on.
                                            if ((ViewFinder.findChild(view, R.id.tv_connected_time_str) as AppCompatTextView?) != null) {
                                                if ((ViewFinder.findChild(view, R.id.tv_title) as AppCompatTextView?) != null) {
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
                // Unlike the other layouts, missingId is set before each lookup, so no else
                // branches are needed. The value standing when the chain breaks is the id that
                // failed.
                var missingId = R.id.bottom_progress_bar
                if ((ViewFinder.findChild(view, R.id.bottom_progress_bar) as ProgressBar?) != null) {
                    missingId = R.id.btn_disagree
                    val btnDisagree = ViewFinder.findChild(view, R.id.btn_disagree) as AppCompatImageView?
                    if (btnDisagree != null) {
                        missingId = R.id.btn_for_details
                        if ((ViewFinder.findChild(view, R.id.btn_for_details) as AppCompatTextView?) != null) {
                            missingId = R.id.btn_privacy_agree
                            val btnPrivacyAgree = ViewFinder.findChild(view, R.id.btn_privacy_agree) as AppCompatTextView?
                            if (btnPrivacyAgree != null) {
                                missingId = R.id.btn_to_gp
                                val btnToGp = ViewFinder.findChild(view, R.id.btn_to_gp) as TextView?
                                if (btnToGp != null) {
                                    missingId = R.id.btn_to_telegram
                                    val btnToTelegram = ViewFinder.findChild(view, R.id.btn_to_telegram) as TextView?
                                    if (btnToTelegram != null) {
                                        missingId = R.id.iv_map
                                        if ((ViewFinder.findChild(view, R.id.iv_map) as AppCompatImageView?) != null) {
                                            missingId = R.id.loading_group
                                            val loadingGroup = ViewFinder.findChild(view, R.id.loading_group) as Group?
                                            if (loadingGroup != null) {
                                                missingId = R.id.pb_loading
                                                val pbLoading = ViewFinder.findChild(view, R.id.pb_loading) as ProgressBar?
                                                if (pbLoading != null) {
                                                    missingId = R.id.privacy_bottom_layout
                                                    val privacyBottomLayout = ViewFinder.findChild(view, R.id.privacy_bottom_layout) as FrameLayout?
                                                    if (privacyBottomLayout != null) {
                                                        missingId = R.id.privacy_content_layout
                                                        // privacy_content_layout, iv_map, btn_for_details,
                                                        // tv_app_name and tv_privacy_title are checked but
                                                        // not bound.
                                                        if ((ViewFinder.findChild(view, R.id.privacy_content_layout) as NestedScrollView?) != null) {
                                                            missingId = R.id.privacy_group
                                                            val privacyGroup = ViewFinder.findChild(view, R.id.privacy_group) as Group?
                                                            if (privacyGroup != null) {
                                                                missingId = R.id.tv_app_name
                                                                if ((ViewFinder.findChild(view, R.id.tv_app_name) as AppCompatTextView?) != null) {
                                                                    missingId = R.id.tv_loading
                                                                    val tvLoading = ViewFinder.findChild(view, R.id.tv_loading) as AppCompatTextView?
                                                                    if (tvLoading != null) {
                                                                        missingId = R.id.tv_privacy_title
                                                                        if ((ViewFinder.findChild(view, R.id.tv_privacy_title) as AppCompatTextView?) != null) {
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
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            6 -> {
                // The click work lives in onClick. Unit is returned because invoke must return a
                // value.
                onClick()
                return Unit
            }
            7 -> {
                onClick()
                return Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                return AdCoroutines.fromArray(target as Array<Any?>)
            }
            9 -> {
                val serializer = target as PolymorphicSerializer<*>
                // A descriptor with the fixed name, open polymorphic kind and no element
                // descriptors, shared in shape by every base class.
                val descriptor = SerialUtils.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenPolymorphicKind,
                    arrayOf<Descriptor>(),
                    BuilderAction(14, serializer)
                )
                val baseClass = serializer.baseClass
                // Pairing with baseClass keeps descriptors for different base classes apart even
                // though the inner descriptor has the same name.
                return ContextualDescriptor(descriptor, baseClass)
            }
            10 -> {
                val descriptor = target as DescriptorImpl
                // The hash covers the descriptor together with its parameters, so descriptors with
                // different parameters can hash differently.
                return SerialUtils.hashCodeOf(descriptor, descriptor.parameters)
            }
            11 -> return resolveList()
            else -> return resolveList()
        }
    }

    fun resolveList(): List<*> {
        when (kind) {
            // kind 11 hands back target unchanged. No copy is made and no element is checked.
            11 -> return target as List<*>
            else -> {
                // A connection without a handshake throws NullPointerException here rather than
                // returning an empty list.
                val handshake = (target as SecureConnection).handshake!!
                // Every certificate must be X.509. Any other type throws ClassCastException and no
                // partial list is returned.
                return handshake.certificates().map { it as X509Certificate }
            }
        }
    }

    fun onClick() {
        when (kind) {
            6 -> {
                val dialog = target as DisconnectDialog
                val onConfirm = dialog.onConfirm
                // onConfirm is optional. Without it the click only dismisses the dialog.
                if (onConfirm != null) {
                    onConfirm.invoke()
                }
                // The dialog is dismissed whether or not onConfirm ran. If onConfirm throws, it
                // stays open.
                dialog.dismissDialog(false, false)
            }
            else -> {
                // Every non-6 kind that reaches onClick is treated as the language screen, so
                // target must be a LanguageActivity.
                Log2.getInstance().log("lang click")
                val languageActivity = target as LanguageActivity
                // Opened from settings, the screen closes without saving. From anywhere else the
                // chosen language is saved before exit.
                if (languageActivity.actionFrom == "action_from_settings") {
                    languageActivity.finish()
                } else {
                    languageActivity.saveLanguageAndExit()
                }
            }
        }
    }
}
