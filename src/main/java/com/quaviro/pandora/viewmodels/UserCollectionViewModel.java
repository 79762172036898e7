/*
 * Keeps the signed-in user's anime collection in sync. The list itself comes from the repository's
 * local DAO as LiveData, and an auth observer registered forever in the constructor drives the
 * network refreshes. Each time the auth state emits a user, loadCollections fetches that user's
 * favorite_animes and watched documents from Firestore and passes them to success listeners bound
 * to the repository, on the main thread. When it emits null, the shared view state is set to
 * status 6. onCleared cancels the repository scope and removes the observer.
 */
package com.quaviro.pandora.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Source;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.data.models.user.anime_collection.CollectionAnime;

import java.util.List;
import java.util.concurrent.Executor;

import app.auth.state.AuthStateLiveData;
import app.comments.AnimeCollectionSuccessListener;
import app.comments.UserCollectionRepository;
import app.comments.WatchedEpisodesSuccessListener;
import app.shared.util.state.ViewStateUtils;

public final class UserCollectionViewModel extends ViewModel {
   public String userId;
   public final UserCollectionRepository collectionRepository;
   public final LiveData<List<CollectionAnime>> collection;
   public final MutableLiveData<DataViewState> viewState;
   /**
    * observeForever is used because a ViewModel has no lifecycle owner. The matching
    * removeObserver in onCleared is what stops this observer from outliving the view model.
    */
   private final AuthStateLiveData authState = new AuthStateLiveData();
   private final Observer authObserver;

   public UserCollectionViewModel(UserCollectionRepository userCollectionRepository) {
      super();
      this.collectionRepository = userCollectionRepository;
      this.collection = userCollectionRepository.getUserCollectionDao().observeCollection();
      this.viewState = userCollectionRepository.stateLiveData;
      this.authObserver = new Observer() {
         @Override
         public void onChanged(Object o) {
            FirebaseUser user = (FirebaseUser)o;
            // userId is updated on every emission, including sign-out, before the branch runs, so
            // the field always holds the current user's id or null.
            UserCollectionViewModel.this.userId = user != null ? user.getUid() : null;
            if (user != null) {
               String uid = user.getUid();
               UserCollectionViewModel.this.loadCollections(uid);
            } else {
               ViewStateUtils.updateStatus(6, UserCollectionViewModel.this.viewState);
            }

         }
      };
      this.authState.observeForever(this.authObserver);
   }

   public final void loadCollections(String userId) {
      UserCollectionRepository repository = this.collectionRepository;
      // Source.SERVER makes the favorites read skip the local Firestore cache and fail when the
      // server can't be reached. The watched read below uses the default source.
      Source source = Source.SERVER;
      Task<DocumentSnapshot> favoritesTask = repository.getFirestoreDB().collection("users").document(userId).collection("data").document("favorite_animes").get(source);
      AnimeCollectionSuccessListener favoritesListener = new AnimeCollectionSuccessListener<>(repository);
      Executor executor = TaskExecutors.MAIN_THREAD;
      favoritesTask.addOnSuccessListener(executor, favoritesListener);
      UserCollectionRepository currentRepository = this.collectionRepository;
      FirebaseUser currentUser = currentRepository.getCurrentUser();
      // The watched document is keyed by the repository's current user, not by the userId
      // argument, and is skipped when there is none. Only success listeners are attached, so a
      // failed read changes no state here.
      if (currentUser != null) {
         Task<DocumentSnapshot> watchedTask = currentRepository.getFirestoreDB().collection("users").document(currentUser.getUid()).collection("data").document("watched").get();
         WatchedEpisodesSuccessListener watchedListener = new WatchedEpisodesSuccessListener<>(currentRepository);
         watchedTask.addOnSuccessListener(executor, watchedListener);
      }

   }

   @Override
   public void onCleared() {
      this.collectionRepository.cancelScope();
      this.authState.removeObserver(this.authObserver);
   }
}
