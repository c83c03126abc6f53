/*
 * Declares a Retrofit GET call to /m/common/dict/dicts that sends the dictionary category as the
 * type query parameter and returns a wrapped list of Dict entries.
 */
package com.solviza.argc.common.service;

import com.solviza.argc.common.bean.Dict;
import com.solviza.argc.http.ApiResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DictService {
    /**
     * 获取字典表
     * @param type 字典类别名
     */
    @GET("/m/common/dict/dicts")
    Call<ApiResponse<List<Dict>>> getDictData(@Query("type") String type);
}
