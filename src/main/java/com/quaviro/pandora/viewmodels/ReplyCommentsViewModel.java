/*
 * Backs the replies screen for one opened comment. The constructor reads that comment from the
 * saved state under the key "animeReview" and finds its document under the collection path in
 * AnimeSettings.commentsReference. It then points a REPLY_COMMENT CommentRepository at that
 * document's "replies" subcollection. The opened comment is kept both as a plain field and as
 * LiveData seeded with the first value; setOpenedComment replaces only the field. Replies are
 * loaded only when the saved reply count is above zero; otherwise the repository state goes
 * straight to END_OF_LIST.
 */
package com.quaviro.pandora.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.data.models.ui.CommentBase;

import java.util.List;

import app.di.AnimeSettings;
import app.di.UserProfileService;
import app.comments.CommentRepository;
import app.comments.CommentType;
import app.comments.DataStateViewModel;
import app.anime.viewmodels.CommentViewModelBase;

public final class ReplyCommentsViewModel extends CommentScreenViewModel {
   public final CollectionReference repliesReference;
   public final DocumentReference openedCommentReference;
   public final CommentRepository repliesRepository;
   public final MutableLiveData<List<CommentBase>> replies;
   public final MutableLiveData<CommentBase> openedCommentData;
   public final CommentType commentType;
   public CommentBase openedComment;

   public ReplyCommentsViewModel(SavedStateHandle savedStateHandle, FirebaseFirestore firestoreDB, UserProfileService social) {
      super(firestoreDB);
      // The saved-state entry is required: if it is missing, the constructor throws before any
      // field is set, so this screen can't be built without a parent comment.
      Object savedComment = savedStateHandle.get("animeReview");
      if (savedComment == null) {
         throw new IllegalStateException("openedComment must not be null, collection type is REPLY_COMMENT".toString());
      } else {
         this.openedComment = (CommentBase)savedComment;
         this.commentType = CommentType.REPLY_COMMENT;
         // This is a global path that must be set before this screen opens. The parent's document
         // id is looked up in that collection, and a null path throws.
         String commentsCollectionPath = AnimeSettings.commentsReference;
         if (commentsCollectionPath == null) {
            throw new IllegalStateException("Required value was null.".toString());
         }
         DocumentReference commentReference = firestoreDB.collection(commentsCollectionPath).document(this.openedComment.getDocumentId());
         this.openedCommentReference = commentReference;
         CollectionReference repliesCollection = this.openedCommentReference.collection("replies");
         this.repliesReference = repliesCollection;
         this.repliesRepository = new CommentRepository(this.repliesReference, this.commentType, social);
         this.replies = new MutableLiveData<>(null);
         this.openedCommentData = new MutableLiveData<>(this.openedComment);
         CommentBase comment = this.openedComment;
         // A null reply count counts as 0. For example, a count of 3 loads replies, while a count
         // of 0 or null skips the query and marks the list as complete.
         Long replyCount = comment.getReplyCount();
         long count = 0L;
         if (replyCount != null) {
            count = replyCount;
         }

         // When there are no replies, the query is skipped. The replies LiveData stays null, and
         // the repository state alone tells the UI that the list has already ended.
         if (count > 0L) {
            this.loadComments();
         } else {
            // No replies to load yet
            DataStateViewModel.updateState(this.repliesRepository, new DataViewState(DataViewState.END_OF_LIST), false, false, false, 14, null);
         }

      }
   }

   @Override
   public CommentType getCommentCollectionType() {
      return this.commentType;
   }

   @Override
   public CommentRepository getRepository() {
      return this.repliesRepository;
   }

   @Override
   public CommentBase getOpenedComment() {
      return this.openedComment;
   }

   @Override
   public DocumentReference getOpenedCommentReference() {
      return this.openedCommentReference;
   }

   @Override
   public MutableLiveData<List<CommentBase>> getCommentListLiveData() {
      return this.replies;
   }

   @Override
   public MutableLiveData<CommentBase> getOpenedCommentLiveData() {
      return this.openedCommentData;
   }

   /**
    * This replaces only the plain field. Observers of openedCommentData keep seeing the value set
    * in the constructor until something posts a new value to that LiveData.
    */
   @Override
   public void setOpenedComment(CommentBase comment) {
      this.openedComment = comment;
   }

   /** The comment the replies are written under. */
   public CommentBase getParentComment() {
      return this.openedComment;
   }
}
