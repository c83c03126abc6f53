/*
 * Lets callers write an Animation listener as a lambda: the start and repeat callbacks default to
 * no-ops, so onAnimationEnd is the only abstract method left.
 */
package com.solviza.argc.common.utils;

import android.view.animation.Animation;

/**
 * Animation 动画监听简化工具
 *
 */
@FunctionalInterface
public interface AnimationListenerAdapter extends Animation.AnimationListener {
    @Override
    default void onAnimationStart(final Animation animation) {
    }

    @Override
    default void onAnimationRepeat(final Animation animation) {
    }
}
