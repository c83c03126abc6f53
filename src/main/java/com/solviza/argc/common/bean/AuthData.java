/*
 * Response bean that carries a token on top of ApiResponse<Void>.
 */
package com.solviza.argc.common.bean;

import com.solviza.argc.http.ApiResponse;

public class AuthData extends ApiResponse<Void> {

    public String token;

}
