// Stand-in for GSYVideoPlayer (no registry serves it): the screen lock button's listener.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
