package com.dorrivik.jc.service;

import cn.jpush.android.service.JCommonService;

/*** 这里Service需要继承JCommonService。*/

public class PushService extends JCommonService {}
