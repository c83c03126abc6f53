package com.yc.travel.constant

import com.yc.travel.R
import com.yc.travel.utils.LanguageManager

/**
 * The text of the send-code button while it can be tapped; read each time, so it follows the
 * language.
 */
val verificationCodeString: String
    get() = LanguageManager.getValue(R.string.get_verification_code)
