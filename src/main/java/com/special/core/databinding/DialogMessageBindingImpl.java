/*
 * Concrete binding for base_dialog_message that copies the four bindable strings into the dialog's
 * TextViews and hides the title and the message area when their string is null. Each setter stores
 * its value and ORs one bit into mDirtyFlags under the object's lock. It then notifies property
 * listeners and requests a rebind. executeBindings later takes and clears the flags in one
 * synchronized step and updates only the views whose mask matches. Bit 0x10, set by invalidateAll,
 * is in every mask, so a full invalidation refreshes everything.
 */
package com.special.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.special.core.BR;

public class DialogMessageBindingImpl extends DialogMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no view-id table, all six views are located through tags in the inflated layout.
        // That is why the constructor clears each tag afterwards.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ScrollView mboundView2;

    public DialogMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, as the casts below read them: root LinearLayout at 0, title at 1, ScrollView at
        // 2, content at 3, cancel at 4 and confirm at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the tags used to locate the views, so the tags no longer hold binding markers.
        this.tvCancle.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvDialogsureornoContent.setTag(null);
        this.tvDialogsureornoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings (0x11, 0x12, 0x14, 0x18). One full
            // invalidation therefore sets all four texts and both visibilities.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are compared with BR; for example, BR.msg (16) calls setMsg. An unlisted id returns
        // false so the caller knows nothing was applied. A non-String value throws
        // ClassCastException at the cast.
        if (BR.confirm == variableId) {
            setConfirm((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.msg == variableId) {
            setMsg((java.lang.String) variable);
        }
        else if (BR.cancel == variableId) {
            setCancel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirm(@Nullable String Confirm) {
        this.mConfirm = Confirm;
        synchronized(this) {
            // Bit 0x1 matches only the confirm mask 0x11 in executeBindings, so changing confirm
            // leaves the other views untouched.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear the change at once. The TextView changes only when the requested rebind
        // runs executeBindings.
        notifyPropertyChanged(BR.confirm);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 matches mask 0x12, which sets both the title text and its visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable String Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // Bit 0x4 matches mask 0x14, which sets the content text and the ScrollView's
            // visibility together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }
    @Override
    public void setCancel(@Nullable String Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cancel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and requests another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view updated in this pass sees the same
        // value.
        java.lang.String confirm = mConfirm;
        java.lang.String title = mTitle;
        java.lang.String msg = mMsg;
        java.lang.String cancel = mCancel;
        int tvDialogsureornoTitleVISIBILITYTitleNullVisibleGoneVisible = 0;
        boolean titleJavaLangObjectNull = false;
        int viewVISIBILITYMsgNullGoneVisible = 0;
        boolean msgJavaLangObjectNull = false;

        // Mask 0x12 means the title changed or everything was invalidated. A null title gives
        // View.GONE; any other value, an empty string included, gives View.VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read title == null
                    titleJavaLangObjectNull = (title) == (null);
            // The extra bits 0x80 and 0x100 are ORed into the local copy only; mDirtyFlags stays
            // zero.
            if((dirtyFlags & 0x12L) != 0) {
                if(titleJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read title == null ? View.GONE : View.VISIBLE
                tvDialogsureornoTitleVISIBILITYTitleNullVisibleGoneVisible = ((titleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same rule for msg under mask 0x14. Here the GONE or VISIBLE value goes to the ScrollView
        // around the content, so a null message hides the whole scrolling area.
        if ((dirtyFlags & 0x14L) != 0) {

                    // read msg == null
                    msgJavaLangObjectNull = (msg) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(msgJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read msg == null ? View.GONE : View.VISIBLE
                viewVISIBILITYMsgNullGoneVisible = ((msgJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Cancel and confirm only set text. A null string goes straight to the adapter, and their
        // visibility never changes here.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.tvCancle, cancel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The ScrollView's visibility and the content text are updated under the same mask, so
            // they always change together.
            this.mboundView2.setVisibility(viewVISIBILITYMsgNullGoneVisible);
            TextViewBindingAdapter.setText(this.tvDialogsureornoContent, msg);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.tvConfirm, confirm);
        }
        // Trace: after setTitle(null), the flags are 0x2. 0x2 & 0x12 is nonzero, so the title text
        // becomes null and the view goes GONE. 0x2 & 0x18, 0x2 & 0x14 and 0x2 & 0x11 are all zero,
        // so cancel, content and confirm keep their current text.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.tvDialogsureornoTitle, title);
            this.tvDialogsureornoTitle.setVisibility(tvDialogsureornoTitleVISIBILITYTitleNullVisibleGoneVisible);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirm
        flag 1 (0x2L): title
        flag 2 (0x4L): msg
        flag 3 (0x8L): cancel
        flag 4 (0x10L): null
        flag 5 (0x20L): msg == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): msg == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): title == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): title == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
