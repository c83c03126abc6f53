/*
 * Declares the contract for a component registry: registering IArgcComponent instances, holding an
 * Akat token and client key and secret, looking up per-class configs, and switching among named
 * InitConfig environments. The static helpers forward to ComponentManagerImpl.
 */
package com.solviza.argc.common;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviza.argc.common.bean.InitConfig;
import com.solviza.argc.common.bean.MutableConfig;
import com.solviza.argc.common.component.BaseConfig;
import com.solviza.argc.common.component.IArgcComponent;
import com.solviza.argc.common.component.impl.ComponentManagerImpl;

public interface ComponentManager {

    /**
     * Returns whatever ComponentManagerImpl.getInstance() yields, so callers never name the
     * implementation class.
     */
    @NonNull
    static ComponentManager getInstance() {
        return ComponentManagerImpl.getInstance();
    }

    /**
     * The debug flag is kept by ComponentManagerImpl; isDebug and setDebug only forward to it and
     * need no instance.
     */
    static boolean isDebug() {
        return ComponentManagerImpl.isDebug();
    }

    static void setDebug(boolean debug) {
        ComponentManagerImpl.setDebug(debug);
    }

    void init(Application application);

    void register(@NonNull IArgcComponent<?> component);

    void unRegister(@NonNull IArgcComponent<?> component);

    void updateConfig(@NonNull MutableConfig config);

    void setAkatToken(@NonNull String token);

    void setAkatAuthParams(@NonNull String key, @NonNull String secret);

    void setCmpConfigCacheMaxSize(int count);

    /**
     * The self-referential bound ties the return type to the type of res, so callers get their own
     * config subclass back without a cast.
     */
    @NonNull
    <T extends BaseConfig<T>> T getCmpConfig(@NonNull String clsName, @NonNull T res);


    @Nullable
    String getAkatToken();

    @Nullable
    String getAkatClientKey();

    @Nullable
    String getAkatClientSecret();

    @NonNull
    InitConfig getConfig();

    void addEnvironment(@NonNull String name, @NonNull InitConfig config);

    String getCurrentEnvironmentName();

    void setCurrentEnvironment(String name);

    @NonNull
    InitConfig findEnvConfig(@NonNull String name);

}
