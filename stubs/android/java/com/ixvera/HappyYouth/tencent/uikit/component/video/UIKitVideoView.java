// Stand-in for the chat kit the app copied (not in the tree): the view a video plays in.
package com.ixvera.HappyYouth.tencent.uikit.component.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UIKitVideoView extends VideoView {

    public UIKitVideoView(Context context) {
        super(context);
    }

    public UIKitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
