/*
 * Function mapping one value of type T to a result of type R.
 */
package com.special.core.binding.command;

public interface BindingFunction<T, R> {
    R apply(T t);
}
