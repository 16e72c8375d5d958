/*
 * Subclasses the JPush JCommonService and adds no behavior of its own.
 */
package com.ixvera.HappyYouth.jiguang;

import cn.jpush.android.service.JCommonService;

public class JGService  extends JCommonService {

}
