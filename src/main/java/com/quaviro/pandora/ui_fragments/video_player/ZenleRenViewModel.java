/*
 * Backs the comment screen for one episode. The constructor builds the Firestore path
 * content/<formatted anime id>/episodes/<episode id>/comments from the global AnimeSettings
 * values, wraps it in a COMMENT-type CommentRepository and starts loading at once. The inherited
 * base class reaches the repository and the list LiveData through the overridden getters. No
 * single comment is opened on this screen, so the two opened-comment getters return null.
 */
package com.quaviro.pandora.ui_fragments.video_player;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quaviro.pandora.data.models.ui.CommentBase;

import java.util.List;

import app.di.AnimeSettings;
import app.di.UserProfileService;
import app.comments.CommentRepository;
import app.comments.CommentType;
import app.anime.viewmodels.CommentViewModelBase;
import com.quaviro.pandora.viewmodels.CommentScreenViewModel;

public final class ZenleRenViewModel extends CommentScreenViewModel {
   public final CollectionReference commentsRef;
   public final CommentRepository commentsRepository;
   public final MutableLiveData<List<CommentBase>> comments;

   public ZenleRenViewModel(FirebaseFirestore firestoreDB, UserProfileService social) {
      super(firestoreDB);
      // formatAnimeId(true) and AnimeSettings.episodeId are read eagerly here, so both must be set
      // before this view model is created; a null episode id throws before any field is assigned.
      CollectionReference episodes = firestoreDB.collection("content").document(AnimeSettings.INSTANCE.formatAnimeId(true)).collection("episodes");
      String episodeId = AnimeSettings.episodeId;
      if (episodeId == null) {
         throw new IllegalStateException("Global EpisodeId is null, did you forget to set it?".toString());
      } else {
         CollectionReference zenleRen = episodes.document(episodeId).collection("comments");
         this.commentsRef = zenleRen;
         this.commentsRepository = new CommentRepository(this.commentsRef, CommentType.COMMENT, social);
         // The list starts as null so observers can tell "not loaded yet" apart from an empty
         // result. loadComments runs last, so the repository and LiveData fields are already
         // assigned when the inherited loader runs.
         this.comments = new MutableLiveData<>(null);
         this.loadComments();
      }
   }

   @Override
   public CommentType getCommentCollectionType() {
      return CommentType.COMMENT;
   }

   @Override
   public CommentRepository getRepository() {
      return this.commentsRepository;
   }

   @Override
   public DocumentReference getOpenedCommentReference() {
      return null;
   }

   @Override
   public MutableLiveData<CommentBase> getOpenedCommentLiveData() {
      return null;
   }

   @Override
   public MutableLiveData<List<CommentBase>> getCommentListLiveData() {
      return this.comments;
   }
}
