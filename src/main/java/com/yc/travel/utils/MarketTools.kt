/*
 * Opens an app's detail page in an app store. startMarket(context, package) chooses a store from
 * the device brand through getBrandName; for an unmapped brand it tries the Baidu store and then
 * the Tencent store, whichever is installed. Each store launch goes through openMarket, which
 * builds a market: details intent limited to the chosen store package and logs any failure instead
 * of throwing. startGooglePlay uses the Play Store app when it is installed, and otherwise opens
 * the Play web page.
 */
package com.yc.travel.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.util.Locale

object MarketTools {

    private const val schemaUrl = "market://details?id="
    const val SCHEMA_URL_DINGDING = "com.alibaba.android.rimet"

    /***********************品牌 */
    const val HUAWEI_BRAND = "HUAWEI"
    /**
     * The brand constants are compared with Build.BRAND after it is upper-cased. Only those listed
     * in getBrandName map to a store, so HTC and ZUK fall to the empty result.
     */
    const val ZTE_BRAND = "ZTE"
    const val HTC_BRAND = "HTC"
    const val ONE_PLUS_BRAND = "ONEPLUS"
    const val LENOVO_BRAND = "LENOVO"
    const val MEIZU_BRAND = "MEIZU"
    const val OPPO_BRAND = "OPPO"
    const val QH360_BRAND = "360"
    const val GOOGLE_BRAND = "GOOGLE"
    const val SONY_BRAND = "SONY"
    const val VIVO_BRAND = "VIVO"
    const val XIAOMI_BRAND = "XIAOMI"
    const val NIUBIA_BRAND = "NUBIA"
    const val ZUK_BRAND = "ZUK"
    const val MEITU_BRAND = "MEITU"
    const val XIAOLAJIAO_BRAND = "XIAOLAJIAO"
    const val HONOR_BRAND = "HONOR"

    /***********************应用商店包名 */
    const val XIAOMI_PACKAGE_NAME = "com.xiaomi.market"
    const val HUAWEI_PACKAGE_NAME = "com.huawei.appmarket"
    const val MEIZU_PACKAGE_NAME = "com.meizu.mstore"
    const val OPPO_PACKAGE_NAME = "com.oppo.market"
    const val LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore"
    const val ZTE_PACKAGE_NAME = "zte.com.market"
    const val NIUBIA_PACKAGE_NAME = "com.nubia.neostore"
    const val ANZHI_PACKAGE_NAME = "com.goapk.market"
    const val ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market"
    const val QH360_PACKAGE_NAME = "com.qihoo.appstore"
    const val BAIDU_PACKAGE_NAME = "com.baidu.appsearch"
    const val MEITU_PACKAGE_NAME = "com.android.mobile.appstore"
    const val TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader"
    const val WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2"
    const val PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant"
    const val GOOGLE_PACKAGE_NAME = "com.android.vending"
    const val VIVO_PACKAGE_NAME = "com.bbk.appstore"
    /**
     * This has the same value as GOOGLE_PACKAGE_NAME, so Sony devices are sent to the Play Store
     * app.
     */
    const val SUONI_PACKAGE_NAME = "com.android.vending"


    /**
     * 跳转谷歌商店方法
     *
     * @param mContext
     * @param mPackageName
     * @return 跳转成功 返回true 执行你的操作 ；失败false 不执行任何操作
     */
    fun startGooglePlay(mContext: Context, mPackageName: String): Boolean {
        // Checks whether the Play Store app is installed.
        if (isCheckMarket(GOOGLE_PACKAGE_NAME, mContext)) {
            startMarket(mContext, mPackageName, GOOGLE_PACKAGE_NAME)
        } else {
            //手机没有安装谷歌商店
            val intent = Intent(Intent.ACTION_VIEW)
            // This plain VIEW intent has no target package, so any app that handles the web link,
            // usually a browser, opens it.
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=" + mPackageName)
            mContext.startActivity(intent)
            // false means the Play app was missing, not that nothing opened, because the web page
            // has already been started.
            return false
        }
        // startMarket catches its own failures, so true means only that the Play app is installed.
        return true
    }


    /**
     * 打开应用商店中本应用的详情页
     *
     * @param mContext 应用上下文
     */
    fun startMarket(mContext: Context) {
        val packageName = mContext.packageName
        // Uses the caller's own package, so the page shown is this app's listing.
        startMarket(mContext, packageName)
    }

    /**
     * 根据手机品牌打开应用商店中指定应用的详情页
     *
     * @param mContext 应用上下文
     * @param mPackageName
     */
    fun startMarket(mContext: Context, mPackageName: String): Boolean {
        try {
            var phoneCompany = getDeviceBrand()
            // Upper-casing lets a brand such as "Huawei" match HUAWEI_BRAND, which then maps to
            // com.huawei.appmarket.
            phoneCompany = phoneCompany.uppercase(Locale.getDefault())
            // getDeviceBrand returns an empty string when Build.BRAND is null; in that case no
            // store is tried.
            if (TextUtils.isEmpty(phoneCompany)) {
                Log.e("MarketTools", "没有读取到手机厂商~~")
                return false
            }
            var marketPackageName = ""

            // 1）根据手机品牌获取预装应用商店的包名
            marketPackageName = getBrandName(phoneCompany)
            // An unmapped brand, for example "SAMSUNG", gets an empty name here, and the fallback
            // stores are tried in order: Baidu first, then Tencent.
            if (marketPackageName.isEmpty()) {
                // 手机厂商不是这些
                // 2) 否则调起百度和腾讯应用商店的详情页
                if (isCheckMarket(BAIDU_PACKAGE_NAME, mContext)) {
                    startMarket(mContext, mPackageName, BAIDU_PACKAGE_NAME)
                    return true
                }
                if (isCheckMarket(TENCENT_PACKAGE_NAME, mContext)) {
                    startMarket(mContext, mPackageName, TENCENT_PACKAGE_NAME)
                    return true
                }

            }
            // Reached for a mapped brand, and also for an unmapped brand when neither fallback
            // store is installed; in that case the empty store name is passed on. true is returned
            // either way, because the nested calls catch their own exceptions.
            startMarket(mContext, mPackageName, marketPackageName)
            return true
        } catch (e: ActivityNotFoundException) {

            Log.e("MarketTools", "要跳转的应用市场不存在!")

        } catch (e: Exception) {
            Log.e("MarketTools", "其他错误：" + e.message)
        }

        return false
    }


    /**
     * 在指定的应用商店中打开指定应用的详情页
     *
     * @param mContext 应用上下文
     * @param mPackageName
     * @param marketPackageName
     */
    fun startMarket(mContext: Context, mPackageName: String, marketPackageName: String) {
        try {
            // openMarket already catches and logs, so the catches here see nothing from it in
            // practice.
            openMarket(mContext, mPackageName, marketPackageName)
        } catch (e: ActivityNotFoundException) {

            Log.e("MarketTools", "要跳转的应用市场不存在!")

        } catch (e: Exception) {
            Log.e("MarketTools", "其他错误：" + e.message)
        }

    }

    fun openMarket(mContext: Context, mPackageName: String, marketPackageName: String) {
        try {
            val uri = Uri.parse(schemaUrl + mPackageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // setPackage limits the intent to the chosen store, so other installed markets cannot
            // answer it.
            intent.setPackage(marketPackageName)
            // NEW_TASK is needed so the activity can be started from a non-Activity context, such
            // as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {

            Log.e("MarketTools", "要跳转的应用市场不存在!")

        } catch (e: Exception) {
            Log.e("MarketTools", "其他错误：" + e.message)
        }

    }

    fun isCheckMarket(mPackageName: String, mContext: Context): Boolean {
        // This is a plain alias of isInstalled, with the same argument order.
        return isInstalled(mPackageName, mContext)
    }

    fun isInstalled(mPackageName: String, mContext: Context): Boolean {
        // An empty name counts as not installed without asking PackageManager; this covers the
        // empty result of getBrandName.
        if (mPackageName.isEmpty()) {
            return false
        }
        var packageInfo: PackageInfo? = null
        try {
            // Flags 0 request basic info only. A missing package throws NameNotFoundException,
            // which leaves packageInfo null, so false is returned.
            packageInfo = mContext.packageManager.getPackageInfo(mPackageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }


        return packageInfo != null
    }

    /**
     * 根据品牌获取包名
     *
     * @param brandName
     * @return
     */
    fun getBrandName(brandName: String): String {
        // Matching is exact on the upper-cased brand. Some brands share a store: ONEPLUS uses the
        // OPPO store, HONOR the Huawei store, and XIAOLAJIAO the Zhuoyi store.
        return when (brandName) {
            ZTE_BRAND -> ZTE_PACKAGE_NAME
            XIAOMI_BRAND -> XIAOMI_PACKAGE_NAME
            HUAWEI_BRAND -> HUAWEI_PACKAGE_NAME
            OPPO_BRAND -> OPPO_PACKAGE_NAME
            MEIZU_BRAND -> MEIZU_PACKAGE_NAME
            LENOVO_BRAND -> LIANXIANG_PACKAGE_NAME
            QH360_BRAND -> QH360_PACKAGE_NAME
            VIVO_BRAND -> VIVO_PACKAGE_NAME
            NIUBIA_BRAND -> NIUBIA_PACKAGE_NAME
            MEITU_BRAND -> MEITU_PACKAGE_NAME
            GOOGLE_BRAND -> GOOGLE_PACKAGE_NAME
            XIAOLAJIAO_BRAND -> ZHUOYI_PACKAGE_NAME
            ONE_PLUS_BRAND -> OPPO_PACKAGE_NAME
            HONOR_BRAND -> HUAWEI_PACKAGE_NAME
            SONY_BRAND -> SUONI_PACKAGE_NAME
            else -> ""
        }
    }

    /**
     * 返回手机品牌
     *
     * @return
     */
    private fun getDeviceBrand(): String {
        // Build.BRAND is a Java platform field, so a null check guards it before it is returned as
        // a non-null String.
        return if (Build.BRAND == null) {
            ""
        } else {
            Build.BRAND
        }

    }


}
