/*
 * Exposes the Intent an implementer reads its arguments from, which may be null.
 */
package com.special.core.base

import android.content.Intent

/**
 * 从Intent获取参数
 */
interface IArgumentsFromIntent {
    val argumentsIntent: Intent?
}
