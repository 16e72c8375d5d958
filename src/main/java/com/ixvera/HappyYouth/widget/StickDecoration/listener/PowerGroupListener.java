package com.ixvera.HappyYouth.widget.StickDecoration.listener;

import android.view.View;

/**
 * Names the group of each row and makes the view shown above a group's first row.
 */
public interface PowerGroupListener {

    /** Rows with equal names form a group; null means no group. */
    String getGroupName(int position);

    View getGroupView(int position);
}
