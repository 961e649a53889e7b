/*
 * Converts Cast reason codes and status codes into readable names for the session manager's log
 * messages. Reason codes map one by one, while status codes are first sorted into numeric ranges
 * and then named either individually or by their range.
 */
package se.ur.android_player.mediaplayer.chromecast

import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.common.api.CommonStatusCodes

/**
 * Codes 1 to 10 get names; 0, which callers pass when no CastContext exists, and every other value
 * give UNKNOWN_REASON.
 */
fun getReasonCodeName(code: Int) = when (code) {
    1 -> "CAST_INTERNAL_ERROR"
    2 -> "CASTING_STOPPED"
    3 -> "RECEIVER_APP_NOT_RUNNING"
    4 -> "SESSION_START_FAILED"
    5 -> "SESSION_RESUME_FAILED"
    6 -> "CAST_SOCKET_ERROR"
    7 -> "CAST_TIMEOUT"
    8 -> "NETWORK_ERROR"
    9 -> "CASTING_ROUTE_CHANGED"
    10 -> "APPLICATION_LAUNCH_ERROR"
    else -> "UNKNOWN_REASON"
}

/**
 * Ranges are tried from top to bottom and none overlap, so each code lands in at most one; for
 * example, 2105 gives "Media control channel status code 2105", while a code in a gap, such as
 * 2075, reaches the last branch and gives "Unknown cast status code 2075".
 */
fun getStatusCodeName(statusCode: Int) = when (statusCode) {

    in (-999..999) -> {
        // Codes from -999 to 999 use four fixed names and otherwise defer to
        // CommonStatusCodes.getStatusCodeString.
        when (statusCode) {
            CommonStatusCodes.SUCCESS -> "SUCCESS"
            CommonStatusCodes.NETWORK_ERROR -> "NETWORK_ERROR"
            CommonStatusCodes.INTERRUPTED -> "INTERRUPTED"
            CommonStatusCodes.TIMEOUT -> "TIMEOUT"
            else -> CommonStatusCodes.getStatusCodeString(statusCode)
        }
    }
    in (2000..2049) -> {
        // Only this range names single cast codes; any other value in it gives "Common cast status
        // code" followed by the number.
        when (statusCode) {
            CastStatusCodes.AUTHENTICATION_FAILED -> "AUTHENTICATION_FAILED"
            CastStatusCodes.INVALID_REQUEST -> "INVALID_REQUEST"
            CastStatusCodes.CANCELED -> "CANCELED"
            CastStatusCodes.NOT_ALLOWED -> "NOT_ALLOWED"
            CastStatusCodes.APPLICATION_NOT_FOUND -> "APPLICATION_NOT_FOUND"
            CastStatusCodes.APPLICATION_NOT_RUNNING -> "APPLICATION_NOT_RUNNING"
            CastStatusCodes.MESSAGE_TOO_LARGE -> "MESSAGE_TOO_LARGE"
            CastStatusCodes.MESSAGE_SEND_BUFFER_TOO_FULL -> "MESSAGE_SEND_BUFFER_TOO_FULL"
            2015 -> "TCP_PROBER_FAIL_TO_VERIFY_DEVICE"
            else -> "Common cast status code ${statusCode}"
        }
    }
    in (2050..2059) -> {
        "Cast controller status code ${statusCode}"
    }
    in (2100..2109) -> {
        "Media control channel status code ${statusCode}"
    }
    in (2150..2169) -> {
        "Cast session status code ${statusCode}"
    }
    in (2200..2219) -> {
        "Cast remote display status code ${statusCode}"
    }
    in (2250..2299) -> {
        "Cast socket status code ${statusCode}"
    }
    in (2300..2309) -> {
        "Cast service status code ${statusCode}"
    }
    in (2310..2319) -> {
        "Endpoint switch status code ${statusCode}"
    }
    in (2350..2359) -> {
        "Cast multizone device status code ${statusCode}"
    }
    in (2400..2419) -> {
        "Cast relay casting status code ${statusCode}"
    }
    in (2420..2439) -> {
        "Remote connection status code ${statusCode}"
    }
    in (2450..2469) -> {
        "Cast nearby casting status code ${statusCode}"
    }
    in (2470..2479) -> {
        "Cast application status code ${statusCode}"
    }
    in (2490..2499) -> {
        "Cast media loading status code ${statusCode}"
    }
    else -> {
        "Unknown cast status code ${statusCode}"
    }
}
