/*
 * Applies the four bindable values to the web page screen's views and tracks which values changed
 * in a bit mask. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears the mask under the lock and updates only the
 * views whose bits, or the full-refresh bit, are set. The accent color drives the toolbar
 * background, the tint drives the back icon tint and the title text color, the hide flag drives
 * toolbar visibility, and the title sets the title text.
 */
package com.solviza.argc.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.BR;
import com.solviza.argc.common.R;

public class CommonWebViewImpl extends CommonWebView {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the web view's id to slot 4 of the bindings array; slots 0 to 3 hold the root and
        // the views found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 accent color, 0x2 tint, 0x4 hide flag, 0x8 title, 0x10 full refresh. Starting at
     * -1 sets every bit, so hasPendingBindings is true from construction on.
     */
    private long mDirtyFlags = -1L;
    
    public CommonWebViewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, toolbar, back button, title and web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonWebViewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.solviza.argc.webview.X5WebView) bindings[4]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.btnBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view, then schedules a first full rebind so every view
        // gets its initial state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone matches every mask tested in
                // executeBindings, so all four values are reapplied.
                mDirtyFlags = 0x10L;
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
        if (BR.colorAccent == variableId) {
            setColorAccent((int) variable);
        }
        else if (BR.colorAccentTint == variableId) {
            setColorAccentTint((int) variable);
        }
        else if (BR.hideTitleBar == variableId) {
            setHideTitleBar((boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorAccent(int ColorAccent) {
        this.mColorAccent = ColorAccent;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // mask, so a change made during a rebind is kept for the next pass rather than lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this property, then schedules executeBindings instead of touching
        // views directly, so several setters in a row lead to one pass.
        notifyPropertyChanged(com.solviza.argc.common.BR.colorAccent);
        super.requestRebind();
    }
    public void setColorAccentTint(int ColorAccentTint) {
        this.mColorAccentTint = ColorAccentTint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solviza.argc.common.BR.colorAccentTint);
        super.requestRebind();
    }
    public void setHideTitleBar(boolean HideTitleBar) {
        this.mHideTitleBar = HideTitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.solviza.argc.common.BR.hideTitleBar);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.solviza.argc.common.BR.title);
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
            // Takes and resets the mask in one locked step; setters that run during this pass set
            // fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorAccent = mColorAccent;
        int colorAccentTint = mColorAccentTint;
        boolean hideTitleBar = mHideTitleBar;
        java.lang.String title = mTitle;
        boolean colorAccentIsZero = false;
        boolean colorAccentTintIsZero = false;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawableColorAccentIsZero0xffffffffcolorAccentValue = 0;
        int androidxDatabindingAdaptersConvertersConvertColorToColorStateListColorAccentTintIsZero0xff000000colorAccentTintValue = 0;
        boolean notHideTitleBar = false;

            // 0x11 is the accent bit or the full-refresh bit. Example: a colorAccent of 0 becomes
            // 0xffffffff, and any nonzero value is used unchanged.
            if ((dirtyFlags & 0x11L) != 0) {
                            // read colorAccent == 0
                            colorAccentIsZero = (colorAccent)==(0);
                        if((dirtyFlags & 0x11L) != 0) {
                            if(colorAccentIsZero) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                            // read colorAccent == 0 ? 0xffffffff : colorAccent
                            androidxDatabindingAdaptersConvertersConvertColorToDrawableColorAccentIsZero0xffffffffcolorAccentValue = ((colorAccentIsZero) ? (0xffffffff) : (colorAccent));
            }
            // The tint follows the same pattern: 0 falls back to 0xff000000, and a nonzero value
            // is kept.
            if ((dirtyFlags & 0x12L) != 0) {
                            // read colorAccentTint == 0
                            colorAccentTintIsZero = (colorAccentTint)==(0);
                        if((dirtyFlags & 0x12L) != 0) {
                            if(colorAccentTintIsZero) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                            // read colorAccentTint == 0 ? 0xff000000 : colorAccentTint
                            androidxDatabindingAdaptersConvertersConvertColorToColorStateListColorAccentTintIsZero0xff000000colorAccentTintValue = ((colorAccentTintIsZero) ? (0xff000000) : (colorAccentTint));
            }
            // The flag is inverted only when the hide bit or a full refresh is pending; otherwise
            // notHideTitleBar stays false and goes unused.
            if ((dirtyFlags & 0x14L) != 0) {
                            // read !hideTitleBar
                            notHideTitleBar = !hideTitleBar;
            }

        if ((dirtyFlags & 0x12L) != 0) {
            // setImageTintList exists only from API 21, so on older builds the back icon keeps its
            // own tint while the title color still changes.
            if (getBuildSdkInt() >= 21) {
                this.btnBack.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingAdaptersConvertersConvertColorToColorStateListColorAccentTintIsZero0xff000000colorAccentTintValue));
            }
            this.tvTitle.setTextColor(androidxDatabindingAdaptersConvertersConvertColorToColorStateListColorAccentTintIsZero0xff000000colorAccentTintValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.solviza.argc.common.binding.BindingAdapters.visibleOrGone(this.toolbar, notHideTitleBar);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingAdaptersConvertersConvertColorToDrawableColorAccentIsZero0xffffffffcolorAccentValue));
        }
        // Example: after setTitle alone the mask is 0x8, so only this block runs and the colors
        // and visibility stay as they were.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
