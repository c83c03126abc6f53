/*
 * Shows one media URL either as an image through Glide or as a video through the bound
 * SimpleVideoPlayer, and can save the shown item to the device gallery. load records the URL and
 * the video flag, and saveLocal later reads them to pick a save path. Saving goes through
 * PermissionAspect: saveImg and saveVideo build a join point and a closure, the aspect checks the
 * CheckPermission annotation, and when it proceeds the closure calls saveImgBody or saveVideoBody.
 * Images are saved on a background thread, with GIFs fetched again as files. Videos are fetched as
 * files by Glide and moved into DCIM/Camera while a loading dialog shows.
 */
package com.solviza.argc.common.imgvideo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solviza.argc.common.R;
import com.solviza.argc.common.aop.annotation.CheckPermission;
import com.solviza.argc.common.aop.aspect.PermissionAspect;
import com.solviza.argc.common.databinding.ViewImgVideoPlayerLayoutBinding;
import com.solviza.argc.common.dialog.DialogCreator;
import com.solviza.argc.common.utils.BitmapUtils;
import com.solviza.argc.common.utils.FileTypeUtils;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.concurrent.ExecutionException;

import org.aspectj.lang.Aspects;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImgVideoPlayer extends FrameLayout {

    /**
     * Filled by reflection on the first save call and then cached here for all instances.
     */
    private static Annotation           sSaveImgAnnotation;
    private static Annotation           sSaveVideoAnnotation;
    /**
     * Static parts for the saveImg and saveVideo executions, built once in the static initializer
     * so every call reuses them.
     */
    private static JoinPoint.StaticPart sSaveImgStaticPart;
    private static JoinPoint.StaticPart sSaveVideoStaticPart;

    private ViewImgVideoPlayerLayoutBinding mBinding;
    private String                          mUrl;
    private boolean                         mIsVideo;
    /**
     * Loading dialog shown while a video downloads; both Glide listener callbacks dismiss it.
     */
    Dialog mLoadingIndicator;

    static {
        // Must run before any saveImg or saveVideo call, because both pass these static parts to
        // Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ImgVideoPlayer.java", ImgVideoPlayer.class);
        sSaveImgStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "saveImg", "com.solviza.argc.common.imgvideo.ImgVideoPlayer", "", "", "",
                        "void"), 145);
        sSaveVideoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "saveVideo", "com.solviza.argc.common.imgvideo.ImgVideoPlayer", "", "", "",
                        "void"), 181);
    }

    public ImgVideoPlayer(@NonNull Context context) {
        super(context);
        init();
    }

    public ImgVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImgVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the inflated layout to this view; the binding holds both the image view and the
        // video player, and setIsVideo chooses between them.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.argclib_common_view_img_video_player_layout, this, true);
        mLoadingIndicator = DialogCreator.createLoadingDialog(getContext());
    }

    /**
     * Anything FileTypeUtils does not report as type 1, including unknown types, is loaded as an
     * image.
     */
    public void load(String url) {
        // 媒体类型 1 为视频
        load(url, FileTypeUtils.getMediaType(url) == 1);
    }

    public void load(String url, boolean isVideo) {
        // Stored first because saveLocal and the save paths read mUrl and mIsVideo later; calling
        // load again replaces both.
        mUrl = url;
        mIsVideo = isVideo;
        mBinding.setIsVideo(isVideo);
        if (mIsVideo) {
            // Playback starts as soon as load is called, with no user action.
            mBinding.videoPlayer.setUp(url, true, null);
            mBinding.videoPlayer.startPlayLogic();
        } else {
            // GIF URLs go through asGif so the animation plays; all other URLs are decoded as a
            // Bitmap, and the non-GIF save path casts the shown drawable to BitmapDrawable.
            RequestBuilder requestBuilder = FileTypeUtils.isGifType(mUrl) ? Glide.with(getContext()).asGif() : Glide.with(getContext()).asBitmap();
            requestBuilder.load(mUrl).into(mBinding.imageView);
        }
    }

    /**
     * 设置图片的缩放类型
     */
    public void setImageScaleType(ImageView.ScaleType type) {
        mBinding.imageView.setScaleType(type);
    }

    /**
     * 设置视频是否可控
     */
    public void setVideoControlEnable(boolean enable) {
        mBinding.videoPlayer.setTouchControlEnable(enable);
    }

    /**
     * 设置图片是否可缩放
     */
    public void setImageCanZoom(boolean canZoom) {
        mBinding.imageView.setZoomable(canZoom);
    }

    /**
     * 设置视频是否循环播放
     */
    public void setLooping(boolean loop) {
        mBinding.videoPlayer.setLooping(loop);
    }

    public boolean isVideo() {
        return mIsVideo;
    }

    /**
     * 获取播放器View
     */
    public SimpleVideoPlayer getVideoPlayer() {
        return mBinding.videoPlayer;
    }

    /**
     * 获取图片View
     */
    public ImageView getImageView() {
        return mBinding.imageView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the player when the view leaves the window, so a pager page that is removed
        // also stops its video.
        mBinding.videoPlayer.release();
    }

    /**
     * 保存图片或视频到本地相册
     */
    public void saveLocal() {
        // Uses the flag from the last load call; before any load it is false, so the image path
        // runs.
        if (mIsVideo) {
            saveVideo();
        } else {
            saveImg();
        }
    }

    // 经 PermissionAspect 校验权限后执行 saveImgBody
    @CheckPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void saveImg() {
        try {
            // Packs this player and the join point into the closure state in the order
            // SaveImgClosure reads them back. The aspect then receives the proceeding join point
            // and the cached annotation and decides whether saveImgBody runs.
            JoinPoint joinPoint = Factory.makeJP(sSaveImgStaticPart, this, this);
            PermissionAspect aspect = Aspects.aspectOf(PermissionAspect.class);
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SaveImgClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = sSaveImgAnnotation;
            if (annotation == null) {
                // Runs only on the first call. The lookup is by the literal name "saveImg", so
                // renaming the method breaks it.
                annotation = ImgVideoPlayer.class.getDeclaredMethod("saveImg").getAnnotation(CheckPermission.class);
                sSaveImgAnnotation = annotation;
            }
            aspect.check(proceedingJoinPoint, (CheckPermission) annotation);
        } catch (Throwable throwable) {
            // rethrow passes any Throwable, checked or not, out unchanged without wrapping it.
            throw rethrow(throwable);
        }
    }

    static final void saveImgBody(ImgVideoPlayer player, JoinPoint joinPoint) {
        // Moves the save off the calling thread because saveGif blocks until a Glide download
        // finishes.
        AsyncTask.execute(() -> player.saveImgInBackground());
    }

    /**
     * For a GIF, fetches mUrl again as a file and copies it, rather than using the displayed
     * drawable. For other images, writes the currently displayed bitmap. If no drawable is shown
     * yet, deliver stays false and the failure toast appears.
     */
    private void saveImgInBackground() {
        String appName = StringUtils.getString(R.string.app_name);
        Drawable drawable = mBinding.imageView.getDrawable();
        boolean isGif = FileTypeUtils.isGifType(mUrl);
        boolean deliver = false;
        if (isGif) {
            // Example: app name "Demo" at millisecond time 12345 gives "Demo_12345.gif".
            String fileName = String.format("%1$s_%2$s.gif", appName, String.valueOf(System.currentTimeMillis()));
            String filePath = PathUtils.getExternalDcimPath();
            // Falls back to the app's internal files directory when there is no external DCIM
            // path; otherwise writes into its Camera subfolder.
            if (TextUtils.isEmpty(filePath)) {
                filePath = PathUtils.getInternalAppFilesPath();
            } else {
                filePath += "/Camera";
            }
            FileUtils.createOrExistsDir(filePath);
            File file = new File(filePath, fileName);
            deliver = saveGif(getContext(), mUrl, file);
            // Only a successful copy is passed to the media scanner, so the gallery lists it.
            if (deliver) {
                BitmapUtils.notifyMediaScanner(file.getAbsolutePath());
            }
        } else {
            if (drawable != null) {
                String fileName = String.format("%1$s_%2$s.jpg", appName, String.valueOf(System.currentTimeMillis()));
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                deliver = BitmapUtils.saveBitmapToDCIM(bitmap, fileName);
            }
        }
        ToastUtils.showShort(deliver ? "已保存到相册" : "保存失败");
    }

    // 经 PermissionAspect 校验权限后执行 saveVideoBody
    @CheckPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void saveVideo() {
        try {
            // Same wiring as saveImg, but SaveVideoClosure leads to saveVideoBody.
            JoinPoint joinPoint = Factory.makeJP(sSaveVideoStaticPart, this, this);
            PermissionAspect aspect = Aspects.aspectOf(PermissionAspect.class);
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SaveVideoClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = sSaveVideoAnnotation;
            if (annotation == null) {
                annotation = ImgVideoPlayer.class.getDeclaredMethod("saveVideo").getAnnotation(CheckPermission.class);
                sSaveVideoAnnotation = annotation;
            }
            aspect.check(proceedingJoinPoint, (CheckPermission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void saveVideoBody(ImgVideoPlayer player, JoinPoint joinPoint) {
        // No background hop is needed here, because the Glide preload below runs asynchronously.
        player.saveVideoToAlbum();
    }

    private void saveVideoToAlbum() {
        // Rechecks write permission and quietly does nothing if it is missing.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        // When external storage is not mounted, nothing happens and no toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dirFile = new File(Environment.getExternalStorageDirectory(),
                    "/DCIM/Camera/");
            String filePath = dirFile.getPath();
            FileUtils.createOrExistsDir(filePath);

            String fileName = String.format("%1$s_%2$s.mp4",
                    StringUtils.getString(R.string.app_name),
                    String.valueOf(System.currentTimeMillis()));
            File dstVideoFile = new File(filePath, fileName);
            LogUtils.d("开始下载视频：" + mUrl);
            // The dialog shows before the request starts, and both listener callbacks dismiss it,
            // so every outcome closes it.
            mLoadingIndicator.show();
            RequestBuilder<File> loader = Glide.with(this)
                    .asFile()
                    .load(mUrl);
            loader.listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                            Target<File> target, boolean isFirstResource) {
                    ToastUtils.showShort("视频下载失败");
                    if (mLoadingIndicator != null) {
                        mLoadingIndicator.dismiss();
                    }
                    // Returning true in both callbacks tells Glide the listener handled the
                    // result, so it is not passed on to the preload target.
                    return true;
                }

                @Override
                public boolean onResourceReady(File resource, Object model,
                                               Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    // Copies Glide's downloaded file into DCIM/Camera under the mp4 name, leaving
                    // the cached one in place; the scanner is notified only when the copy succeeds.
                    if (FileUtils.copy(resource, dstVideoFile)) {
                        BitmapUtils.notifyMediaScanner(dstVideoFile.getAbsolutePath());
                        ToastUtils.showShort("已保存到相册");
                    } else {
                        ToastUtils.showShort("保存失败");
                    }
                    if (mLoadingIndicator != null) {
                        mLoadingIndicator.dismiss();
                    }
                    return true;
                }
            }).preload();
        }
    }

    private boolean saveGif(Context context, String url, File file) {
        try {
            // Blocks until Glide returns the file, so this must stay off the main thread. An
            // interruption or a failed load is logged and yields false.
            File srcFile = Glide.with(context).asFile().load(url).submit().get();
            return FileUtils.copy(srcFile, file);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
