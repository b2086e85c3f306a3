package model

/** The city list answer: code 0 with the cities in data, or another code (429: too many requests) with a message. */
data class NodeResponse(
    val code: Int = 0,
    val message: String? = null,
    val data: List<SectionItem>? = null,
)
