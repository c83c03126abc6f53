/*
 * Keeps environment configs and per-component configs for registered components, loaded from
 * property files under argccfg/ and held in two LRU caches: one keyed by environment name, one by
 * component name plus environment name. init wires the shared HTTP interceptors once and
 * initializes the components registered so far; a component registered later is initialized when
 * it registers. setCurrentEnvironment needs an environment found in the cache or in its file. It
 * then points ApiCenter at that environment's hosts, notifies each component, and may fetch an OSS
 * path asynchronously, which comes back through updateConfig. Environment configs reach callers as
 * clones, while component configs are returned as the cached objects themselves.
 */
package com.solviza.argc.common.component.impl;

import android.app.Application;
import android.content.Context;

import androidx.collection.LruCache;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.solviza.argc.common.ComponentManager;
import com.solviza.argc.common.aop.aspect.PermissionAspect;
import com.solviza.argc.common.bean.Dict;
import com.solviza.argc.common.bean.InitConfig;
import com.solviza.argc.common.bean.MutableConfig;
import com.solviza.argc.common.component.BaseConfig;
import com.solviza.argc.common.component.IArgcComponent;
import com.solviza.argc.common.interceptor.AkatAuthInterceptor;
import com.solviza.argc.common.interceptor.CommonParamsInterceptor;
import com.solviza.argc.common.interceptor.OssPathInterceptor;
import com.solviza.argc.common.service.DictService;
import com.solviza.argc.common.utils.ArgcPermissionAlerter;
import com.solviza.argc.common.utils.ConfigUtils;
import com.solviza.argc.common.utils.NoSuchEnvironmentException;
import com.solviza.argc.http.ApiCenter;
import com.solviza.argc.http.ApiResponse;
import com.solviza.argc.http.annotation.HttpURL;
import com.solviza.map.locate.Locate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：组件管理类
 *
 */
@SuppressWarnings("unchecked")
public class ComponentManagerImpl implements ComponentManager {

    //组件配置缓存数量
    private static final int CACHE_CMP_ENV_CFG_MIN_CNT = 4;

    //环境配置最大缓存数量
    private static final int CACHE_ENV_CFG_MAX_CNT = 2;

    /**
     * Reserved name for the base layer of component config files; setCurrentEnvironment rejects it
     * in any letter case.
     */
    public static final String ENV_DEFAULT = "default";

    public static final String CFG_DIR = "argccfg/";

    public static final String CMP_CFG_FILE_NAME_PREFIX = "cmp_";

    public static final String ENV_CFG_FILE_NAME_PREFIX = "env_";

    public static final String CFG_FILE_NAME_SUFFIX = ".properties";

    //组件配置文件路径模板
    public static final String CMP_CFG_FILE_PATH_TEMPLATE = CFG_DIR + CMP_CFG_FILE_NAME_PREFIX + "%s_%s" + CFG_FILE_NAME_SUFFIX;

    /**
     * Environment "test" resolves to argccfg/env_test.properties.
     */
    private static final String ENV_CFG_FILE_PATH_TEMPLATE = CFG_DIR + ENV_CFG_FILE_NAME_PREFIX + "%s" + CFG_FILE_NAME_SUFFIX;


    /**
     * Set once setCmpConfigCacheMaxSize is called; from then on register and unRegister no longer
     * resize the component cache.
     */
    private boolean mCustMaxSize;

    //注册的组件
    private final List<IArgcComponent<?>> mComponents = new CopyOnWriteArrayList<>();

    /**
     * Makes init run only once; register reads it to decide whether to initialize a new component
     * immediately.
     */
    private boolean mInitialized;


    //各环境配置缓存
    private final LruCache<String, InitConfig> mConfigs = new LruCache<>(CACHE_ENV_CFG_MAX_CNT);


    //各环境组件配置缓存
    private final LruCache<String, BaseConfig<?>> mCmpConfigs = new LruCache<>(CACHE_CMP_ENV_CFG_MIN_CNT);

    //当前环境名称
    private String envName;

    /**
     * Application context stored by init and handed to components registered after init.
     */
    private Context context;

    /**
     * Static, so it applies to every caller; set through setDebug, and getCmpConfig logs the cache
     * contents when it is true.
     */
    private static boolean isDebug;

    private ComponentManagerImpl() {

    }

    @Override
    public void addEnvironment(String envName, InitConfig cnfg) {
        mConfigs.put(envName, cnfg);
    }

    @Override
    public void setCurrentEnvironment(String envName) {
        // Selecting the current environment again does nothing, so components are not notified
        // twice.
        if (ObjectUtils.equals(this.envName, envName)) {
            return;
        }

        if (ENV_DEFAULT.equalsIgnoreCase(envName)) {
            throw new RuntimeException(ENV_DEFAULT + " 为保留环境名，你不可将其用于某个环境！");
        }
        // The lookup comes before any state changes, so an unknown name leaves the previous
        // environment fully in place.
        InitConfig env = findEnvConfig(envName);
        if (env == null) {
            throw new NoSuchEnvironmentException("未找到环境名为 " + envName + " 的配置！");
        }
        this.envName = envName;
        // Hosts are set before components are notified and before the OSS path request, which goes
        // to the ZN host configured here.
        ApiCenter.getInstance()
                .configUrl(HttpURL.ZN, env.znHost)
                .configUrl(HttpURL.RGM, env.rgmHost)
                .configUrl(HttpURL.ZF, env.zfHost)
                .configUrl(HttpURL.OM, env.omHost);

        for (IArgcComponent<?> c : mComponents) {
            c.onEnvironmentChanged(envName);
        }
        loadOssPath(env, envName);
    }

    /**
     * Stored as given and returned by the getters below; nothing here checks them.
     */
    private String akatClientKey;
    private String akatClientSecret;

    @Override
    public void setAkatAuthParams(String akatClientKey, String akatClientSecret) {
        this.akatClientKey = akatClientKey;
        this.akatClientSecret = akatClientSecret;
    }

    @Override
    public String getAkatClientKey() {
        return akatClientKey;
    }

    @Override
    public String getAkatClientSecret() {
        return akatClientSecret;
    }

    @Override
    public String getAkatToken() {
        return akatToken;
    }

    /**
     * Stored by setAkatToken and returned as is by getAkatToken.
     */
    private String akatToken;

    @Override
    public void setAkatToken(String akatToken) {
        this.akatToken = akatToken;
    }

    /**
     * A cached config is returned as a clone, so callers cannot change the cached copy. On a miss
     * the environment file is applied and the result cached; a null from ConfigUtils.apply leaves
     * the cache untouched and returns null.
     */
    @Override
    public InitConfig findEnvConfig(String env) {
        InitConfig envCfg = mConfigs.get(env);
        if (envCfg != null) {
            return envCfg.clone();
        }

        String file = String.format(ENV_CFG_FILE_PATH_TEMPLATE, env);
        InitConfig cfg = ConfigUtils.apply(new InitConfig(), file);
        if (cfg != null) {
            mConfigs.put(env, cfg);
        }
        return cfg == null ? null : cfg.clone();
    }

    /**
     * Synchronized and guarded by the flag, so a second call returns at once. Interceptors are
     * added to ApiCenter in this order before its init, then each component registered so far gets
     * onInitialize.
     */
    @Override
    public synchronized void init(Application application) {
        if (mInitialized) {
            return;
        }
        context = application;

        Utils.init(application);
        PermissionAspect.setPermissionAlerter(new ArgcPermissionAlerter());

        ApiCenter.getInstance()
                .addInterceptor(new CommonParamsInterceptor())
                .addInterceptor(new OssPathInterceptor())
                .addInterceptor(new AkatAuthInterceptor())
                .init(application);

        for (IArgcComponent<?> c : mComponents) {
            c.onInitialize(application);
        }

        // Set only after every step, so if a step above throws, a later call runs init again.
        mInitialized = true;
    }

    @Override
    public String getCurrentEnvironmentName() {
        return envName;
    }

    // 未配置 ossPath 时，从字典接口获取
    private void loadOssPath(InitConfig env, String envName) {
        // Only an environment whose ossPath equals the NO_OSS_PATH marker triggers the dictionary
        // request, and the result arrives asynchronously.
        if (MutableConfig.NO_OSS_PATH.equals(env.ossPath)) {
            ApiCenter.getInstance().getService(DictService.class, HttpURL.ZN)
                    .getDictData("ossPath").enqueue(new Callback<ApiResponse<List<Dict>>>() {
                @Override
                public void onResponse(Call<ApiResponse<List<Dict>>> call, Response<ApiResponse<List<Dict>>> response) {
                    if (response.isSuccessful()) {
                        ApiResponse<List<Dict>> body = response.body();
                        if (body != null && ObjectUtils.isNotEmpty(body.data)) {
                            //取第一条
                            Dict dict = body.data.get(0);
                            // Adds a trailing slash when missing: "files/x" becomes "files/x/" and
                            // "files/x/" stays as is. updateConfig then writes it into the cached
                            // config of the environment name captured here, and notifies
                            // components only if that is still the current environment.
                            env.ossPath = dict.content.endsWith("/") ? dict.content : dict.content + "/";
                            updateConfig(env, envName);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<List<Dict>>> call, Throwable t) {

                }
            });
        }
    }


    /**
     * A component that is already registered is ignored. A component registered after init is
     * initialized at once with the stored context.
     */
    @Override
    public synchronized void register(IArgcComponent<?> cmp) {
        if (mComponents.contains(cmp)) {
            return;
        }
        mComponents.add(cmp);

        reSizeCmpCache();

        if (mInitialized) {
            cmp.onInitialize(context);
        }
    }

    @Override
    public void unRegister(IArgcComponent<?> cmp) {
        if (!mComponents.contains(cmp)) {
            return;
        }
        mComponents.remove(cmp);

        reSizeCmpCache();
    }

    /**
     * The size follows half the component count but is never below 4 unless it was set by hand: 6
     * components give max(4, 3) = 4, and 10 give max(4, 5) = 5.
     */
    private void reSizeCmpCache() {
        if (!mCustMaxSize) {
            mCmpConfigs.resize(Math.max(CACHE_CMP_ENV_CFG_MIN_CNT, mComponents.size() >> 1));
        }
    }


    /**
     * 更新指定环境的配置，若为当前环境则通知各组件
     */
    private synchronized void updateConfig(MutableConfig cnfg, String targetEnvName) {
        // Only an environment still held in the LRU cache is updated; if it has been evicted, the
        // change is dropped.
        InitConfig cur = mConfigs.get(targetEnvName);
        if (cur == null) {
            return;
        }

        // Components are notified only when the target is the current environment, and each one
        // gets its own clone.
        boolean hasChange = ObjectUtils.equals(envName, targetEnvName);

        if (hasChange) {
            for (IArgcComponent<?> c : mComponents) {
                c.onConfigUpdate(cnfg.clone());
            }
        }
        // Values are copied into the cached object, and the put refreshes its place in the LRU
        // order.
        cur.copyFrom(cnfg);
        mConfigs.put(targetEnvName, cur);
    }

    @Override
    public synchronized void updateConfig(MutableConfig cnfg) {
        updateConfig(cnfg, envName);
    }

    /**
     * Returns a new clone on each call, or null when the current environment's file cannot be
     * applied.
     */
    @Override
    public synchronized InitConfig getConfig() {
        if (envName == null) {
            // Defaults (no hosts, no ossPath) until setCurrentEnvironment succeeds.
            return new InitConfig();
        }
        return findEnvConfig(envName);
    }


    /**
     * The cache key is "<cmpName>_<envName>", for example "map_test", so after an environment
     * switch lookups use new keys and older entries age out of the LRU.
     */
    @Override
    public synchronized <T extends BaseConfig<T>> T getCmpConfig(final String cmpName, T defCnfg) {

        String cmpKey = getCurrentCmpCacheKey(cmpName);

        BaseConfig<T> cache = (BaseConfig<T>) mCmpConfigs.get(cmpKey);
        if (cache != null) {
            // A cached entry is used only if its class is exactly the default's class; otherwise
            // the config is rebuilt and replaces the entry.
            if (cache.getClass().equals(defCnfg.getClass())) {
                if (isDebug) {
                    cmpConfigLog(cmpKey);
                }
                // The cached instance itself is returned, so a caller's changes are seen by later
                // callers until the entry is evicted.
                return (T) cache;
            }
        }
        T cnfgFind = findCmpEnvConfig(cmpName, defCnfg);
        if (cnfgFind != null) {
            mCmpConfigs.put(cmpKey, cnfgFind);
        }
        if (isDebug) {
            cmpConfigLog(cmpKey);
        }
        return cnfgFind;
    }

    //手动调整CmpConfig的LruCache缓存数量，默认4
    @Override
    public void setCmpConfigCacheMaxSize(int maxSize) {
        // After this, register and unRegister stop resizing the cache.
        mCmpConfigs.resize(maxSize);
        mCustMaxSize = true;
    }

    private String getCurrentCmpCacheKey(String cmpName) {
        return String.format("%1$s_%2$s", cmpName, envName);
    }

    private void cmpConfigLog(String key) {
        LogUtils.e("ComponentManager", "cmpKey = " + key + ", info = " + mCmpConfigs.toString());
    }

    /**
     * 确定某一组件的配置：先应用 default 配置，再以当前环境配置覆盖
     */
    private <T> T findCmpEnvConfig(String cmpName, T defCnfg) {
        // Two layers for component "map" in environment "test": argccfg/cmp_map_default.properties
        // is applied first, then argccfg/cmp_map_test.properties. A null from the first step makes
        // the second start from defCnfg, and a null from the second step returns defCnfg.
        String dFile = String.format(CMP_CFG_FILE_PATH_TEMPLATE, cmpName, ENV_DEFAULT);
        String cFile = String.format(CMP_CFG_FILE_PATH_TEMPLATE, cmpName, envName);
        T withDefaults = ConfigUtils.apply(defCnfg, dFile);
        T withEnv = ConfigUtils.apply(withDefaults == null ? defCnfg : withDefaults, cFile);
        return withEnv != null ? withEnv : defCnfg;
    }

    public static ComponentManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the JVM creates the single
     * instance lazily and only once.
     */
    private static class InstanceHolder {
        private static final ComponentManager INSTANCE = new ComponentManagerImpl();
    }

    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * Passes the flag on to ApiCenter, Locate and PermissionAspect as well as to this class.
     */
    public static void setDebug(boolean debug) {
        isDebug = debug;
        ApiCenter.debug = debug;
        Locate.DEBUG = debug;
        PermissionAspect.DEBUG = debug;
    }
}
