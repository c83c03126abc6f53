/*
 * Defines how a web view's file-chooser request is handled; the answer goes back through the
 * supplied value callback.
 */
package com.solviza.argc.common.view.webhelp;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

public interface IFileChooser {

	void onSelect(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
