package model

/** One VPN node of a city (`/v/node`): its name and protocol, and the server the core connects to. */
data class ServerNode(
    val name: String? = null,
    val protocol: String? = null,
    val address: String? = null,
    val port: Int = 0,
    val id: String? = null,
)
