/*
 * Generated ButterKnife binding that fills a MineServiceTimeRLAdapter.ViewHolder's view fields
 * from its item layout and clears them again. The constructor looks up each id under the given
 * root view and assigns it, and unbind() releases the holder and nulls the same thirteen fields.
 * unbind() can run only once per binding.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class MineServiceTimeRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind() so a second call can be detected.
   */
  private MineServiceTimeRLAdapter.ViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from the source view
   * or has a different view type, so a layout change breaks here rather than later on a null
   * field.
   */
  public MineServiceTimeRLAdapter$ViewHolder_ViewBinding(MineServiceTimeRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_contact_master = Utils.findRequiredViewAsType(source, R.id.ll_contact_master, "field 'll_contact_master'", LinearLayout.class);
    target.tv_practice_year = Utils.findRequiredViewAsType(source, R.id.tv_practice_year, "field 'tv_practice_year'", TextView.class);
    target.tv_zixun_text = Utils.findRequiredViewAsType(source, R.id.tv_zixun_text, "field 'tv_zixun_text'", TextView.class);
    target.ll_zixun_text = Utils.findRequiredViewAsType(source, R.id.ll_zixun_text, "field 'll_zixun_text'", LinearLayout.class);
    target.tv_zixun_voice = Utils.findRequiredViewAsType(source, R.id.tv_zixun_voice, "field 'tv_zixun_voice'", TextView.class);
    target.ll_zixun_voice = Utils.findRequiredViewAsType(source, R.id.ll_zixun_voice, "field 'll_zixun_voice'", LinearLayout.class);
    target.tv_zixun_audio = Utils.findRequiredViewAsType(source, R.id.tv_zixun_audio, "field 'tv_zixun_audio'", TextView.class);
    target.ll_zixun_audio = Utils.findRequiredViewAsType(source, R.id.ll_zixun_audio, "field 'll_zixun_audio'", LinearLayout.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the reference is cleared before the fields are nulled,
    // so a repeated call reaches the IllegalStateException below.
    MineServiceTimeRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_role = null;
    target.tv_user_name = null;
    target.tv_address = null;
    target.ll_contact_master = null;
    target.tv_practice_year = null;
    target.tv_zixun_text = null;
    target.ll_zixun_text = null;
    target.tv_zixun_voice = null;
    target.ll_zixun_voice = null;
    target.tv_zixun_audio = null;
    target.ll_zixun_audio = null;
    target.ll_body = null;
  }
}
