/*
 * Declares the Retrofit HTTP API. Most methods are suspend functions that return BaseResponse
 * wrapping BaseEntity of the payload type. Two methods, onLogout and callNotifyBluetooth, return a
 * Call that the caller must execute or enqueue. Methods marked FormUrlEncoded send their arguments
 * as form fields, and Retrofit leaves out any field whose value is null. Paths from ApiUrl have no
 * leading slash, so Retrofit appends them to the base URL's path. The literal paths that start
 * with a slash are resolved from the host root instead.
 */
package com.yc.travel.api

import com.yc.travel.bean.BaseEntity
import com.yc.travel.bean.BaseResponse
import com.yc.travel.bean.BootPage
import com.yc.travel.bean.Language
import com.yc.travel.bean.Notice

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    /**
     * 绑定车服
     */
    @FormUrlEncoded
    @POST(ApiUrl.BOUND_VEHICLE)
    suspend fun boundVehicle(
        @Field("number") number: String?,
        @Field("lat") lat: Double?,
        @Field("lng") lng: Double?
    )
            : BaseResponse<BaseEntity<Any>>

    /**
     * 用户协议
     */
    @POST(ApiUrl.USER_AGREEMENT)
    suspend fun userPrivacy()
            : BaseResponse<BaseEntity<String>>

    /**
     * 隐私协议
     */
    @POST(ApiUrl.PRIVACY_AGREEMENT)
    suspend fun privacyPolicy()
            : BaseResponse<BaseEntity<String>>

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST(ApiUrl.VERIFICATION_CODE)
    suspend fun getVerificationCode(
        @Field("phone") phone: String?,
        @Field("numberSet") numberSet: String?,
    )
            : BaseResponse<BaseEntity<Any>>

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST(ApiUrl.LOGIN)
    suspend fun login(
        @Field("phone") phone: String?,
        @Field("password") password: String?,
        @Field("token") token: String,
        @Field("type") type: String,
    )
            : BaseResponse<BaseEntity<Any>>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST(ApiUrl.REGISTER)
    suspend fun register(
        @Field("phone") phone: String?,
        @Field("captcha") captcha: String?,
        @Field("password") password: String?,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("token") token: String,
        @Field("type") type: String,
    )
            : BaseResponse<BaseEntity<Any>>


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST(ApiUrl.RESET_PWD)
    suspend fun resetPwd(
        @Field("phone") phone: String?,
        @Field("captcha") captcha: String?,
        @Field("password") password: String?,
    )
            : BaseResponse<BaseEntity<Any>>

    /**
     * 获取启动页
     */
    @POST(ApiUrl.GET_BOOT_PAGE)
    suspend fun getBanner()
            : BaseResponse<BaseEntity<MutableList<BootPage>>>

    /**
     * This method is not a suspend function and sends no form body. The request goes out only when
     * the returned Call is executed or enqueued.
     */
    @POST(ApiUrl.LOGOUT)
    fun onLogout(): Call<ResponseBody>

    /**
     * Sends the same token and type pair that login and register also carry as fields.
     */
    @FormUrlEncoded
    @POST(ApiUrl.SET_TOKEN)
    suspend fun setToken(
        @Field("token") token: String,
        @Field("type") type: String,
    ): BaseResponse<BaseEntity<Any>>

    /**
     * 消息推送
     */
    @POST(ApiUrl.GET_PUSH)
    suspend fun getPush()
            : BaseResponse<BaseEntity<Notice>>

    /**
     * 保存推送配置
     */
    @FormUrlEncoded
    @POST(ApiUrl.SAVE_PUSH)
    suspend fun savePush(
        @Field("push") push: String,
    )
            : BaseResponse<BaseEntity<Any>>

    /**
     * 语言配置
     */
    @POST("/flow/api/6258f3ea663fce2246185433")
    suspend fun getLanguageList(): BaseResponse<BaseEntity<MutableList<Language>>>

    /**
     * 语言包
     */
    @FormUrlEncoded
    @POST("/flow/api/62581401c9c76721e96333db")
    suspend fun getLanguagePackage(
        @Field("languageid") language_id: String?,
    ): BaseResponse<BaseEntity<MutableList<Language>>>


    /**
     * Each map entry becomes one form field, with its value converted to text. The HashMap type
     * does not allow null values.
     */
    @POST("/flow/api/628b6c88450cd52908663807")
    @FormUrlEncoded
    fun callNotifyBluetooth(@FieldMap map: HashMap<String, Any>): Call<ResponseBody>


    // 美区邮箱登录
    @POST(ApiUrl.US_EMAIL_LOGIN)
    @FormUrlEncoded
    suspend fun loginUsMail(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any?>
    ): BaseResponse<BaseEntity<Any>>

    // 美区邮箱验证码
    @POST(ApiUrl.US_MAIL_VERIFICATION_CODE)
    @FormUrlEncoded
    suspend fun getMailVerificationCode(
        @Field("email") email: String?
    ): BaseResponse<BaseEntity<Any>>


    // 美区手机登录
    @POST(ApiUrl.US_PHONE_LOGIN)
    @FormUrlEncoded
    suspend fun loginUsPhone(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any?>
    ): BaseResponse<BaseEntity<Any>>

}
