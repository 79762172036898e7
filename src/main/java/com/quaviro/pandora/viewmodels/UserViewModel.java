/*
 * Holds the shared collection repository and a new auth-state LiveData for the UI to observe; it
 * starts no loads, and onCleared only cancels the repository's scope.
 */
package com.quaviro.pandora.viewmodels;

import androidx.lifecycle.ViewModel;

import app.auth.state.AuthStateLiveData;
import app.comments.UserCollectionRepository;

public final class UserViewModel extends ViewModel {
   public final UserCollectionRepository collectionRepository;
   public final AuthStateLiveData authSource;

   public UserViewModel(UserCollectionRepository userCollectionRepository) {
      super();
      this.collectionRepository = userCollectionRepository;
      this.authSource = new AuthStateLiveData();
   }

   @Override
   public void onCleared() {
      this.collectionRepository.cancelScope();
   }
}
