/*
 * Binds and unbinds the three views of a DialogMultipleChoiceRLAdapter.ViewHolder: the constructor
 * looks up tv_msg, iv_selected_state and ll_body in the row view and stores them on the holder,
 * and unbind clears them again.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class DialogMultipleChoiceRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogMultipleChoiceRLAdapter.ViewHolder target;

  public DialogMultipleChoiceRLAdapter$ViewHolder_ViewBinding(DialogMultipleChoiceRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type.
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", AppCompatTextView.class);
    target.iv_selected_state = Utils.findRequiredViewAsType(source, R.id.iv_selected_state, "field 'iv_selected_state'", AppCompatImageView.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    DialogMultipleChoiceRLAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg = null;
    target.iv_selected_state = null;
    target.ll_body = null;
  }
}
