package com.quaviro.pandora.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quaviro.pandora.data.models.ui.CommentBase;

import java.util.List;

import app.anime.viewmodels.CommentViewModelBase;
import app.comments.CommentType;

/**
 * The comment screens' view models (episode comments and replies) declare their parts as getters
 * (getCommentCollectionType(), getCommentListLiveData(), ...) and call the like toggle toggleLike;
 * this hands them on to the names CommentViewModelBase asks for.
 */
public abstract class CommentScreenViewModel extends CommentViewModelBase {

   /**
    * The same Firestore instance is returned by getFirestore().
    */
   protected CommentScreenViewModel(FirebaseFirestore firestoreDB) {
      super(firestoreDB);
   }

   public abstract CommentType getCommentCollectionType();

   public abstract DocumentReference getOpenedCommentReference();

   public abstract MutableLiveData<List<CommentBase>> getCommentListLiveData();

   public abstract MutableLiveData<CommentBase> getOpenedCommentLiveData();

   /** The opened parent comment; only the replies screen has one. */
   public CommentBase getOpenedComment() {
      return null;
   }

   /**
    * This does nothing by default, so getOpenedComment stays null unless a screen overrides both
    * methods.
    */
   public void setOpenedComment(CommentBase comment) {
   }

   /**
    * Each override below only forwards to the getter form. A subclass implements the getters, not
    * these names.
    */
   @Override
   protected CommentType commentCollectionType() {
      return getCommentCollectionType();
   }

   @Override
   protected DocumentReference openedCommentReference() {
      return getOpenedCommentReference();
   }

   @Override
   public MutableLiveData<List<CommentBase>> commentListLiveData() {
      return getCommentListLiveData();
   }

   @Override
   public MutableLiveData<CommentBase> openedCommentLiveData() {
      return getOpenedCommentLiveData();
   }

   @Override
   protected CommentBase getOpenedCommentBase() {
      return getOpenedComment();
   }

   @Override
   protected void setOpenedCommentBase(CommentBase comment) {
      setOpenedComment(comment);
   }

   /**
    * Final, so toggleLike always reaches the base likeToggle unchanged.
    */
   public final void toggleLike(CommentBase comment) {
      likeToggle(comment);
   }

   public final FirebaseUser getUser() {
      return getCurrentUser();
   }

   public final FirebaseFirestore getFirestore() {
      return getFirestoreDB();
   }
}
