/*
 * Callback taking no argument and returning nothing, run through call().
 */
package com.special.core.binding.command;

public interface BindingAction {
    /**
     * 执行
     */
    void call();
}
