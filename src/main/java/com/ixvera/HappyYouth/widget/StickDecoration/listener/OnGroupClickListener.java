package com.ixvera.HappyYouth.widget.StickDecoration.listener;

/**
 * A tap on a group title.
 */
public interface OnGroupClickListener {

    /**
     * @param position the row the title belongs to
     * @param id       the id of the tapped view inside the title, or the title's own id
     */
    void onClick(int position, int id);
}
