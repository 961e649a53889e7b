package se.ur.android_player.utils.playservices

/**
 * A result object for Play Services availability.
 */
sealed class PlayServicesResult {
    object Available : PlayServicesResult()
    /**
     * errorCode is not kept; only the message derived from it is.
     */
    class NotAvailable(errorCode: Int, val userResolvable: Boolean) : PlayServicesResult() {
        val message = PlayServicesUnavailableMessage(errorCode)
    }
}
