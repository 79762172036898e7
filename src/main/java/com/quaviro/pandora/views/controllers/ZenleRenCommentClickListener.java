/*
 * One instance is made for each comment row while the controller builds, so it holds that row's
 * comment and reaches the callbacks through the controller only when a click arrives.
 */
package com.quaviro.pandora.views.controllers;

import android.view.View;

import com.quaviro.pandora.data.models.ui.CommentBase;

/**
 * Passes the bound episode comment and the clicked view's id to onCommentAction.
 */
public final class ZenleRenCommentClickListener implements View.OnClickListener {
   public final CommentBase comment;
   public final ZenleRenController controller;

   @Override
   public final void onClick(View view) {
      this.controller.callbacks.onCommentAction(this.comment, view.getId());
   }

   public ZenleRenCommentClickListener(CommentBase comment, ZenleRenController controller) {
      this.comment = comment;
      this.controller = controller;
   }
}
