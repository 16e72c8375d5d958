// Stand-in for FlycoBanner (no registry serves it): an animation played on a view.
package com.flyco.banner.anim;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimator {

    protected AnimatorSet animatorSet = new AnimatorSet();

    /**
     * Fills animatorSet with the animators for the view.
     */
    public abstract void setAnimation(View view);

    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(200).start();
    }
}
