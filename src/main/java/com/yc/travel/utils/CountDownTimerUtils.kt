package com.yc.travel.utils

import android.os.CountDownTimer

/**
 * A countdown set up step by step: millisInFuture in steps of countDownInterval, telling the tick
 * delegate the milliseconds left and the finish delegate the end. start() begins it again from the
 * full time.
 */
class CountDownTimerUtils {
    fun interface TickDelegate {
        fun onTick(millisUntilFinished: Long)
    }

    fun interface FinishDelegate {
        fun onFinish()
    }

    private var millisInFuture = 0L
    private var countDownInterval = 1000L
    private var tickDelegate: TickDelegate? = null
    private var finishDelegate: FinishDelegate? = null
    private var timer: CountDownTimer? = null

    fun setMillisInFuture(millisInFuture: Long) {
        this.millisInFuture = millisInFuture
    }

    fun setCountDownInterval(countDownInterval: Long) {
        this.countDownInterval = countDownInterval
    }

    fun setTickDelegate(delegate: TickDelegate) {
        tickDelegate = delegate
    }

    fun setFinishDelegate(delegate: FinishDelegate) {
        finishDelegate = delegate
    }

    fun start() {
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                tickDelegate?.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                finishDelegate?.onFinish()
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
    }

    companion object {
        @JvmStatic
        fun getCountDownTimer() = CountDownTimerUtils()
    }
}
