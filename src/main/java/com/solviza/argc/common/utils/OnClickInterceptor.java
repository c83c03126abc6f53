/*
 * Single-method callback that takes a View and returns a boolean decision.
 */
package com.solviza.argc.common.utils;

import android.view.View;

public interface OnClickInterceptor {

    boolean intercept(View v);

}
