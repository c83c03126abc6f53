package com.solviza.argc.common.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Woven by PermissionAspect around void methods only; the method body runs after all permissions
 * in value() are granted, or at once when necessary() is false.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckPermission {
    /**
     * 请求权限
     * @return 请求的权限组
     */
    String[] value();

    /**
     * 验证失败调用方法名
     * <p>
     * 仅当验证失败且 {@link #necessary()} 为 {@code true} 时调用
     *
     * @return 动态调用的方法名称, 为空则不调用
     */
    String onDenied() default "onPermissionDenied";

    /**
     * 权限申请说明语, 默认不展示
     *
     * @return 申请说明语
     */
    String rational() default "";

    /**
     * 是否必须全部授权
     * <p>
     * 为 {@code true} 时申请权限时相当于将申请的权限作为与操作
     *
     * @return 默认为 {@code true}
     */
    boolean necessary() default true;

    /**
     * （所申请的权限组添加到 {@link #value()} 中的前提下）
     * 当前申请的权限组中有权限被永久拒绝时，是否提示跳转至应用设置页
     *
     * @return 默认为 {@code true}
     */
    boolean handleDeniedForever() default true;
}
