package se.ur.android_player.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The application interceptor of the API client. The content API is open and takes no
 * credentials, so the request is passed on as it is.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
