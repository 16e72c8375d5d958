// Stand-in for FlycoBanner (no registry serves it): the selected indicator grows.
package com.flyco.banner.anim.select;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.banner.anim.BaseAnimator;

public class ZoomInEnter extends BaseAnimator {

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f));
    }
}
