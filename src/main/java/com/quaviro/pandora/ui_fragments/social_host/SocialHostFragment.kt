/*
 * Hosts the social notifications inbox: it inflates the layout, hands a NotificationHubController
 * to the recycler view, and registers observers on the view model's view state and notification
 * list, tied to the view lifecycle. The controller calls back here when the user acts, and each
 * callback reloads the view model, starts login, or navigates to reply comments, a like list or a
 * user profile. The binding is assigned in onCreateView, and the callbacks that navigate read
 * binding.root, so they rely on the view existing. Selecting a notification also stores a comments
 * path in shared settings before navigating.
 */
package com.quaviro.pandora.ui_fragments.social_host

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.di.AnimeSettings
import app.user.notifications.SocialHostFragmentBase as NotificationsBaseFragment
import app.user.notifications.SocialHostNotificationsObserver as NotificationsObserver
import app.user.notifications.SocialHostViewStateObserver as ViewStateObserver
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.social.ReviewNotification
import com.quaviro.pandora.data.models.ui.CommentBase
import com.quaviro.pandora.databinding.FragmentSocialHostBinding
import com.quaviro.pandora.views.controllers.NotificationHubController
import java.io.Serializable
import kotlinx.coroutines.launch

class SocialHostFragment: NotificationsBaseFragment(),
                          NotificationHubController.Callbacks
{
   companion object {
       const val initialPosition = 0
   }

   /* ------------------------------ ViewModels ----------------------------- */
   private val viewModel by viewModels<UserNotificationsViewModel>()

   /* -------------------------------- Views -------------------------------- */
   private lateinit var binding: FragmentSocialHostBinding
   // Lazy, so the controller is built on first use once the fragment has a context; requireContext
   // throws if read before attach.
   @JvmField val controllerDelegate = lazy { NotificationHubController(this, requireContext()) }
   private val controller by controllerDelegate

   override fun onCreateView(
           inflater: LayoutInflater,
           container: ViewGroup?,
           savedInstanceState: Bundle?)
           : View
   {
       // Inflated without attaching to the container, as onCreateView must return an unattached
       // root.
       binding = FragmentSocialHostBinding.bind( inflater.inflate(R.layout.fragment_social_host, container, false) ).apply {
           root.fitsSystemWindows = true

           recyclerView.setController(controller)
       }

       viewModel.viewState.observe(viewLifecycleOwner,  ViewStateObserver<DataViewState>(this) )
       viewModel.notifications.observe(viewLifecycleOwner,  NotificationsObserver<List<ReviewNotification>>(this))

       return binding.root
   }

   override fun onDestroyView() {
       // The controller lives as long as the fragment, so clearing the adapter here keeps it from
       // holding the destroyed RecyclerView.
       binding.recyclerView.adapter = null
       super.onDestroyView()
   }

   /* ---------------------------- Callback Functions -------------------------------- */
   /* Content Interaction Callbacks */
   override fun onSnapshotSelected(position: Int) {
       // viewModelScope runs on the main dispatcher, so the navigation below stays on the main
       // thread.
       viewModel.viewModelScope.launch {
           // position must be a valid index into documents; toComment is resolved with the view
           // model as receiver.
           val notification = with(viewModel) { documents[position].toComment() }

           // Reference to the comments of the selected anime or episode
           val path = if ( notification.episodeId != null )
               "/episodes/${notification.episodeId}/comments"
           else
               "/comments"

           // For animeId "anime/42" and episodeId "7" this gives "content/42/episodes/7/comments";
           // a null animeId throws here.
           AnimeSettings.INSTANCE.setCommentsReference( "content/${notification.animeId!!.replace("anime/", "")}${path}" )

           // Navigation
           binding.root.findNavController().navigate(R.id.action_global_replyCommentsFragment, Bundle().apply {
               // The check is on the CommentBase class, not the instance, so every call takes the
               // same branch.
               if (Parcelable::class.java.isAssignableFrom(CommentBase::class.java)) {
                   putParcelable( "animeReview", notification as Parcelable )
               } else if (Serializable::class.java.isAssignableFrom(CommentBase::class.java)) {
                   putSerializable( "animeReview", notification as Serializable )
               } else {
                   throw UnsupportedOperationException(
                       CommentBase::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
               }
           })
       }
   }

   override fun onLoginClicked() {
       startLogin()
   }

   /** The view model reloads the inbox itself when the signed-in user changes. */
   override fun onLoginSuccess() = Unit

   /* Social Feed Interaction Callbacks */
   override fun onFeedRefresh() {
       // A manual pull to refresh asks the view model to fetch the inbox again.
       viewModel.loadNotifications()
   }

   override fun onLikesClicked(userList: List<String>) {
       // The user ids are passed to the like list as a string array under "likeList".
       val likeList = userList.toTypedArray()

       val bundle = Bundle()
       bundle.putStringArray("likeList", likeList)

       binding.root.findNavController().navigate(R.id.action_global_likeListFragment, bundle)
   }

   override fun onUserSelected(userId: String) {
       binding.root.findNavController().navigate(
           R.id.action_global_userProfileFragment,
           Bundle().apply { putString("userId", userId) }
       )
   }
}
