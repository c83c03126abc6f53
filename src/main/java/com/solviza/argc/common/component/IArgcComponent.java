package com.solviza.argc.common.component;

import android.content.Context;

import com.solviza.argc.common.ComponentManager;
import com.solviza.argc.common.bean.MutableConfig;

/**
 * 描述：组件接口
 *
 */
public interface IArgcComponent<T extends BaseConfig<T>> {

    /**
     * 环境变更
     * @param envName 环境名称
     */
    void onEnvironmentChanged(String envName);

    /**
     * 获取组件的名称
     * @return 组件名称
     */
    String getCmpName();

    /**
     * 初始化回调
     * @param application 上下文
     */
    void onInitialize(Context application);


    /**
     * 配置发生变更，外部通知组件
     * @param cnfg 配置信息对象
     */
    void onConfigUpdate(MutableConfig cnfg);


    /**
     * 默认配置
     * @return 组件默认配置
     */
    T getDefConfig();


    /**
     * 获取组件配置
     * @return 配置信息
     */
    default T getConfig() {
        // Resolved through the manager per current environment; the default object is passed in
        // and may be returned or filled directly.
        return ComponentManager.getInstance().getCmpConfig(getCmpName(), getDefConfig());
    }

}
