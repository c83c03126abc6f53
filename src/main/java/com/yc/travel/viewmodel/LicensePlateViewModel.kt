/*
 * Binds a vehicle number and the given coordinates to the account through the API. On success it
 * records the login flag and switches to MainActivity.
 */
package com.yc.travel.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.special.core.utils.SPUtils
import com.imyyq.mvvm.http.HttpRequest
import com.special.core.viewmodel.BaseViewModel
import com.yc.travel.MainActivity
import com.yc.travel.api.ApiService
import com.yc.travel.utils.startActivityForFinishAll

class LicensePlateViewModel : BaseViewModel() {

    private val api = HttpRequest.getService(ApiService::class.java)

    /**
     * 绑定车牌号
     */
    fun boundVehicle(number:String?,lat: Double?,lng: Double?){
        // A request error shows its own message, while a response with a code other than 200 shows
        // the server's msg field instead.
        launch({api.boundVehicle(number, lat, lng)},error = { errorCode, errorMsg ->
            ToastUtils.showShort(errorMsg)
        }){
            when(it.code){
                200->{

                    // The login flag is written before the activity switch, so it is already
                    // stored when MainActivity is started.
                    SPUtils.getInstance().put("IS_LOGIN", true)
                    startActivityForFinishAll(MainActivity::class.java)
                }
                else->{
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }
}
