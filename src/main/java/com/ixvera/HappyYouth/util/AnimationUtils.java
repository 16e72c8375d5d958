/*
 * Builds short slide animations for views, each moving by whole multiples of the view's own size.
 */
package com.ixvera.HappyYouth.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    /**
     * All four offsets are fractions of the animated view's own width or height, so 1f on the Y
     * axis means one full height. For example, bottomInmAnim runs from 1f to 0f, sliding up from
     * one height below into place.
     */
    public static Animation createTranslateAnimation(float fromXDelta,
                                                     float toXDelta, float fromYDelta, float toYDelta) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF,
                toXDelta, Animation.RELATIVE_TO_SELF, fromYDelta,
                Animation.RELATIVE_TO_SELF, toYDelta);
        // Every animation lasts 100 ms, and each call returns a new instance.
        animation.setDuration(100);
        return animation;
    }

    /**
     * 从下到上，下弹出框出现的动画
     */
    public static Animation bottomInmAnim() {
        return createTranslateAnimation(0.0f, 0.0f, 1f, 0.0f);
    }

    /**
     * 从上到下进入动画
     */
    public static Animation topInAnim() {
        return createTranslateAnimation(0.0f, 0.0f, -1f, 0.0f);
    }

    /**
     * 向上退出动画
     */
    public static Animation topOutAnim() {
        return createTranslateAnimation(0.0f, 0.0f, 0.0f, -1f);
    }

    /**
     * 从上到下退出动画
     */
    public static Animation bottomOutAnim() {
        return createTranslateAnimation(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
