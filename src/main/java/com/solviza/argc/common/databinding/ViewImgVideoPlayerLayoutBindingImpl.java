/*
 * Binds the image-or-video layout. Setting isVideo, either directly or through setVariable with
 * BR.isVideo, sets dirty bit 0 and schedules a rebind. executeBindings then makes exactly one of
 * the image view and the video player visible. Bit 1 marks a full rebind, and both bits lead to
 * the same visibility pass. Dirty flags are only read and written under the binding's lock.
 */
package com.solviza.argc.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviza.argc.common.BR;

public class ViewImgVideoPlayerLayoutBindingImpl extends ViewImgVideoPlayerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewImgVideoPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root FrameLayout at 0, the image view at 1 and the video player
        // at 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewImgVideoPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (com.solviza.argc.common.imgvideo.SimpleVideoPlayer) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests mask 0x3, so this bit alone reapplies visibility from the
                // current mIsVideo.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isVideo == variableId) {
            // The cast unboxes, so a value that is null or not a Boolean throws here.
            setIsVideo((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsVideo(boolean IsVideo) {
        // The field is written before the flag is set, so the rebind reads the new value.
        this.mIsVideo = IsVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVideo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock. A setIsVideo that arrives during the
            // pass sets bit 0 again and schedules another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVideo = mIsVideo;
        int isVideoViewGONEViewVISIBLE = 0;
        int isVideoViewVISIBLEViewGONE = 0;

        // Example: isVideo true hides the image view (GONE) and shows the player (VISIBLE); false
        // does the reverse.
        if ((dirtyFlags & 0x3L) != 0) {
                // read isVideo ? View.GONE : View.VISIBLE
                isVideoViewGONEViewVISIBLE = ((isVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isVideo ? View.VISIBLE : View.GONE
                isVideoViewVISIBLEViewGONE = ((isVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // When no flag was set, the views keep their current visibility.
            this.imageView.setVisibility(isVideoViewGONEViewVISIBLE);
            this.videoPlayer.setVisibility(isVideoViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVideo
        flag 1 (0x2L): null
    flag mapping end*/
}
