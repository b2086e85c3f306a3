/*
 * A no-argument function whose result depends on kind; target is its single input, and each branch
 * casts it to the type that branch needs. Kind 0 claims a DataStore file path, kind 1 fetches a
 * view model for an owner, kinds 9 and 10 build and hash serial descriptors, and kind 8 converts
 * an array. Kind 11 and every unknown kind go through resolveList, which switches on kind again:
 * kind 11 returns target as a list, and the rest read the certificates of a secure connection's
 * handshake.
 */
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
 * The kinds of ScreenBinder that R8 merged in from libraries (DataStore, lifecycle ViewModel, kotlinx.serialization,
 * OkHttp). The app does not use them; they are kept out of the build.
 */
class ScreenBinderLibrary(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The path goes into activeFiles under activeFilesLock before the file is
                // returned. A second claim on the same absolute path throws IllegalStateException
                // instead of sharing the file. Nothing here removes the path, so once claimed it
                // stays claimed.
                val file = (target as DataStoreHolder).fileProvider.invoke() as File
                val absolutePath = file.absolutePath
                // Only one store may be active per file at a time.
                synchronized(DataStoreHolder.activeFilesLock) {
                    val activeFiles = DataStoreHolder.activeFiles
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
                val initializers = ArrayList<ModelInitializer>()
                // The factory holds a single initializer. The provider is asked for the model
                // stored under the fixed SavedStateHandlesVM key, typed as n0_2.
                initializers.add(ModelInitializer(n0_2::class.java))
                val factory = InitializerFactory(*initializers.toTypedArray())
                return ModelProvider(owner, factory)
                    .get("androidx.lifecycle.internal.SavedStateHandlesVM", n0_2::class.java)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                return AdCoroutines.fromArray(target as Array<Any?>)
            }
            9 -> {
                val serializer = target as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor with no type parameters, whose elements
                // come from BuilderAction kind 14. It is then wrapped in a ContextualDescriptor
                // with the serializer's base class.
                val descriptor = SerialUtils.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenPolymorphicKind,
                    arrayOf<Descriptor>(),
                    BuilderAction(14, serializer)
                )
                val baseClass = serializer.baseClass
                return ContextualDescriptor(descriptor, baseClass)
            }
            10 -> {
                val descriptor = target as DescriptorImpl
                // The hash covers the descriptor together with its parameters, so two descriptors
                // with different parameters can hash differently.
                return SerialUtils.hashCodeOf(descriptor, descriptor.parameters)
            }
            11 -> return resolveList()
            else -> return resolveList()
        }
    }

    fun resolveList(): List<*> {
        when (kind) {
            11 -> return target as List<*>
            else -> {
                // The !! throws NullPointerException when the connection has no handshake. Each
                // certificate is cast to X509Certificate, so a certificate of any other type
                // throws ClassCastException.
                val handshake = (target as SecureConnection).handshake!!
                return handshake.certificates().map { it as X509Certificate }
            }
        }
    }

}
