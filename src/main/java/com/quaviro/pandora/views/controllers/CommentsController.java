/*
 * Builds the comment list models from its own view state and comment list. Status 2 shows a
 * loader, 7 a prompt to write the first comment, and 8 a login prompt. Any other status, once
 * comments are set, builds a terms message, a header if the list is not empty, a loading footer in
 * status 1, one model per comment and a see-more footer. Both setters rebuild at once, and every
 * click goes to ControllerCallbacks through the two listener classes.
 */
package com.quaviro.pandora.views.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.data.models.ui.CommentBase;

import java.util.List;

import com.airbnb.epoxy.EpoxyModel;
import app.adapter.BaseViewBindingModel;
import app.adapter.ModelData;
import app.adapter.comment.CommentHeaderModel;
import app.adapter.comment.CommentModel;
import app.ui.epoxy.AppNoticeModel;
import app.ui.epoxy.LoadingFooterModel;
import app.ui.epoxy.LoadingModel;
import app.ui.epoxy.SeeMoreModel;
import app.ui.epoxy.TosMessageModel;

public final class CommentsController extends BaseController {
   /**
    * This field stands in for the base class's state: getViewState and setViewState are overridden
    * to use it, so buildModels reads this field and the base field keeps its default.
    */
   private DataViewState viewState;
   private List<CommentBase> comments;
   final CommentsController.ControllerCallbacks controllerCallbacks;

   @Override
   public void buildModels() {
      int status = this.getViewState().getStatus();
      BaseViewBindingModel model;
      if (status != 2) {
         CommentsActionListener actionListener;
         AppNoticeModel notice;
         if (status != 7) {
            if (status != 8) {
               List<CommentBase> commentList = this.comments;
               // A null list means comments haven't been delivered yet, so nothing is built. An
               // empty list still gets the terms message and the see-more footer.
               if (commentList == null) {
                  return;
               }

               EpoxyModel<ModelData> tosMessage = new TosMessageModel();
               tosMessage.id("tos_message");
               this.add(tosMessage);
               CommentHeaderModel countModel = new CommentHeaderModel();
               String countTitle = this.getContext().getString(R.string.comments);
               countModel.q();
               countModel.commentCount = countTitle;
               CommentsActionListener countListener = new CommentsActionListener(0, this);
               countModel.q();
               countModel.clickListener = countListener;
               // The header, the loader and both notices use the id keep_scroll_pos. Only one of
               // them appears per build, so the top item keeps one Epoxy id across status changes.
               countModel.id("keep_scroll_pos");
               countModel.addIf(!commentList.isEmpty(), this);
               EpoxyModel<ModelData> loadingNew = new LoadingFooterModel();
               loadingNew.id("loading_new");
               // In status 1, a loading footer is placed between the header and the comments.
               loadingNew.addIf(this.getViewState().getStatus() == 1, this);

               for (CommentBase comment : commentList) {
                  CommentModel commentModel = new CommentModel();
                  // Each comment's Epoxy id is its Firestore document id, so these ids must be
                  // non-null and unique within the list.
                  commentModel.id(comment.getDocumentId());
                  CommentClickListener commentListener = new CommentClickListener(comment, this);
                  commentModel.q();
                  commentModel.clickListener = commentListener;
                  commentModel.q();
                  commentModel.comment = comment;
                  this.add(commentModel);
               }

               SeeMoreModel footer = new SeeMoreModel();
               model = footer;
               model.id("footer");
               DataViewState viewState = this.getViewState();
               model.q();
               // The footer gets the current state object, so how it looks follows the same status
               // that chose this branch.
               footer.viewState = viewState;
               CommentsActionListener footerListener = new CommentsActionListener(1, this);
               model.q();
               footer.clickListener = footerListener;
            } else {
               notice = new AppNoticeModel();
               model = notice;
               model.id("keep_scroll_pos");
               String title = this.getContext().getString(R.string.login_action);
               model.q();
               notice.messageTitle = title;
               Context context = this.getContext();
               Drawable image = context.getDrawable(R.mipmap.login_character);
               model.q();
               notice.messageImage = image;
               String action = this.getContext().getString(R.string.continue_action);
               model.q();
               notice.action = action;
               actionListener = new CommentsActionListener(2, this);
               model.q();
               notice.clickListener = actionListener;
            }
         } else {
            notice = new AppNoticeModel();
            model = notice;
            model.id("keep_scroll_pos");
            String title = this.getContext().getString(R.string.comment_first_action);
            model.q();
            notice.messageTitle = title;
            Context context = this.getContext();
            Drawable image = context.getDrawable(R.mipmap.comment_first);
            model.q();
            notice.messageImage = image;
            String action = this.getContext().getString(R.string.comment_action);
            model.q();
            notice.action = action;
            actionListener = new CommentsActionListener(3, this);
            model.q();
            notice.clickListener = actionListener;
         }
      } else {
         model = new LoadingModel();
         model.id("keep_scroll_pos");
      }

      this.add(model);
   }

   @Override
   public DataViewState getViewState() {
      return this.viewState;
   }

   @Override
   public void setViewState(DataViewState value) {
      this.viewState = value;
      // Rebuilds at once instead of using the 100 ms delay of the base setter.
      this.requestModelBuild();
   }

   public final List<CommentBase> getComments() {
      return this.comments;
   }

   public final void setComments(List<CommentBase> value) {
      this.comments = value;
      this.requestModelBuild();
   }

   @Override
   public String getTAG() {
      String simpleName = CommentsController.class.getSimpleName();
      return simpleName;
   }

   public CommentsController(CommentsController.ControllerCallbacks controllerCallbacks, Context context) {
      super(context);
      this.controllerCallbacks = controllerCallbacks;
      // Starts in status 2 so a loader is shown until the first real state arrives.
      this.viewState = new DataViewState(2);
   }

   public interface ControllerCallbacks {
      void onCommentClick(CommentBase comment, int viewId);

      void onActionClick(int action);
   }
}
