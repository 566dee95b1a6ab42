/*
 * Gson type token so uploaded-picture responses parse as List<String>.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.google.gson.reflect.TypeToken

class CarDetailPictureListType : TypeToken<List<String>>()
