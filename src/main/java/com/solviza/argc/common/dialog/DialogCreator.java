/*
 * Central entry point for creating loading dialogs. A static proxy, if set, builds them; otherwise
 * the library's LoadingDialog is used.
 */
package com.solviza.argc.common.dialog;

import android.app.Dialog;
import android.content.Context;

public class DialogCreator {
    /**
     * Static, so one proxy applies to every caller in the process; setting null restores the
     * default.
     */
    private static IDialogCreator sProxy;

    public static void setProxy(IDialogCreator proxy) {
        sProxy = proxy;
    }

    public static Dialog createLoadingDialog(Context context) {
        if (null == sProxy) {
            return new LoadingDialog(context);
        }
        return sProxy.createLoadingDialog(context);
    }

}
