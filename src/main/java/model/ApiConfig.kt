package model

/** The API bootstrap: the hosts of the ad reports and of the config server. */
data class ApiConfig(
    val adHost: String? = null,
    val configHost: String? = null,
)
