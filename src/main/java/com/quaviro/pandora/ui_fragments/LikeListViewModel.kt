/*
 * Loads user profiles for an id list passed through saved state and publishes both the profiles
 * and a numeric view state as LiveData. Construction starts the first load.
 */
package com.quaviro.pandora.ui_fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.UserProfileService
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.social.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LikeListViewModel(savedStateHandle: SavedStateHandle, private val socialService: UserProfileService) :
        ViewModel() {

    /**
     * Throws IllegalStateException during construction if the saved state has no likeList
     * argument.
     */
    private val likeList: Array<String> = checkNotNull(savedStateHandle.get<Array<String>>("likeList"))

    val profiles = MutableLiveData<List<UserProfile>>()
    val viewState = MutableLiveData<DataViewState>()

    init {
        loadInitialChunk()
    }

    fun loadInitialChunk() {
        viewState.value = DataViewState(
                4
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the first 90 ids are requested. A shorter list is taken whole, and an empty
                // list gives an empty chunk.
                val chunk = likeList.take(90)
                val data = socialService.getUserList(chunk)
                profiles.postValue(data)
                viewState.postValue(
                        DataViewState(
                                6
                        )
                )
            } catch (ex: Exception) {
                // Any exception leaves profiles unchanged and only switches the state. postValue
                // is used because this runs off the main thread.
                viewState.postValue(
                        DataViewState(
                                5
                        )
                )
            }
        }
    }
}
