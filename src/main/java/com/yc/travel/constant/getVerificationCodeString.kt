package com.yc.travel.constant

import com.yc.travel.R
import com.yc.travel.utils.LanguageManager

/**
 * The same text as verificationCodeString; a function of its own file, because in one file its JVM
 * name would clash with that property's getter.
 */
fun getVerificationCodeString(): String = LanguageManager.getValue(R.string.get_verification_code)
