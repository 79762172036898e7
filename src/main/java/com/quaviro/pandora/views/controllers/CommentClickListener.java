/*
 * Click handler bound to one comment model. On click it passes that comment and the id of the
 * tapped view to the comments controller's callbacks, so the receiver can tell which view was
 * tapped.
 */
package com.quaviro.pandora.views.controllers;

import android.view.View;

import com.quaviro.pandora.data.models.ui.CommentBase;

public final class CommentClickListener implements View.OnClickListener {
   public final CommentBase comment;
   public final CommentsController controller;

   @Override
   public final void onClick(View view) {
      CommentsController.ControllerCallbacks callbacks = this.controller.controllerCallbacks;
      CommentBase clickedComment = this.comment;
      callbacks.onCommentClick(clickedComment, view.getId());
   }

   public CommentClickListener(CommentBase comment, CommentsController controller) {
      this.comment = comment;
      this.controller = controller;
   }
}
