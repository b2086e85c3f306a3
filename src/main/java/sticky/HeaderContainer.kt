package sticky

import android.content.Context
import android.widget.FrameLayout

/** Holds the one header that sticks on top of the list. */
class HeaderContainer(context: Context) : FrameLayout(context)
