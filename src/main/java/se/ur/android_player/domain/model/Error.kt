/*
 * Sealed IOException hierarchy whose message is the cause's toString(), or null without a cause,
 * as in every concrete subclass here. Each error is retryable unless it overrides isRetryable; the
 * product and no-result errors return false. RequestError.create logs the throwable and picks
 * ConnectionError or InternalError. A mutable errorMessage can carry a title and text.
 */
package se.ur.android_player.domain.model

import timber.log.Timber
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

sealed class Error(
    cause: Throwable?
) : IOException(cause?.toString(), cause) {

    class StreamingError(val code: Int) : Error(null)

    class NonFatalError : Error(null)

    class RestrictedProductError(val productType: ProductIdentifier.ProductType) : Error(null) {
        override fun isRetryable(): Boolean {
            return false
        }
    }

    class NoProductError : Error(null) {
        override fun isRetryable(): Boolean {
            return false
        }
    }

    @Deprecated("")
    class NoResultError() : Error(null) {
        override fun isRetryable(): Boolean {
            return false
        }

        constructor(title: String, description: String) : this() {
            errorMessage = ErrorMessage(title, description)
        }
    }

    abstract class RequestError(cause: Throwable?) : Error(cause) {
        class InternalError : RequestError(null)
        class ConnectionError : RequestError(null)

        companion object {
            @JvmStatic
            fun create(operation: String?, error: Throwable): RequestError {
                Timber.d(error, operation)
                // ConnectException, UnknownHostException and InterruptedIOException, which
                // includes SocketTimeoutException, count as connection failures; the throwable is
                // only logged, never kept as the cause.
                return if (error is ConnectException ||
                    error is UnknownHostException ||
                    error is InterruptedIOException
                ) {
                    ConnectionError()
                } else {
                    InternalError()
                }
            }
        }
    }

    private val retryable = true
    var errorMessage: ErrorMessage? = null

    open fun isRetryable(): Boolean {
        return retryable
    }
}
