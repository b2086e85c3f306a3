package model

/** One city of the city list (`/v/citys_new`): its id, place, whether it is premium, the URL pinged and the ping. */
data class SectionItem(
    val id: Int = 0,
    val country: String = "",
    val city: String = "",
    val premium: Boolean = false,
    var delay: Int = 0,
    val testUrl: String = "",
)
