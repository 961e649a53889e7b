package se.ur.android_player.api.interceptor

import com.google.firebase.perf.FirebasePerformance
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Times each network request with a performance trace named by its method and path; the trace
 * stops when the response arrives or the request fails.
 */
class FirebasePerformanceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val trace = FirebasePerformance.startTrace("${request.method} ${request.url.encodedPath}")
        try {
            return chain.proceed(request)
        } finally {
            trace.stop()
        }
    }
}
