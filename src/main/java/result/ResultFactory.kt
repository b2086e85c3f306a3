package result

import network.HttpException

/** Failed results carry an HttpException with the server's code and message. */
object ResultFactory {
    fun failure(code: Int, message: String): Result<Nothing> = Result.failure(HttpException(code, message))
}
