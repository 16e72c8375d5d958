/*
 * Looks up six child views of a service-type item by id and stores them into the fields of a
 * ServiceTypeRLAdapter.ViewHolder, then clears those fields again in unbind. The constructor needs
 * a view whose hierarchy holds every one of the ids, and unbind may run only once per binding.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class ServiceTypeRLAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Kept so unbind can reach the same holder; setting it to null marks the bindings as cleared.
    */
   private ServiceTypeRLAdapter.ViewHolder target;

   public ServiceTypeRLAdapter$ViewHolder_ViewBinding(ServiceTypeRLAdapter.ViewHolder target, View source) {
      this.target = target;
      // Each lookup is a required one: a missing id or a view of another class makes Utils throw,
      // with the quoted field name in the message.
      target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayoutCompat.class);
      target.iv_service_type = Utils.findRequiredViewAsType(source, R.id.iv_service_type, "field 'iv_service_type'", AppCompatImageView.class);
      target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", AppCompatTextView.class);
      target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AppCompatTextView.class);
      target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", AppCompatTextView.class);
      target.tv_forward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tv_forward'", AppCompatTextView.class);
   }

   @Override
   public void unbind() {
      ServiceTypeRLAdapter.ViewHolder target = this.target;
      if (target == null) {
         // A second call lands here, because the first one set target to null.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ll_body = null;
         target.iv_service_type = null;
         target.tv_type_name = null;
         target.tv_price = null;
         target.tv_tip = null;
         target.tv_forward = null;
      }
   }
}
