/*
 * Callback that receives one value of type T and returns nothing.
 */
package com.special.core.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
