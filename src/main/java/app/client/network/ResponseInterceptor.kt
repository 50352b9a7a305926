/*
 * OkHttp interceptor that passes every response on unchanged; a code outside 200 to 299 is logged
 * with the request's method and URL.
 */
package app.client.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each answer that is not a success. */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            Log.d("Network", "${response.code()} ${response.request().method()} ${response.request().url()}")
        }
        return response
    }
}
