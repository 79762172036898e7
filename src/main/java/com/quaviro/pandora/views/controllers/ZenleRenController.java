/*
 * Turns a view-state status and a list of comments into list models: setComments stores the list
 * and asks for a rebuild, and buildModels then adds one loading model, one notice with an action,
 * or one row per comment followed by a footer. Notice and footer clicks go through
 * ZenleRenActionListener with a type code, comment clicks go through ZenleRenCommentClickListener,
 * and both end in the Callbacks given to the constructor. The status is read from getViewState,
 * which this class inherits.
 */
package com.quaviro.pandora.views.controllers;

import android.content.Context;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.data.models.ui.CommentBase;

import java.util.List;

import app.adapter.comment.CommentModel;
import app.ui.epoxy.AppNoticeModel;
import app.ui.epoxy.LoadingModel;
import app.ui.epoxy.SeeMoreModel;

/**
 * Builds an episode's comments with a "see more" footer, or a single notice or loading model
 * depending on status.
 */
public final class ZenleRenController extends BaseController {
   /**
    * Stays null until setComments runs; while it is null, a list status builds nothing at all, not
    * even the footer.
    */
   private List<CommentBase> comments;
   private String currentUser;
   final ZenleRenController.Callbacks callbacks;

   /**
    * Every call rebuilds, so handing over a longer list is how a newly loaded page shows up.
    */
   public final void setComments(List<CommentBase> value) {
      this.comments = value;
      this.requestModelBuild();
   }

   public final void setCurrentUser(String value) {
      // Kept for the screen; the list itself does not show the user.
      this.currentUser = value;
   }

   @Override
   public void buildModels() {
      // Status 2 shows loading, 5 the retry notice, 7 the "comment first" prompt, 8 the login
      // prompt; any other status shows the list, if one is set.
      int status = this.getViewState().getStatus();
      if (status == DataViewState.INITIAL_LOAD) {
         LoadingModel loading = new LoadingModel();
         // Loading and notice models share this id, so a switch between them is seen as one item
         // changing rather than one removed and another added.
         loading.id("keep_scroll_pos");
         this.add(loading);
         return;
      }

      // Each of these statuses gets one notice and returns early, so no comment rows or footer
      // appear beside it.
      if (status == DataViewState.NET_UNREACHABLE || status == DataViewState.EMPTY || status == DataViewState.NO_AUTH_USER) {
         AppNoticeModel notice = new AppNoticeModel();
         notice.id("keep_scroll_pos");
         Context context = this.getContext();
         if (status == DataViewState.NET_UNREACHABLE) {
            notice.messageTitle = context.getString(R.string.net_unreachable);
            notice.messageImage = context.getDrawable(R.mipmap.failure);
            notice.action = context.getString(R.string.retry_action);
            notice.clickListener = new ZenleRenActionListener(0, this);
         } else if (status == DataViewState.EMPTY) {
            notice.messageTitle = context.getString(R.string.comment_first_action);
            notice.messageImage = context.getDrawable(R.mipmap.comment_first);
            notice.action = context.getString(R.string.comment_action);
            notice.clickListener = new ZenleRenActionListener(3, this);
         } else {
            notice.messageTitle = context.getString(R.string.login_action);
            notice.messageImage = context.getDrawable(R.mipmap.login_character);
            notice.action = context.getString(R.string.continue_action);
            notice.clickListener = new ZenleRenActionListener(2, this);
         }
         this.add(notice);
         return;
      }

      List<CommentBase> commentList = this.comments;
      if (commentList == null) {
         return;
      }

      for (CommentBase comment : commentList) {
         CommentModel commentModel = new CommentModel();
         // Rows are keyed by document id, so a comment already shown keeps its row when a later
         // page is appended.
         commentModel.id(comment.getDocumentId());
         commentModel.comment = comment;
         commentModel.clickListener = new ZenleRenCommentClickListener(comment, this);
         this.add(commentModel);
      }

      // The footer follows the rows even when the list is empty, and it gets the current view
      // state to render from; its click calls onLoadMore.
      SeeMoreModel footer = new SeeMoreModel();
      footer.id("footer");
      DataViewState viewState = this.getViewState();
      footer.viewState = viewState;
      footer.clickListener = new ZenleRenActionListener(1, this);
      this.add(footer);
   }

   @Override
   public String getTAG() {
      String simpleName = ZenleRenController.class.getSimpleName();
      return simpleName;
   }

   /**
    * The callbacks are fixed at construction and read by every listener a build creates.
    */
   public ZenleRenController(ZenleRenController.Callbacks callbacks, Context context) {
      super(context);
      this.callbacks = callbacks;
   }

   public interface Callbacks {
      void onRetry();

      /**
       * actionId is the id of the view that was clicked, so one callback can serve several
       * buttons in a row.
       */
      void onCommentAction(CommentBase comment, int actionId);

      void onLoadMore();

      void onLogin();

      void onWriteComment();
   }
}
