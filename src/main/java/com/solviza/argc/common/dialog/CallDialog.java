/*
 * Turns the common confirm dialog into a call prompt: it adds a bold phone-number line under the
 * message and moves the divider below that line. It also relabels the buttons to cancel and call
 * and tints the call button with colorPrimary. The class places no call itself: the listener set
 * with setOnClickListener receives BUTTON_POSITIVE and can read the number back through
 * getPhoneNumber.
 */
package com.solviza.argc.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.solviza.argc.common.R;
import com.solviza.argc.common.databinding.ConfirmView;

/**
 * 拨打电话提示框，按钮： [取消]  [拨打]
 */
public class CallDialog extends CommonDialog {
    private final TextView tvPhone;

    public CallDialog(Context context) {
        super(context);
        final ConfirmView view = getView();
        final ConstraintLayout container = view.container;

        // The view id is generated at runtime so the divider can be constrained to this new view.
        tvPhone = new TextView(context);
        final int idPhone = ViewCompat.generateViewId();
        tvPhone.setId(idPhone);
        tvPhone.setTextColor(Color.BLACK);
        tvPhone.setTextSize(20F);
        tvPhone.getPaint().setFakeBoldText(true);
        tvPhone.setGravity(Gravity.CENTER);
        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SizeUtils.dp2px(10F);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        // Anchored under tv_msg, so the number sits between the message and the divider.
        layoutParams.topToBottom = R.id.tv_msg;
        container.addView(tvPhone, layoutParams);

        TextView tvMsg = view.tvMsg;
        tvMsg.setTextColor(0xff1a1a1a);
        tvMsg.setTextSize(16);
        tvMsg.setPadding(SizeUtils.dp2px(32), 0, SizeUtils.dp2px(32), 0);
        LayoutParams params = (LayoutParams) tvMsg.getLayoutParams();
        // goneTopMargin is used only when the view tvMsg's top is constrained to is GONE, for
        // example when show() hides an empty title; the message then keeps a 30dp gap.
        params.goneTopMargin = SizeUtils.dp2px(30);
        tvMsg.setLayoutParams(params);

        LayoutParams paramsDivider = (LayoutParams) view.viewDivider.getLayoutParams();
        // Without this the divider would stay attached to its old anchor and overlap the phone
        // line.
        paramsDivider.topToBottom = idPhone;
        view.viewDivider.setLayoutParams(paramsDivider);

        ViewGroup.LayoutParams btnGroupParams = view.vgBtnGroup.getLayoutParams();
        btnGroupParams.height = SizeUtils.dp2px(50F);
        view.vgBtnGroup.setLayoutParams(btnGroupParams);
        // Giving both buttons text makes show() display them; the neutral button keeps its layout
        // text and is hidden if that is empty.
        setButton(Dialog.BUTTON_NEGATIVE, "取消");
        setButton(Dialog.BUTTON_POSITIVE, "拨打");

        setButtonTextColor(Dialog.BUTTON_POSITIVE,
                ResourcesCompat
                        .getColor(context.getResources(), R.color.colorPrimary, context.getTheme()));
    }

    public CallDialog setPhoneNumber(String number) {
        tvPhone.setText(number);
        return this;
    }

    /**
     * Returns the text currently shown, so it reflects the last setPhoneNumber call.
     */
    public String getPhoneNumber() {
        return tvPhone.getText().toString();
    }
}
