/*
 * Shows one opened comment with its replies and lets the user write a reply, optionally addressed
 * to a specific reply's author. onCreateView inflates the binding. onViewCreated then attaches the
 * lazily built RepliesController to the recycler view and registers observers on the view model's
 * and the shared holder's LiveData, all tied to viewLifecycleOwner. Controller callbacks dispatch
 * on the clicked view's id to like toggling, navigation or reply targeting. replyTarget and
 * savedHint hold the reply-at state between the replyAtThis click and clearReplyTarget or
 * resetReplyUi.
 */
package com.quaviro.pandora.ui_fragments.reply_comments

import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.anime.viewmodels.CommentLiveDataHolder
import app.base.hideKeyboard
import app.base.showKeyboard
import app.replies.binding.CommentObserver
import app.replies.binding.DocumentIdObserver
import app.replies.binding.NavigateUpClickListener
import app.replies.binding.ReplyCommentsClickListener
import app.replies.binding.ReplyCommentsFragmentBase
import app.replies.binding.ReplyListObserver
import app.replies.binding.ReplyStateObserver
import app.replies.binding.ReplyTextWatcher
import coil.load
import coil.transform.CircleCropTransformation
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.social.UserProfile
import com.quaviro.pandora.data.models.ui.CommentBase
import com.quaviro.pandora.databinding.FragmentCommentRepliesBinding
import com.quaviro.pandora.viewmodels.ReplyCommentsViewModel
import com.quaviro.pandora.views.controllers.RepliesController
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.Serializable

class ReplyCommentsFragment : ReplyCommentsFragmentBase(), RepliesController.RepliesCallbacks {

    // -- Properties --
    lateinit var binding: FragmentCommentRepliesBinding
    /**
     * Author of the reply being answered; set by the replyAtThis click and nulled by
     * clearReplyTarget.
     */
    internal var replyTarget : UserProfile? = null
    internal var savedHint: String? = null
    val viewModel: ReplyCommentsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // First access of the lazy repliesController normally happens here, when the fragment is
        // attached, so its requireContext call succeeds.
        binding.recyclerView.setController(repliesController)

        // --- OBSERVERS ---
        viewModel.openedCommentLiveData?.observe(
            viewLifecycleOwner,
            CommentObserver<CommentBase>(this)
        )

        viewModel.commentListLiveData.observe(
            viewLifecycleOwner,
            ReplyListObserver<List<CommentBase>>(this)
        )
        viewModel.repliesRepository.replyState.observe(
            viewLifecycleOwner,
            ReplyStateObserver<DataViewState>(this)
        )

        // --- LISTENERS ---
        binding.commentReply.addTextChangedListener(
            ReplyTextWatcher(this)
        )
        // deletedCommentId is observed with the view lifecycle, so the observer is removed when the
        // view is destroyed and added again on recreation.
        CommentLiveDataHolder.deletedCommentId.observe(
            viewLifecycleOwner,
            DocumentIdObserver<String>(this)
        )
        // OnClickListener
        binding.toolbar.setNavigationOnClickListener(NavigateUpClickListener.INSTANCE)
    }

    /**
     * The checks test the declared class CommentBase, not the runtime object, so every call takes
     * the same branch; if the class is neither Parcelable nor Serializable, the exception is
     * thrown before any navigation.
     */
    internal fun openCommentOptions(comment: CommentBase) {
        val navController = binding.root.findNavController()
        val args = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(CommentBase::class.java)) {
                putParcelable("comment", comment)
            } else {
                if (!Serializable::class.java.isAssignableFrom(CommentBase::class.java)) {
                    throw UnsupportedOperationException(
                        CommentBase::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable("comment", comment as Serializable)
            }
        }
        navController.navigate(R.id.action_global_commentOptions, args)
    }

    internal fun openUserProfile(userId: String) {
        val navController = binding.root.findNavController()
        // The profile screen receives the id under the "userId" key and nothing else.
        val args = Bundle().apply { putString("userId", userId) }
        navController.navigate(R.id.action_global_userProfileFragment, args)
    }

    /**
     * Reveals the separator and input row and raises the keyboard. The avatar loads only when both
     * currentUser and its photoUrl are non-null; otherwise userPhoto keeps whatever it showed
     * before.
     */
    internal fun showReplyInput() {
        // Show view only when adding a reply
        binding.separatorView.visibility = View.VISIBLE
        binding.linearLayout.visibility = View.VISIBLE
        // Show keyboard automatically
        binding.commentReply.showKeyboard()
        // Load user avatar
        viewModel.currentUser?.photoUrl?.let { url ->
            binding.userPhoto.load(url) {
                transformations(CircleCropTransformation())
            }
        }
        // Tapping the separator collapses the whole input again through resetReplyUi.
        binding.separatorView.setOnClickListener { resetReplyUi() }
    }

    // ─── Binding ────────────────────────────────────────────────────────────────
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned root itself.
        binding = FragmentCommentRepliesBinding.bind(
            inflater.inflate(R.layout.fragment_comment_replies, container, false)
        ).apply { root.fitsSystemWindows = true }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the controller's adapter from the outgoing view; the controller itself lives as
        // long as the fragment and is set again in the next onViewCreated.
        binding.recyclerView.adapter = null
    }

    override fun onCommentClick(view: View, comment: CommentBase) {
        when (view.id) {
            R.id.likeButton -> { viewModel.toggleLike(comment) }
            R.id.likeListButton -> {
                // For the top comment, a null likeList means the tap does nothing.
                comment.likeList?.let { list ->
                    val args = Bundle().apply { putStringArray("likeList", list.toTypedArray()) }
                    binding.root.findNavController().navigate(R.id.action_global_likeListFragment, args)
                }
            }
            R.id.commentReport -> { openCommentOptions(comment) }
            R.id.userPhoto, R.id.userName -> {
                // The elvis return leaves the method without navigating when the profile or its
                // userId is null.
                openUserProfile(comment.userProfile?.userId ?: return)
            }
        }
    }

    override fun onReplyClick(view: View, comment: CommentBase) {
        when (view.id) {
            R.id.likeButton -> { viewModel.toggleLike(comment) }
            R.id.likeListButton -> {
                // Unlike the comment branch, a reply with a null likeList still opens the like
                // list, with an empty array.
                val list = comment.likeList.orEmpty()
                val args = Bundle().apply { putStringArray("likeList", list.toTypedArray()) }
                binding.root.findNavController().navigate(R.id.action_global_likeListFragment, args)
            }
            R.id.commentReport -> { openCommentOptions(comment) }
            R.id.userPhoto, R.id.userName -> {
                openUserProfile(comment.userProfile?.userId ?: return)
            }
            // For a reply by a user named "ann", the hint is cleared and replyAt shows "@ann".
            // Tapping that label triggers ReplyCommentsClickListener.
            R.id.replyAtThis -> {
                replyTarget = comment.userProfile
                // Save current hint to restore it later
                savedHint = binding.commentReply.hint?.toString()
                binding.commentReply.hint = null
                val txt = "@${replyTarget?.userName}"
                with(binding.replyAt) {
                    visibility = View.VISIBLE
                    text = txt
                    // OnClickListener
                    setOnClickListener(ReplyCommentsClickListener(this@ReplyCommentsFragment))
                }
                showReplyInput()
            }
            R.id.commentText -> { // Open profile of the user replied to
                // Opens the profile of the user this reply was addressed to (replyAt), not its
                // author, and does nothing when replyAt or its userId is null.
                openUserProfile(comment.replyAt?.userId ?: return)
            }
        }
    }

    // ─── Actions ────────────────────────────────────────────────────────────────
    override fun onFooterClick() { viewModel.loadMoreComments() }

    override fun onAddReply() {
        showReplyInput()
    }

    /**
     * Undoes only the reply-at targeting and leaves the input row visible, so the user can keep
     * typing a plain reply.
     */
    fun clearReplyTarget() {
        replyTarget = null
        with(binding.replyAt) {
            visibility = View.GONE
            text = null
        }
        binding.commentReply.hint = savedHint
    }

    /**
     * Exposes the shared CommentLiveDataHolder object as a plain field for Java callers.
     */
    @JvmField val commentEvents = CommentLiveDataHolder

    // ─── Companion ──────────────────────────────────────────────────────────────
    companion object {
        internal const val DEFAULT_INDEX = 0

        /**
         * Calling this before the controller exists creates it, and that needs the fragment to be
         * attached.
         */
        @JvmStatic
        fun getRepliesController(fragment: ReplyCommentsFragment) = fragment.repliesController

        @JvmStatic
        fun getBinding(fragment: ReplyCommentsFragment) = fragment.binding

        /**
         * Calls clearReplyTarget first, so the saved hint is restored before the typed text is
         * erased. Then it hides the keyboard and collapses the input and separator.
         */
        internal fun ReplyCommentsFragment.resetReplyUi() {
            clearReplyTarget()
            binding.replyAt.text = null
            binding.commentReply.setText(null)
            binding.commentReply.hideKeyboard()
            binding.linearLayout.visibility = View.GONE
            binding.separatorView.visibility = View.GONE
        }
    }

    /**
     * Built once per fragment instance on first access and reused across view recreations;
     * requireContext throws if that first access happens while the fragment is detached.
     */
    val repliesController by lazy {
        RepliesController(
            callbacks = this,
            context = requireContext()
        )
    }


}
