/*
 * Adds every entry of the header map given at construction to each outgoing request, then passes
 * the rebuilt request down the chain and returns its response.
 */
package com.yc.travel.http.interceptor

import androidx.collection.ArrayMap
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor constructor(private val headers: ArrayMap<String, String>) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        if (!headers.isEmpty()) {
            for ((key, value) in headers) {
                // addHeader appends rather than replaces, so a name the request already carries
                // ends up with both values.
                builder.addHeader(key, value)
            }
        }
        return chain.proceed(builder.build())
    }
}
