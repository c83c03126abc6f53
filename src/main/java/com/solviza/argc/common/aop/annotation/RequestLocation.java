package com.solviza.argc.common.aop.annotation;

import com.amap.api.location.AMapLocationClientOption;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Woven by LocationAspect onto void methods taking (Task, int, Object); the annotated method then
 * becomes the locate listener and is called for each callback.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestLocation {

    /**
     * 持续定位
     */
    int ACTION_LOCATE_CONTINUOUS = 1;
    /**
     * 单次定位
     */
    int ACTION_LOCATE_ONCE = 2;

    // task 部分

    /**
     * 定位点精度要求，单位米
     *
     * @return 获取满足精度要求的点, 默认为 200
     */
    float accuracy() default 200;
    /**
     * 超时时间 （毫秒）
     * <p>
     * 该时间为任务开始计时后超过该值，记为超时。
     *
     * @return 单次定位超时时间，默认为 10 秒
     */
    int timeout() default 10 * 1000;
    /**
     * 失败重试次数
     *
     * @return 默认为 3 次
     */
    int retryTimes() default 3;
    /**
     * 当定位服务不满足要求时，是否继续进行
     * <p>
     * 为 {@code true} 时，实际定位结果中可能不准确、不急时
     *
     * @return {@code true} 表示当定位服务项不满足时，使用缺省条件继续; 默认为 {@code true}
     */
    boolean ignoreProviderUnsatisfy() default true;

    // option 部分

    /**
     * 定位类型，默认为持续定位
     *
     * @return 可选定位类型
     */
    int action() default ACTION_LOCATE_CONTINUOUS;
    /**
     * 获取点使用目的
     *
     * @return 默认为运动模式
     */
    AMapLocationClientOption.AMapLocationPurpose purpose() default AMapLocationClientOption.AMapLocationPurpose.Sport;
    /**
     * 设置是否扫描 WiFi
     *
     * @return 默认为 {@code true}
     */
    boolean scanWifi() default true;
    /**
     * 设置传感器是否参与地理位置信息
     *
     * @return 默认为 {@code false}, 表示不包括传感器数据
     */
    boolean sensorEnable() default false;
    /**
     * 网络请求超时时间，毫秒单位
     *
     * @return 默认为 10 秒
     */
    int httpTimeout() default 10 * 1000;
    /**
     * GPS 是否优先
     *
     * @return 默认为 {@code true}, 优先考虑 GPS
     * @see #gpsTimeout()
     */
    boolean gpsFirst() default true;
    /**
     * GPS 模块超时时长
     *
     * @return 默认为 超过 30 秒
     */
    int gpsTimeout() default 30 * 1000;
    /**
     * 设置定位模式
     *
     * @return 默认为混合模式
     */
    AMapLocationClientOption.AMapLocationMode mode() default AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
    /**
     * 是否获取地址信息
     * <p>
     * 如果为 {@code false} 则不会返回具体的地址信息，仅仅返回一条定位信息。
     *
     * @return 默认为 {@code true}, 返回地址信息
     */
    boolean addressNecessary() default true;

    // 连续定位模式

    /**
     * 连续定位模式下首次定位的间隔（毫秒）
     *
     * @return 默认为 1 秒
     */
    int firstInterval() default 1000;
    /**
     * 设置连续定位模式下两次结果时间间隔
     *
     * @return 默认为 3 秒
     */
    int interval() default 1000 * 3;

    /**
     * 定位方法回调类型
     *
     * @return 获取回调点的类型
     */
    int[] types() default {1, 2, 3, 4, 5, 6, 7, 8, 9};
}
