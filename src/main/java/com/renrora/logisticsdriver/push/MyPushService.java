/*
 * Subclasses the push SDK's PushService without adding any behavior.
 */
package com.renrora.logisticsdriver.push;

import com.igexin.sdk.PushService;

public class MyPushService extends PushService {
}
