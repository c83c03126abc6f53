package com.solviza.argc.common.view.webhelp;

import java.util.List;

public interface OnResultCallbackListener<T> {
	/**
	 * Return result LocalMedia
	 */
	void onResult(List<T> result);

	/**
	 * Return Cancel Callback
	 */
	void onCancel();
}
