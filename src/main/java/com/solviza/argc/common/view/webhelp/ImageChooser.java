/*
 * Answers a web page's file-chooser request with images picked through ImageSelectActivity.
 * onSelect keeps the page's callback, decides between multi-select and camera-only capture, and
 * launches the activity with itself as the result listener. The activity later calls onResult or
 * onCancel, which hand the page either file URIs or null.
 */
package com.solviza.argc.common.view.webhelp;

import android.net.Uri;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ImageChooser implements IFileChooser,OnResultCallbackListener<LocalMedia> {
	private static final String IMAGE_MIME_TYPE = "image/*";

	public ImageChooser(OnCustomImageSelectListener selectListener) {
		this.selectListener=selectListener;
	}
	public ImageChooser(OnCustomImageSelectListener selectListener,boolean enableCrop) {
		this.selectListener=selectListener;
		this.enableCrop=enableCrop;
	}

	/**
	 * Crop is on unless a constructor turns it off.
	 */
	private boolean enableCrop = true;
	public ImageChooser(boolean enableCrop){
		this.enableCrop = enableCrop;
	}

	public ImageChooser() {
	}
	private ValueCallback<Uri[]> mFilePathCallback;
	private OnCustomImageSelectListener selectListener;

	@Override
	public void onSelect(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		mFilePathCallback = filePathCallback;
		boolean isMulti = false;
		boolean isCaptureOnly = false;
		if (fileChooserParams != null) {
			isMulti = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
			// accept type
			String[] acceptTypes = fileChooserParams.getAcceptTypes();
			isCaptureOnly = acceptTypes != null && acceptTypes.length > 0 && fileChooserParams.isCaptureEnabled() && Arrays.asList(acceptTypes).contains(IMAGE_MIME_TYPE);
		}
		// camera only when a single image capture is requested
		ImageSelectActivity.start(isMulti, !isMulti && isCaptureOnly, enableCrop, this, selectListener);

	}

	@Override
	public void onResult(List<LocalMedia> result) {
		if (mFilePathCallback != null) {
			// Each item becomes a file URI, using the cropped file when the item was cut and the
			// original path otherwise.
			Uri[] uris = Stream.of(result).map(
					(media) -> UriUtils.file2Uri(new File(media.isCut() ? media.getCutPath() : media.getPath()))).toArray(Uri[]::new);
			mFilePathCallback.onReceiveValue(uris);
		}
	}

	@Override
	public void onCancel() {
		if (mFilePathCallback != null) {
			mFilePathCallback.onReceiveValue(null);
		}
	}
}
