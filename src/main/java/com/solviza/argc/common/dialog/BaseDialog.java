/*
 * Builds a dialog whose content is a data-binding layout inflated from the layout id given to the
 * constructor. Subclasses fill that binding in initDataBinding, which onCreate calls just before
 * setting the binding's root as content. onCreate then sizes the window from the width and height
 * fields. When the context is a LifecycleOwner, its ON_DESTROY event dismisses the dialog.
 */
package com.solviza.argc.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.solviza.argc.common.R;

/**
 * 基础对话框，包含DataBinding绑定功能
 *
 * @param <T> dataBinding对象
 */
public abstract class BaseDialog<T extends ViewDataBinding> extends AppCompatDialog
                                                            implements LifecycleObserver {

    
    //自定义布局view二次封装
    public T mDataBinding;
    /**
     * width and height are read only in onCreate, which runs once on the first show; changing them
     * later has no effect on an already created window.
     */
    protected int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    
    /**
     * Uses the library's Theme_dialog style and removes the title bar; the feature request comes
     * before onCreate sets the content, as window features must.
     */
    public BaseDialog(@NonNull Context context, @LayoutRes int layout) {
        super(context, R.style.Theme_dialog);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
        initLayout(layout);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    
    /**
     * Unlike the other constructor, this one does not request FEATURE_NO_TITLE, so the caller's
     * theme decides whether a title appears.
     */
    public BaseDialog(@NonNull Context context, int themeResId, @LayoutRes int layout) {
        super(context, themeResId);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
        initLayout(layout);
    }
    
    private void initLayout(@LayoutRes int layout) {
        // Inflated with no parent, so the layout's own root size attributes are not applied; the
        // window size comes from width and height instead.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout, null, false);
    }
    
    public T getViewBinding() {
        return mDataBinding;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no binding, initDataBinding is skipped and no content view is set, but the window
        // is still sized.
        if (mDataBinding != null) {
            initDataBinding(mDataBinding);
            setContentView(mDataBinding.getRoot());
        }
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = height;
        dialogWindow.setAttributes(lp);
        
        // A lifecycle keeps one entry per observer, so re-adding the dialog registered in the
        // constructor does not register it twice.
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        }
    }
    
    /**
     * 初始化DataBinding
     */
    protected abstract void initDataBinding(T binding);
    
    /**
     * 设置窗口宽度，像素值或LayoutParams常量
     *
     * @param width 像素
     * @return (this)
     */
    public BaseDialog setWidth(int width) {
        // Takes a pixel count or a LayoutParams constant such as MATCH_PARENT; call before the
        // first show, since onCreate applies it.
        this.width = width;
        return this;
    }
    
    /**
     * 设置窗口高度，像素值或LayoutParams常量
     *
     * @param height 像素
     * @return (this)
     */
    public BaseDialog setHeight(int height) {
        this.height = height;
        return this;
    }
    
    /**
     * 设置是否可取消
     *
     * @param canCancel 是否可取消
     */
    public BaseDialog setCanCancel(boolean canCancel) {
        // One flag controls both the back key and touches outside the window.
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
        return this;
    }
    
    /**
     * Dismisses when the host Activity is destroyed, so its window is not left attached to a
     * finished Activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
    }
}
