/*
 * Marks a method whose repeated calls within interval() milliseconds should be dropped;
 * SingleClickAspect reads the value at runtime, which is why retention is RUNTIME.
 */
package com.solviza.argc.common.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SingleClick {
    /**
     * @return 允许相邻两次点击的事件间隔，默认为 600 毫秒
     */
    long interval() default 600L;
}
