package base

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.tasks.LocaleStore

/** The base of the app's screens: in the app's language, with a main-looper handler that screens post to. */
open class BaseActivity : AppCompatActivity() {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleStore.wrap(newBase))
    }
}
