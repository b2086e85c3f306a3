package v2raycore

/** The running VPN service, as the VPN core's callbacks reach it. */
interface ServiceControl {
    /** Sets up the VPN interface once the core runs. */
    fun startService()

    /** Takes the VPN down; a forced stop also ends the service. */
    fun stopService(isForced: Boolean)
}
