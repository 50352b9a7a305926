/*
 * OkHttp interceptor that copies each request with its Authorization header set to the token
 * exactly as given, replacing any earlier value.
 */
package app.client.network

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the token as each request's Authorization header. */
class AuthInterceptor(private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", token).build())
}
