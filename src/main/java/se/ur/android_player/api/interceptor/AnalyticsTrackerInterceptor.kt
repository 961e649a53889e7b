/*
 * Passes each API request on unchanged and reports failures to ErrorAnalyticsTracker. Each report
 * is tagged with the request path and a connection label read from ConnectivityManager at that
 * moment.
 */
package se.ur.android_player.api.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import se.ur.android_player.statistics.events.interaction.ApiErrorEvent
import se.ur.android_player.statistics.interfaces.ErrorAnalyticsTracker

/**
 * Reports failed API calls: an error status as its code, a request that fails to complete as
 * code 0, each with the device's connection state at that moment.
 */
class AnalyticsTrackerInterceptor(
    private val context: Context,
    private val errorAnalyticsTracker: ErrorAnalyticsTracker,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception passes up without a report.
            errorAnalyticsTracker.trackApiError(
                ApiErrorEvent("${request.url.encodedPath}: ${e.message}", 0, connectionState())
            )
            // Rethrown so the caller still sees the failure after it has been reported.
            throw e
        }
        // isSuccessful covers only codes 200 to 299, so any other code that reaches here is
        // reported, and the response is still returned for the caller to handle.
        if (!response.isSuccessful) {
            errorAnalyticsTracker.trackApiError(
                ApiErrorEvent("${request.url.encodedPath}: ${response.message}", response.code, connectionState())
            )
        }
        return response
    }

    private fun connectionState(): String {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // Both a missing ConnectivityManager and no active network give null capabilities, which
        // map to "disconnected".
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        return when {
            capabilities == null -> "disconnected"
            // Wi-Fi is checked before cellular, so a network with both transports reports "wifi".
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "connected"
        }
    }
}
