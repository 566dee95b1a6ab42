/*
 * Checks through the package manager whether the map app with package PN_GAODE_MAP is installed,
 * and opens its route planning with a URI that names this app as the source and carries start and
 * destination.
 */
package com.renrora.logisticsdriver.core.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * 高德地图导航：检查高德地图App是否安装，调起其路线规划
 */
object MapNaviUtils {
    const val PN_GAODE_MAP = "com.autonavi.minimap"

    @JvmStatic
    fun isGdMapInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(PN_GAODE_MAP, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 起点为 0,0 时由高德地图取当前位置
     */
    @JvmStatic
    fun openGaoDeNavi(context: Context, sLat: Double, sLon: Double, sName: String?,
                      dLat: Double, dLon: Double, dName: String?) {
        val uri = StringBuilder("androidamap://route/plan/?sourceApplication=")
            .append(Uri.encode(context.packageName))
        // Only the point 0,0 exactly drops the start; any other start, even one with a zero
        // latitude, is sent.
        if (sLat != 0.0 || sLon != 0.0) {
            uri.append("&slat=").append(sLat).append("&slon=").append(sLon)
                .append("&sname=").append(Uri.encode(sName ?: ""))
        }
        uri.append("&dlat=").append(dLat).append("&dlon=").append(dLon)
            .append("&dname=").append(Uri.encode(dName ?: "")).append("&dev=0&t=0")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The intent is bound to that one package, so startActivity throws
        // ActivityNotFoundException if it is absent; check isGdMapInstalled first.
        intent.setPackage(PN_GAODE_MAP)
        context.startActivity(intent)
    }
}
