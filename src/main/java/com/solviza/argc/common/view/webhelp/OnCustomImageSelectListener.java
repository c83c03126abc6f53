/*
 * Lets a caller replace the built-in gallery and camera pickers; each method reports back through
 * the given result listener.
 */
package com.solviza.argc.common.view.webhelp;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;

public interface OnCustomImageSelectListener {
	void onGallery(Activity activity,boolean isMulti,OnResultCallbackListener<LocalMedia> callbackListener);

	void onCamera(Activity activity,OnResultCallbackListener<LocalMedia> callbackListener);
}
