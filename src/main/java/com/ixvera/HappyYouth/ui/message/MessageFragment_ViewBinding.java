/*
 * Connects MessageFragment's fields to views found under a given root view, and sends clicks on
 * seven of those views to the fragment's single onClick method. The constructor does all lookups
 * and listener setup in one pass. It keeps each clicked view in its own field, so unbind can later
 * detach those listeners. unbind then nulls the fragment's view fields and its own references. It
 * may run only once: the cleared target field is how a repeated call is detected and rejected.
 */
package com.ixvera.HappyYouth.ui.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.ConversationLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MessageFragment target;

  /**
   * Each of these seven fields holds one view that received a click listener, so unbind can remove
   * it; the five views with only a click method have no fragment field and are reachable only
   * here.
   */
  private View view7f0a0390;

  private View view7f0a0365;

  private View view7f0a039b;

  private View view7f0a0399;

  private View view7f0a039a;

  private View view7f0a039c;

  private View view7f0a03a6;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // Reused as a temporary for every view that gets a click listener, before it is stored in its
    // own field.
    View view;
    // A required lookup fails with the quoted description if the id is absent from source, so the
    // layout must contain every id used below.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvMsgNumPlatform = Utils.findRequiredViewAsType(source, R.id.tv_msg_num_platform, "field 'tvMsgNumPlatform'", TextView.class);
    target.tvMsgNumOrder = Utils.findRequiredViewAsType(source, R.id.tv_msg_num_order, "field 'tvMsgNumOrder'", TextView.class);
    target.tvMsgNumPing = Utils.findRequiredViewAsType(source, R.id.tv_msg_num_ping, "field 'tvMsgNumPing'", TextView.class);
    target.tvMsgNumPraise = Utils.findRequiredViewAsType(source, R.id.tv_msg_num_praise, "field 'tvMsgNumPraise'", TextView.class);
    target.tvMsgNumOther = Utils.findRequiredViewAsType(source, R.id.tv_msg_num_other, "field 'tvMsgNumOther'", TextView.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    // Views that fill a fragment field and also take a click are looked up once, cast into the
    // field type, kept for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_mei_qia, "field 'll_mei_qia' and method 'onClick'");
    target.ll_mei_qia = Utils.castView(view, R.id.ll_mei_qia, "field 'll_mei_qia'", LinearLayout.class);
    view7f0a0390 = view;
    // All seven listeners call the same target.onClick, so the fragment must tell the views apart
    // by the id of p0; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_browsing_record, "field 'll_browsing_record' and method 'onClick'");
    target.ll_browsing_record = Utils.castView(view, R.id.ll_browsing_record, "field 'll_browsing_record'", LinearLayout.class);
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    // From here on, views only take a listener, and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_msg_platform, "method 'onClick'");
    view7f0a039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_order, "method 'onClick'");
    view7f0a0399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_ping, "method 'onClick'");
    view7f0a039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_praise, "method 'onClick'");
    view7f0a039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_msg, "method 'onClick'");
    view7f0a03a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target before anything else means a second call finds null and throws instead of
    // dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvMsgNumPlatform = null;
    target.tvMsgNumOrder = null;
    target.tvMsgNumPing = null;
    target.tvMsgNumPraise = null;
    target.tvMsgNumOther = null;
    target.ll_message = null;
    target.ll_mei_qia = null;
    target.ll_browsing_record = null;
    target.mConversationLayout = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer hold a reference to the fragment.
    view7f0a0390.setOnClickListener(null);
    view7f0a0390 = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;
    view7f0a039b.setOnClickListener(null);
    view7f0a039b = null;
    view7f0a0399.setOnClickListener(null);
    view7f0a0399 = null;
    view7f0a039a.setOnClickListener(null);
    view7f0a039a = null;
    view7f0a039c.setOnClickListener(null);
    view7f0a039c = null;
    view7f0a03a6.setOnClickListener(null);
    view7f0a03a6 = null;
  }
}
