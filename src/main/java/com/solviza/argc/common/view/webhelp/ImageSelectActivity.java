/*
 * Runs one image-pick session. A static start method stores the result listener and an optional
 * custom picker in static fields, then launches the activity with its flags in the extras.
 * onCreate either opens the camera directly or shows a two-item dialog that leads to the camera or
 * the gallery. Each route uses the custom picker when one is set and PictureSelector otherwise;
 * PictureSelector's answer comes back through onActivityResult. A result goes through callResult
 * and a cancel through callCancel; both clear the static fields, notify the listener and finish
 * the activity.
 */
package com.solviza.argc.common.view.webhelp;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solviza.argc.common.aop.annotation.CheckPermission;
import com.solviza.argc.common.bean.PermissionResult;
import com.solviza.argc.common.dialog.OptionDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ImageSelectActivity extends AppCompatActivity {
	private static final String SEL_MULTI = "sel_multi";
	private static final String ONLY_CAMERA = "only_Camera";
	private static final String ENABLE_CROP = "enableCrop";

	/**
	 * Shared between the static start calls and the running instance, so only one pick session's
	 * listener is held at a time.
	 */
	public static OnResultCallbackListener<LocalMedia> listener;
	public static OnCustomImageSelectListener selectListener;
	private OptionDialog mOptionDialog;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onSelectInner();
	}

	private void onSelectInner() {
		boolean isCameraOnly = getIntent().getBooleanExtra(ONLY_CAMERA, false);
		// A missing extra leaves crop on, as happens with the start overloads that do not pass it.
		boolean enableCrop = getIntent().getBooleanExtra(ENABLE_CROP, true);
		if (isCameraOnly) {
			//直接进相机，不显示dialog
			navToCamera(enableCrop);
			return;
		}
		// The dialog is built once per instance; isMulti is read here and captured by the
		// selection lambda.
		if (mOptionDialog == null) {
			boolean isMulti = getIntent().getBooleanExtra(SEL_MULTI, false);
			mOptionDialog = new OptionDialog(this);
			mOptionDialog.setItems(Arrays.asList("拍照", "相册"));
			mOptionDialog.setOnItemSelectedListener((selection) -> {
				// Index 0 is the first item and opens the camera; any other index opens the
				// gallery.
				if (selection == 0) {
					navToCamera(enableCrop);
				} else {
					navToGallery(isMulti,enableCrop);
				}
			});
			// Dismissing the dialog counts as cancelling the whole pick.
			mOptionDialog.setOnCancelListener((dialog) -> callCancel());
		}
		mOptionDialog.show();
	}

	@CheckPermission(value = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	}, handleDeniedForever = false)
	public void navToGallery(boolean isMulti, boolean enableCrop) {
		// A custom picker replaces PictureSelector, and its answers are routed into callResult or
		// callCancel just like the built-in path.
		if (selectListener != null) {
			selectListener.onGallery(this, isMulti, new OnResultCallbackListener<LocalMedia>() {
				@Override
				public void onResult(List<LocalMedia> result) {
					callResult(result);
				}

				@Override
				public void onCancel() {
					callCancel();
				}
			});
		} else {
			PictureSelector.create(this)
					.openGallery(PictureMimeType.ofImage())
					.selectionMode(isMulti ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)//单选或多选
					.isGif(false)
					.compress(true)//是否压缩
					.compressSavePath(getFilesDir() + File.separator)
					.previewImage(true)
					.isCamera(false)//是否显示拍照按钮
					.imageEngine(GlideEngine.createGlideEngine())
					.enableCrop(enableCrop)//是否裁剪
					.hideBottomControls(false)//是否显示底部按钮组 false显示底部按钮组
					.forResult(PictureConfig.CHOOSE_REQUEST);
		}
	}

	/**
	 * Treats a permission denial as a cancel, so the listener still hears back and the activity
	 * finishes.
	 */
	public void onPermissionDenied(PermissionResult result) {
		callCancel();
	}

	@CheckPermission(value = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, handleDeniedForever = false)
	public void navToCamera(boolean enableCrop) {
		if (selectListener != null) {
			selectListener.onCamera(this, new OnResultCallbackListener<LocalMedia>() {
				@Override
				public void onResult(List<LocalMedia> result) {
					callResult(result);
				}

				@Override
				public void onCancel() {
					callCancel();
				}
			});
		} else {
			PictureSelector.create(this)
					.openCamera(PictureMimeType.ofImage())
					.imageEngine(GlideEngine.createGlideEngine())
					.compress(true)//是否压缩
					.compressSavePath(getFilesDir() + File.separator)
					.previewImage(true)
					.enableCrop(enableCrop)
					.hideBottomControls(false)//是否显示底部按钮组 false显示底部按钮组
					.forResult(PictureConfig.REQUEST_CAMERA);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On success only the two request codes used here are handled; any result that is not OK
		// is reported as a cancel.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case PictureConfig.CHOOSE_REQUEST:
				case PictureConfig.REQUEST_CAMERA:
					List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
					// An OK result that carries no media is also reported as a cancel.
					if (ObjectUtils.isEmpty(localMediaList)) {
						callCancel();
					} else {
						callResult(localMediaList);
					}
					break;
			}
		} else {
			callCancel();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	final void callCancel() {
		// The listener is copied and the static fields are cleared before notifying, so the
		// listener fires once and a start called from inside the callback keeps its new listeners.
		OnResultCallbackListener<LocalMedia> listener = ImageSelectActivity.listener;
		ImageSelectActivity.listener = null;
		selectListener = null;
		if (listener != null) {
			listener.onCancel();
		} else {
			// Without a listener, the outcome is set as the activity result instead.
			setResult(RESULT_CANCELED);
		}
		ActivityUtils.finishActivity(this, false);
	}

	final void callResult(List<LocalMedia> result) {
		OnResultCallbackListener<LocalMedia> listener = ImageSelectActivity.listener;
		ImageSelectActivity.listener = null;
		selectListener = null;
		if (listener != null) {
			listener.onResult(result);
		} else {
			setResult(RESULT_OK, PictureSelector.putIntentResult(result));
		}
		ActivityUtils.finishActivity(this, false);
	}

	/**
	 * This overload clears any custom picker and leaves out the camera-only and crop extras, which
	 * then read as false and true.
	 */
	public static void start(boolean isMulti, OnResultCallbackListener<LocalMedia> listener) {
		Bundle bundle = new Bundle();
		bundle.putBoolean(SEL_MULTI, isMulti);
		ImageSelectActivity.listener = listener;
		selectListener = null;
		ActivityUtils.startActivity(bundle, ImageSelectActivity.class);
	}

	public static void start(boolean isMulti, OnResultCallbackListener<LocalMedia> listener, OnCustomImageSelectListener onCustomImageSelectListener) {
		start(isMulti, false, listener, onCustomImageSelectListener);
	}

	/**
	 * Crop is not passed here, so it defaults to on.
	 */
	public static void start(boolean isMulti, boolean isCameraOnly, OnResultCallbackListener<LocalMedia> listener, OnCustomImageSelectListener onCustomImageSelectListener) {
		Bundle bundle = new Bundle();
		bundle.putBoolean(SEL_MULTI, isMulti);
		bundle.putBoolean(ONLY_CAMERA, isCameraOnly);
		ImageSelectActivity.listener = listener;
		ImageSelectActivity.selectListener = onCustomImageSelectListener;
		ActivityUtils.startActivity(bundle, ImageSelectActivity.class);
	}

	public static void start(boolean isMulti, boolean isCameraOnly, boolean enableCrop, OnResultCallbackListener<LocalMedia> listener, OnCustomImageSelectListener onCustomImageSelectListener) {
		Bundle bundle = new Bundle();
		bundle.putBoolean(SEL_MULTI, isMulti);
		bundle.putBoolean(ONLY_CAMERA, isCameraOnly);
		bundle.putBoolean(ENABLE_CROP, enableCrop);
		ImageSelectActivity.listener = listener;
		ImageSelectActivity.selectListener = onCustomImageSelectListener;
		ActivityUtils.startActivity(bundle, ImageSelectActivity.class);
	}
}
