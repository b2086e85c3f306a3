package app.ui

/** The row that leads the VIP section of the node list, as DefaultHolder leads the normal one. */
object VipHeader
