/*
 * Empty subclass of JPush's JCommonService that inherits all of its behavior unchanged.
 */
package cn.galtalor.summer.third.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
