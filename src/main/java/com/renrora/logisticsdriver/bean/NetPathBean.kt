/*
 * Groups start and end PathBeans with a mutable PathBean list, each defaulting to a new instance.
 */
package com.renrora.logisticsdriver.bean

data class NetPathBean(var start:PathBean=PathBean(),var end:PathBean=PathBean(),var list:MutableList<PathBean> = mutableListOf()){
}
