package com.quaviro.pandora.ui_fragments.anime_host

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.anime.host.listeners.NavigateUpClickListener
import app.anime.host.listeners.RatingChangeListener
import app.anime.host.listeners.ReviewFragmentBase
import app.anime.host.listeners.ReviewTextWatcher
import app.anime.host.listeners.SubmitReviewClickListener
import app.anime.viewmodels.CommentLiveDataHolder
import com.google.firebase.firestore.FirebaseFirestore
import com.quaviro.pandora.R
import com.quaviro.pandora.databinding.FragmentAddReviewBinding

/**
 * The form for writing (or rewriting) the user's review of the open anime: a rating, the text and
 * an optional image link. Sending saves it as the user's document under the anime's comments,
 * then the form closes and the anime screen pins the saved review at the top.
 */
class AddReviewFragment : ReviewFragmentBase() {

    lateinit var binding: FragmentAddReviewBinding

    /** Set by the app's component. */
    lateinit var firestore: FirebaseFirestore

    /**
     * Kept from onCreateView so showToast still has a context in callbacks after detach, when
     * requireContext would throw.
     */
    lateinit var fragmentContext: Context

    /** The image link typed in the form, saved with the review (null: no image). */
    @JvmField
    var imageLink: String? = null

    /** The overlay covering the form while the review is saved. */
    var loadingView: View? = null

    @JvmField
    val commentLiveDataHolder = CommentLiveDataHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentContext = requireContext()
        binding = FragmentAddReviewBinding.bind(inflater.inflate(R.layout.fragment_add_review, container, false))
        binding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)
        binding.imageLink.addTextChangedListener(ReviewTextWatcher(this))
        binding.sendComment.setOnClickListener(SubmitReviewClickListener(this))
        binding.cancelComment.setOnClickListener(NavigateUpClickListener.INSTANCE)
        return binding.root
    }

    fun showToast(message: String) {
        Toast.makeText(fragmentContext, message, Toast.LENGTH_LONG).show()
    }

    /** Takes the saving overlay off the form. */
    fun removeLoadingView() {
        // With no overlay this does nothing, and clearing the field makes a second call do nothing
        // too.
        loadingView?.let { binding.root.removeView(it) }
        loadingView = null
    }
}
