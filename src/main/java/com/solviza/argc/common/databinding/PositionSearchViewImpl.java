/*
 * Applies the search screen's five state values to its views. Each setter stores its value, sets
 * its own bit (0x1 for isEmpty through 0x10 for onClick) and requests a rebind, and invalidateAll
 * sets 0x20, which every mask includes. executeBindings snapshots and clears the bits and computes
 * only the values whose inputs changed. It then writes each group of views under the same mask
 * used to compute it, so placeholder zeros and nulls never reach a view. Styling follows isDarkBg,
 * the clear icon follows hasKeyword, the list background follows isDarkBg with isEmpty, and the
 * spacer follows hasStatusBarInsets.
 */
package com.solviza.argc.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviza.argc.common.BR;
import com.solviza.argc.common.R;

public class PositionSearchViewImpl extends PositionSearchView  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, each of the seven bound views is located by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PositionSearchViewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in 0 and the seven bound views in 1 to 7, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PositionSearchViewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Each located view's tag is cleared after mapping.
        this.etSearch.setTag(null);
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitle.setTag(null);
        this.statusBar.setTag(null);
        this.viewLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies in every mask tested by executeBindings (0x22, 0x23, 0x24, 0x28,
                // 0x30), so a full refresh reapplies every binding.
                mDirtyFlags = 0x20L;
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
        // Unknown ids fall through to false so the caller can tell the id is not used here.
        boolean variableSet = true;
        if (BR.isEmpty == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (BR.isDarkBg == variableId) {
            setIsDarkBg((boolean) variable);
        }
        else if (BR.hasStatusBarInsets == variableId) {
            setHasStatusBarInsets((java.lang.Boolean) variable);
        }
        else if (BR.hasKeyword == variableId) {
            setHasKeyword((boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Each setter owns one bit. Setting it under the lock executeBindings uses means a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setIsDarkBg(boolean IsDarkBg) {
        this.mIsDarkBg = IsDarkBg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDarkBg);
        super.requestRebind();
    }
    @Override
    public void setHasStatusBarInsets(@Nullable Boolean HasStatusBarInsets) {
        this.mHasStatusBarInsets = HasStatusBarInsets;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasStatusBarInsets);
        super.requestRebind();
    }
    @Override
    public void setHasKeyword(boolean HasKeyword) {
        this.mHasKeyword = HasKeyword;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasKeyword);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClick);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All fields are copied once so the pass works from one consistent snapshot even if a
        // setter runs while it computes.
        boolean isEmpty = mIsEmpty;
        boolean isDarkBg = mIsDarkBg;
        java.lang.Boolean hasStatusBarInsets = mHasStatusBarInsets;
        boolean hasKeyword = mHasKeyword;
        android.view.View.OnClickListener onClick = mOnClick;
        android.graphics.drawable.Drawable ivBackDrawable = null;
        android.graphics.drawable.Drawable ivCloseDrawable = null;
        int rlTitleColor = 0;
        int etSearchTextColor = 0;
        int statusBarColor = 0;
        boolean isLightBg = false;
        int ivCloseVisibility = 0;
        int recyclerViewColor = 0;

        // 0x23 covers isEmpty, isDarkBg and full refresh. The inner 0x22 test narrows this to
        // isDarkBg or full refresh, so an isEmpty change alone skips the colour and drawable
        // lookups.
        if ((dirtyFlags & 0x23L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (isDarkBg) {
                    dirtyFlags |= 0x80L | 0x200L | 0x8000L | 0x20000L | 0x80000L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x4000L | 0x10000L | 0x40000L;
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                dirtyFlags |= isDarkBg ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                ivBackDrawable = getDrawableFromResource(this.ivBack,
                        isDarkBg ? R.drawable.back_white : R.drawable.back_black);
                // Example: isDarkBg true gives a trans_dark title bar and status bar, white text
                // and white icons; false gives white bars, c_1A1A1A text and the gray clear icon.
                rlTitleColor = getColorFromResource(this.rlTitle, isDarkBg ? R.color.trans_dark : R.color.white);
                etSearchTextColor = getColorFromResource(this.etSearch, isDarkBg ? R.color.white : R.color.c_1A1A1A);
                statusBarColor = getColorFromResource(this.statusBar, isDarkBg ? R.color.trans_dark : R.color.white);
                // The divider gets the opposite of the dark flag, so it is handed true only in the
                // light style.
                isLightBg = !isDarkBg;
                ivCloseDrawable = getDrawableFromResource(this.ivClose,
                        isDarkBg ? R.drawable.ic_clear_white : R.drawable.ic_clear_gray);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            dirtyFlags |= hasKeyword ? 0x800L : 0x400L;
            // GONE rather than INVISIBLE, so a hidden clear icon takes no space in the title bar.
            ivCloseVisibility = hasKeyword ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // the dark list background is only used while the dark style is on
            boolean darkAndEmpty = isDarkBg && isEmpty;
            dirtyFlags |= darkAndEmpty ? 0x2000L : 0x1000L;
            // Example: dark and empty gives trans_dark; dark with results, or any light case,
            // gives c_EEFFFFFF.
            recyclerViewColor = getColorFromResource(this.mRecyclerView,
                    darkAndEmpty ? R.color.trans_dark : R.color.c_EEFFFFFF);
        }
        // Applied under the same 0x22 mask used to compute them, so the zero colours and null
        // drawables set above are never written.
        if ((dirtyFlags & 0x22L) != 0) {

            this.etSearch.setTextColor(etSearchTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBack, ivBackDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivClose, ivCloseDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlTitle, androidx.databinding.adapters.Converters.convertColorToDrawable(rlTitleColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusBar, androidx.databinding.adapters.Converters.convertColorToDrawable(statusBarColor));
            com.solviza.argc.common.binding.BindingAdapters.visibleOrGone(this.viewLine, isLightBg);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both icons get the same listener, so it must tell them apart by the clicked view.
            this.ivBack.setOnClickListener(onClick);
            this.ivClose.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Only a hasKeyword change or a full refresh reaches here; the style block above never
            // touches visibility.
            this.ivClose.setVisibility(ivCloseVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRecyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(recyclerViewColor));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Passes the boxed value, which is null until a value is set.
            com.solviza.argc.common.binding.BindingAdapters.visibleOrGone(this.statusBar, hasStatusBarInsets);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): isDarkBg
        flag 2 (0x4L): hasStatusBarInsets
        flag 3 (0x8L): hasKeyword
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
