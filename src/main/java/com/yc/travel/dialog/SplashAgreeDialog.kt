/*
 * Shows a non-cancelable consent dialog whose text embeds two tappable web links, and reports the
 * user's choice through a DialogInterface click listener. onCreate sets the frameless style and
 * disables cancelling. onCreateView builds the linked text and wires both buttons, and show stores
 * the listener. Each button dismisses first, then passes the negative or positive button constant
 * to the listener.
 */
package com.yc.travel.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.yc.travel.R
import com.yc.travel.databinding.FragmentSplashAgreeDialogBinding
import com.yc.travel.web.jumpWeb

class SplashAgreeDialog : DialogFragment() {

    /**
     * Holds the choice callback; while null, the buttons only dismiss.
     */
    var listener: DialogInterface.OnClickListener? = null

    companion object {

        fun newInstance(): SplashAgreeDialog {
            return SplashAgreeDialog()
        }
    }

    /**
     * 实现对话框的显示方法
     */
    fun show(manager: FragmentManager, tag: String?, listener: DialogInterface.OnClickListener) {
        // show only schedules the fragment transaction, so the listener set next is stored before
        // the view exists and before any button can be tapped.
        super.show(manager, tag)
        this.setOnDialogBtnClickListener(listener)
    }

    /**
     * 设置按钮监听
     */
    private fun setOnDialogBtnClickListener(listener: DialogInterface.OnClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransCenterDialogStyle)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentSplashAgreeDialogBinding.bind(
            inflater.inflate(R.layout.fragment_splash_agree_dialog, container, false)
        )
        binding.lifecycleOwner = this

        val builder = SpannableStringBuilder(getString(R.string.splash_dialog_content_1))
        val str1 = SpannableString(getString(R.string.user_agreement_signed))
        // The span runs from 0 to the label's length, so tapping any part of the agreement label
        // opens the page.
        str1.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                jumpWeb("https://agreement.example/6141d3ba3f6260162ec7d13a")
            }

            // Colors the link text and drops the underline ClickableSpan would otherwise draw.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#12AEFF")
                ds.setUnderlineText(false)
            }
        }, 0, str1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val str2 = SpannableString(getString(R.string.txt_and))

        val str3 = SpannableString(getString(R.string.privacy_policy_signed))
        str3.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                jumpWeb("https://agreement.example/6141cb021d683713d4bf3b8b")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#12AEFF")
                ds.setUnderlineText(false)
            }
        }, 0, str3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val str4 = SpannableString(getString(R.string.splash_dialog_content_2))
        // Joins content part 1, the agreement link, str2's joining text, the policy link and
        // content part 2; only str1 and str3 carry spans.
        builder.append(str1).append(str2).append(str3).append(str4)
        binding.tvContent.text = builder
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
        // respond.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        binding.cancel.setOnClickListener {
            dismiss()
            if (null != listener) {
                listener!!.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            }
        }

        //设置“确定”按钮的点击监听
        binding.confirm.setOnClickListener {
            dismiss()//关闭对话框
            if (null != listener) {
                listener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            }
        }
        return binding.root
    }

}
