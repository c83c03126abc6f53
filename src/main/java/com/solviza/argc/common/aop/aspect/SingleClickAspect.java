/*
 * Drops calls to SingleClick methods that repeat the previously intercepted method within its
 * interval. The last time and signature are static, shared by all annotated methods, so a call to
 * a different method always runs.
 */
package com.solviza.argc.common.aop.aspect;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.solviza.argc.common.aop.annotation.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * @see com.solviza.argc.common.aop.annotation.SingleClick
 */
@Aspect
public class SingleClickAspect {

    /**
     * 上次点击时间
     */
    private static long mLastClickTime;

    private static final String TAG = "SingleClickAspect";

    private static String mLastSignature;

    @Pointcut(value = "execution(@com.solviza.argc.common.aop.annotation.SingleClick * *(..)) && @annotation(ann)",
            argNames = "ann")
    public void methodAnnotated(SingleClick ann) {
    }

    @Around(value = "methodAnnotated(ann)", argNames = "joinPoint,ann")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick ann) throws Throwable {
        //获取点击事件间隔
        long currentTimeMillis = System.currentTimeMillis();
        // With the default 600 ms, calls at 0, 400 and 700 ms run the first and third; the time
        // only advances on accepted calls.
        long interval = ann.interval();
        String signature = joinPoint.getSignature().toString();

        //防止重复点击
        if (currentTimeMillis - mLastClickTime > interval || !StringUtils.equals(signature, mLastSignature)) {
            //更新点击事件
            mLastClickTime = currentTimeMillis;
            //执行方法
            joinPoint.proceed();
        } else {
            //间隔内重复调用，忽略
            Log.d(TAG, "ignored method { " + joinPoint.toShortString() + " } quick call");
        }
        // Stored even for ignored calls, so the next call compares against the most recent method.
        mLastSignature = signature;
    }
}
