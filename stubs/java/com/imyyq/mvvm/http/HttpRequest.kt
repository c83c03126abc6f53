// Stand-in for com.imyyq.mvvm.http.HttpRequest of the MVVMArchitecture library (not served):
// only the members the app calls, handing on to Retrofit and OkHttp.
package com.imyyq.mvvm.http

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.Feature
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type
import java.net.CookieHandler
import java.net.CookieManager
import java.util.concurrent.TimeUnit

object HttpRequest {

    /** When set, this system property replaces the base URL the app sets (e.g. a server on this machine). */
    const val BASE_URL_PROPERTY = "travel.baseUrl"

    @JvmStatic
    var mDefaultBaseUrl: String = ""

    /** Cookies the server sets (its session on sign-in) go back with later calls; kept in the process-wide CookieHandler. */
    private val cookieJar by lazy { JavaNetCookieJar(CookieHandler.getDefault() ?: CookieManager().also { CookieHandler.setDefault(it) }) }

    private val services = HashMap<Class<*>, Any>()
    private var retrofit: Retrofit? = null
    private var retrofitUrl: String? = null

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(cls: Class<T>): T = synchronized(this) {
        val url = System.getProperty(BASE_URL_PROPERTY) ?: mDefaultBaseUrl
        if (retrofit == null || retrofitUrl != url) {
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .client(OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build())
                .addConverterFactory(FastJsonConverterFactory)
                .build()
            retrofitUrl = url
            services.clear()
        }
        services.getOrPut(cls) { retrofit!!.create(cls) as Any } as T
    }

    /**
     * Fills the declared return type (its private fields too) from the JSON body. When "data" has
     * another shape than declared, the envelope is still read without it; a body that is no JSON
     * object fails the request with an IOException.
     */
    private object FastJsonConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
            body.use {
                val text = it.string()
                try {
                    JSON.parseObject<Any?>(text, type, Feature.SupportNonPublicField)
                } catch (e: JSONException) {
                    val obj = try { JSON.parse(text) as? JSONObject } catch (e2: JSONException) { null }
                        ?: throw IOException("response is not a JSON object", e)
                    obj.remove("data")
                    try {
                        JSON.parseObject<Any?>(obj.toJSONString(), type, Feature.SupportNonPublicField)
                    } catch (e3: JSONException) {
                        throw IOException("response does not fit $type", e3)
                    }
                }
            }
        }
    }
}
