/*
 * Form row view that inflates a data-bound layout with a label, a label icon, an input field, a
 * value text with its own icon, and a divider. Its setters forward to the views in that binding,
 * so code or data-binding attributes can set texts, icons, visibility and margins. Every
 * constructor calls init, so the binding exists before any setter runs. Two static binding
 * adapters attach text watchers that notify data binding whenever the value or input text changes,
 * which lets those texts take part in two-way binding.
 */
package com.solviza.argc.common.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.ObjectsCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;

import com.blankj.utilcode.util.SizeUtils;
import com.solviza.argc.common.R;
import com.solviza.argc.common.databinding.ArgclibCommonItemInputBinding;
import com.solviza.argc.common.utils.SimpleTextWatcher;

public class InputItemView extends LinearLayout {


    /**
     * Created by init in every constructor and used by every other member method, so it is
     * non-null once construction ends.
     */
    private ArgclibCommonItemInputBinding view;

    public InputItemView(Context context) {
        super(context);

        init();
    }

    public InputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public InputItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Passing true attaches the inflated layout as a child of this vertical LinearLayout, and
        // the returned binding gives typed access to its views.
        view = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                .argclib_common_item_input, this, true);
    }

    public void setInputVisible(boolean visible){
        view.setInputVisible(visible);
    }

    public void setInputHint(CharSequence hint){
        view.etInput.setHint(hint);
    }
    public void setInputText(CharSequence text){
        view.etInput.setText(text);
    }

    public CharSequence getInputText(){
        return view.etInput.getText();
    }
    public void setInputType(int inputType){
        view.etInput.setInputType(inputType);
    }

    public void setLabelText(CharSequence labelText) {
        view.tvLabel.setText(labelText);
    }

    public void setValueText(CharSequence valueText) {
        // Skips equal text, so that when data binding writes back the value it just read, setText
        // is not called. A setText call would fire the value text watcher and start the two-way
        // binding round again. getValueText returns a String, so a CharSequence of another class
        // never counts as equal here.
        if (ObjectsCompat.equals(getValueText(), valueText)) return;
        view.tvValue.setText(valueText);
    }

    public void setValueIcon(@DrawableRes int valueIcon) {
        view.ivValueIcon.setImageResource(valueIcon);
    }

    public void setValueIconVisible(boolean visible) {
        view.ivValueIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isValueIconVisible() {
        return view.ivValueIcon.getVisibility() == VISIBLE;
    }

    public void setContentLeftMargin(@Dimension(unit = Dimension.DP) int contentLeftMarginDp) {
        // SizeUtils turns dp into pixels with the screen density. For example, 16 dp on a 3x
        // screen gives 48 px, and that pixel value is used for all three views below.
        int contentLeftMargin = SizeUtils.dp2px(contentLeftMarginDp);

        //icon
        MarginLayoutParams iconParams = (MarginLayoutParams) view.ivLabelIcon.getLayoutParams();
        iconParams.leftMargin = contentLeftMargin;

        view.ivLabelIcon.setLayoutParams(iconParams);

        //tv
        ConstraintLayout.LayoutParams labelParams = (ConstraintLayout.LayoutParams) view
                .tvLabel.getLayoutParams();
        // The label and divider get a gone margin rather than a normal one. ConstraintLayout
        // applies a gone margin only while the view the side is constrained to is GONE.
        labelParams.goneLeftMargin = contentLeftMargin;
        view.tvLabel.setLayoutParams(labelParams);

        //divider
        ConstraintLayout.LayoutParams dividerParams = (ConstraintLayout.LayoutParams) view
                .viewDivider.getLayoutParams();
        dividerParams.goneLeftMargin = contentLeftMargin;
        view.viewDivider.setLayoutParams(dividerParams);
    }


    public void setValueHint(String valueHint) {
        view.tvValue.setHint(valueHint);
    }

    public void setContentRightMargin(@Dimension(unit = Dimension.DP) int contentRightMarginDp) {
        int contentRightMargin = SizeUtils.dp2px(contentRightMarginDp);
        //icon
        MarginLayoutParams iconParams = (MarginLayoutParams) view.ivValueIcon.getLayoutParams();
        // Same pattern as setContentLeftMargin, mirrored: a normal right margin on the value icon
        // and a gone right margin on the value text.
        iconParams.rightMargin = contentRightMargin;

        view.ivValueIcon.setLayoutParams(iconParams);

        //tv
        ConstraintLayout.LayoutParams labelParams = (ConstraintLayout.LayoutParams) view
                .tvValue.getLayoutParams();
        labelParams.goneRightMargin = contentRightMargin;
        view.tvValue.setLayoutParams(labelParams);
    }

    public void setLabelIconVisible(boolean visible) {
        // INVISIBLE keeps the icon's space in the layout, unlike setValueIconVisible, which uses
        // GONE and frees the space.
        view.ivLabelIcon.setVisibility(visible ? VISIBLE : INVISIBLE);
    }


    public boolean isLabelIconVisible(boolean visible) {
        return view.ivLabelIcon.getVisibility() == VISIBLE;
    }

    public ArgclibCommonItemInputBinding getBinding() {
        return view;
    }

    public void setOnIconClickListener(OnClickListener listener) {
        view.ivLabelIcon.setOnClickListener(listener);
    }

    public void setDividerVisible(boolean visible) {
        view.viewDivider.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public String getValueText() {
        return view.tvValue.getText().toString();
    }


    /**
     * Binding adapter for the valueTextChangeListener attribute. Data binding passes its
     * InverseBindingListener, and each change to the value text calls onChange, so the bound
     * property reads the value back through getValueText. A null listener attaches nothing.
     */
    @BindingAdapter(value = "valueTextChangeListener")
    public static void setValueTextChangeListener(InputItemView view, InverseBindingListener
            listener) {
        if (listener == null) return;

        view.getBinding().tvValue.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                listener.onChange();
            }
        });
    }
    /**
     * Same as the value adapter, but it watches the editable input field for the
     * inputTextChangeListener attribute.
     */
    @BindingAdapter(value = "inputTextChangeListener")
    public static void setInputTextChangeListener(InputItemView view, InverseBindingListener
            listener) {
        if (listener == null) return;

        view.getBinding().etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                listener.onChange();
            }
        });
    }

    /**
     * Unlike setContentLeftMargin, the argument is used as given, in pixels, with no dp
     * conversion.
     */
    public void setDividerGoneLeftMargin(int dividerGoneLeftMargin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view
                .viewDivider.getLayoutParams();
        layoutParams.goneLeftMargin = dividerGoneLeftMargin;
        view.viewDivider.setLayoutParams(layoutParams);
    }

    public void setInternalHeight(int height){
        // The root was attached to this LinearLayout in init, so it has layout params to change.
        // The height is in pixels.
        ViewGroup.LayoutParams params = view.getRoot().getLayoutParams();
        params.height = height;
        view.getRoot().setLayoutParams(params);
    }
}
