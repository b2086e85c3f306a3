package launch

import android.content.Context
import android.content.Intent
import free.vpn.unlimited.fast.MainActivity

/** How MainActivity is launched: on top of the screens below it, which close (MainActivity's companion). */
open class LaunchSpec {
    fun launch(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
