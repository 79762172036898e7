/*
 * Runs the comment area for the video player screen: one RecyclerView shows a servers section
 * followed by comments. That data comes from a player view model shared with the activity and a
 * comments view model owned by this fragment. onCreateView builds the binding, wires the input
 * listeners, chains both controllers' adapters, may create a banner ad from remote config, and
 * registers observers tied to the view lifecycle. Controller callbacks send user actions to the
 * view models or to navigation destinations. The player-ready flag is set true in onStart and
 * false in onDestroyView, where the banner and adapter are also released.
 */
package com.quaviro.pandora.ui_fragments.video_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.content.episode.EpisodeServer
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.ui.CommentBase
import com.quaviro.pandora.databinding.FragmentZenleRenBinding
import com.quaviro.pandora.viewmodels.VideoPlayerViewModel
import com.quaviro.pandora.views.controllers.ZenleRenController
import com.quaviro.pandora.views.controllers.ServersController
import app.di.AnimeSettings
import app.zenleren.CloseRepliesClickListener
import app.zenleren.CommentsObserver
import app.zenleren.HiltZenleRenFragment
import app.zenleren.PostedCommentObserver
import app.zenleren.ReplyTextWatcher
import app.zenleren.SelectedCommentObserver
import app.zenleren.SendCommentClickListener
import app.zenleren.ServersObserver
import app.base.hideKeyboard
import app.base.showKeyboard
import app.anime.viewmodels.CommentLiveDataHolder
import app.zenleren.ZenleRenObserver

/**
 * Implements both controller callback interfaces, and each observer and listener built in
 * onCreateView and onViewCreated receives the fragment itself, so they all act back on its fields
 * and views.
 */
class ZenleRenFragment : HiltZenleRenFragment(),
                                ZenleRenController.Callbacks,
                                ServersController.ServersCallbacks {
    /**
     * Assigned only in onCreateView; reading it earlier, including through resetReplyForm, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentZenleRenBinding
    @JvmField var selectedComment: CommentBase? = null
    private var adView: AdView? = null
    @JvmField var replyText: String? = null

    /**
     * Scoped to the activity, so the server list and player state outlive this fragment's view and
     * are shared with other fragments there.
     */
    private val videoPlayerViewModel: VideoPlayerViewModel by activityViewModels()
    val commentsViewModel: ZenleRenViewModel by viewModels()
    @JvmField val commentEvents = CommentLiveDataHolder

    /**
     * Lazy, so requireContext runs only on first access in onCreateView, once the fragment is
     * attached; earlier access would throw.
     */
    val commentsController by lazy { ZenleRenController(this, requireContext()) }
    val serversController by lazy { ServersController(this) }
    val TAG = ZenleRenFragment::class.java.simpleName

    companion object {
        const val UNUSED_STATE = 0

        /**
         * Reverses onWriteComment: clears the reply target and text, hides the keyboard and
         * collapses the input row and divider.
         */
        @JvmStatic
        fun resetReplyForm(fragment: ZenleRenFragment) {
            with(fragment.binding) {
                replyAtText.text = null
                commentInput.text = null
                commentInput.hideKeyboard()
                linearLayout.visibility = View.GONE
                dividerView.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        videoPlayerViewModel.isPlayerReady.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so these observers on the shared holder are removed with
        // the view and are not duplicated when it is recreated.
        CommentLiveDataHolder.updatedComment.observe(viewLifecycleOwner, SelectedCommentObserver<CommentBase>(this))
        CommentLiveDataHolder.deletedCommentId.observe(viewLifecycleOwner, PostedCommentObserver<String>(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = FragmentZenleRenBinding.bind(
            inflater.inflate(R.layout.fragment_episode_comments, container, false))
        binding.apply {
            root.fitsSystemWindows = true
            commentInput.addTextChangedListener(ReplyTextWatcher(this@ZenleRenFragment))
            sendButton.setOnClickListener(SendCommentClickListener(this@ZenleRenFragment))
            // The servers adapter comes first, so server items always sit above the comments in
            // the list.
            recyclerView.adapter = ConcatAdapter(serversController.adapter, commentsController.adapter)
        }
        // Reads the currently activated remote config values; no fetch is started here.
        val config = Firebase.remoteConfig
        val showBanner = config.getBoolean("enable_player_banner")
        val bannerUnitId = config.getString("player_banner_unit_id")

        // The banner, when enabled, is created once and reused until the fragment releases it
        if (showBanner) adView = adView ?: AdView(context).apply {
            // Throws IllegalStateException if the shared ad size was never set, so that value must
            // exist before a banner is built.
            setAdSize(checkNotNull(AnimeSettings.adSize) { "adSize was null for some reason??" })
            setAdUnitId(bannerUnitId)
            loadAd(AdRequest.Builder().build())
        }
        // Assigned even when the banner is disabled, in which case the controller gets null.
        serversController.adView = adView
        serversController.episode = videoPlayerViewModel.episode
        videoPlayerViewModel.serverRepository.servers.observe(viewLifecycleOwner, ServersObserver<List<EpisodeServer>>(this))
        // Both state streams use the same observer class; the first argument differs, 0 for the
        // server state here and 1 for the comments state below.
        videoPlayerViewModel.serverRepository.state.observe(viewLifecycleOwner, ZenleRenObserver<DataViewState>(0, this))
        commentsViewModel.comments.observe(viewLifecycleOwner, CommentsObserver<List<CommentBase>>(this))
        commentsViewModel.commentsRepository.state.observe(viewLifecycleOwner, ZenleRenObserver<DataViewState>(1, this))
        return binding.root
    }

    override fun onRetry() {
        videoPlayerViewModel.retryLoad()
    }

    override fun onCommentAction(comment: CommentBase, actionId: Int) {
        when (actionId) {
            R.id.commentLayout,
            R.id.replyButton -> {
                selectedComment = comment
                // The comments path is stored in a shared setting before the reply screen is
                // opened.
                AnimeSettings.commentsReference = commentsViewModel.commentsRef.path
                binding.root.findNavController().navigate(R.id.action_global_replyCommentsFragment,bundleOf("animeReview" to comment))
            }
            R.id.commentReport -> {
                binding.root.findNavController().navigate(R.id.action_global_commentOptions, bundleOf("comment" to comment))
            }
            R.id.likeButton -> {
                commentsViewModel.toggleLike(comment)
            }
            R.id.likeListButton -> {
                comment.likeList?.let {
                    // The list becomes an array so it can be put in the bundle; with no like list,
                    // nothing happens.
                    val likeList = it.toTypedArray()
                    binding.root.findNavController().navigate(R.id.action_global_likeListFragment, bundleOf("likeList" to likeList))
                }
            }
            R.id.userName, R.id.userPhoto -> {
                comment.userProfile?.let {
                    binding.root.findNavController().navigate(R.id.action_global_userProfileFragment, bundleOf("userId" to it.userId))
                }
            }
        }
    }

    override fun onServerSelected(server: EpisodeServer) {
        videoPlayerViewModel.selectServer(server)
        // After the selection changes, the comments controller is asked to rebuild its models.
        commentsController.requestModelBuild()
    }

    override fun onLoadMore() {
        commentsViewModel.loadMoreComments()
    }

    override fun onLoginSuccess() {
        commentsViewModel.loadComments()
    }

    override fun onLogin() {
        startLogin()
    }

    override fun onWriteComment() {
        with(binding) {
            dividerView.visibility = View.VISIBLE
            linearLayout.visibility = View.VISIBLE
            commentInput.showKeyboard()
            commentsViewModel.currentUser?.photoUrl?.let {
                userPhoto.load(it) {
                    transformations(CircleCropTransformation())
                }
            }
            // Each call replaces the divider's previous click listener, so repeated opens leave a
            // single listener.
            dividerView.setOnClickListener(CloseRepliesClickListener(this@ZenleRenFragment))
        }
    }

    override fun onDestroyView() {
        // Destroying and clearing the banner lets the null check in onCreateView build a new one
        // for the next view.
        adView?.destroy()
        adView = null
        videoPlayerViewModel.isPlayerReady.value = false
        // The controllers live as long as the fragment, so detaching their adapter stops the
        // RecyclerView of the destroyed view from staying referenced.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        adView = null
        super.onDestroy()
    }
}
