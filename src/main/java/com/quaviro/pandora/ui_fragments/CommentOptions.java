/*
 * Presents a menu of actions for one comment passed in as navigation arguments. onCreateView
 * inflates the layout, makes the toolbar navigate up and builds Epoxy rows from optionItems.
 * Delete is kept only for the signed-in user's own comment, and report only for other users'
 * comments. clickListener publishes the comment's document id through
 * CommentLiveDataHolder.deletedCommentId and navigates up. binding is set in onCreateView and read
 * by navigateUp and onDestroyView, so those must run only while a view exists.
 */
package com.quaviro.pandora.ui_fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.firebase.auth.FirebaseAuth;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.app.Option;
import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.databinding.FragmentCommentOptionsBinding;

import app.anime.viewmodels.CommentLiveDataHolder;
import app.likes.CommentOptionsClickListener;
import app.likes.CommentOptionsArgs;
import app.ui.epoxy.OptionModel;

import java.util.List;
import java.util.Objects;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.Navigation;

import com.airbnb.epoxy.EpoxyController;
import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import s.m.a.l_2;
import s.m.b.j_2;
import kotlin.jvm.internal.Reflection;

public final class CommentOptions extends Fragment {

   /**
    * The row filter compares options by these ids (4 for delete, 2 for report), not by object
    * identity.
    */
   public static final Option deleteOption = new Option(4, R.string.delete_comment, R.drawable.ic_baseline_delete_24);


   public static final Option reportOption = new Option(2, R.string.report_comment, R.drawable.ic_baseline_flag_24);


   public FragmentCommentOptionsBinding binding;

   /**
    * Each build shows exactly one of these two rows: delete when the comment is the user's own,
    * report otherwise.
    */
   public final List<Option> optionItems = CollectionsKt.listOf(new Option[]{deleteOption, reportOption});


   public final CommentLiveDataHolder commentRepository = CommentLiveDataHolder.INSTANCE;


   /**
    * Lazily parses CommentOptionsArgs from the Bundle that ArgumentsProvider returns. The first
    * getValue fails with IllegalStateException if the fragment has no arguments.
    */
   public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CommentOptionsArgs.class), new ArgumentsProvider(this));

   /**
    * Captured once when the fragment is constructed; null when no user is signed in.
    */
   public final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

   public final View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
         CommentOptions commentOptions = CommentOptions.this;
         CommentLiveDataHolder commentLiveDataHolder = commentOptions.commentRepository;
         // Deletion is only signalled here: the id is written to the static deletedCommentId live
         // data for its observers, and then the screen closes.
         String documentId = ((CommentOptionsArgs) commentOptions.viewModel.getValue()).comment.getDocumentId();
         Objects.requireNonNull(commentLiveDataHolder);
         s.m.b.i.e(documentId, "documentId");
         CommentLiveDataHolder.deletedCommentId.setValue(documentId);
         CommentOptions.navigateUp(CommentOptions.this);
      }
   };

   /**
    * Finds the NavController from the binding's root view and navigates up. If binding has not
    * been set, the method ends in throw null.
    */
   public static final void navigateUp(CommentOptions commentOptions) {
      FragmentCommentOptionsBinding fragmentCommentOptionsBinding = commentOptions.binding;
      if (fragmentCommentOptionsBinding != null) {
         ConstraintLayout constraintLayout = fragmentCommentOptionsBinding.rootLayout;
         s.m.b.i.d(constraintLayout, "binding.root");
         s.m.b.i.f(constraintLayout, "$this$findNavController");
         NavController controller = Navigation.findNavController(constraintLayout);
         s.m.b.i.b(controller, "Navigation.findNavController(this)");
         controller.navigateUp();
         return;
      }
      s.m.b.i.k("binding");
      throw null;
   }

   @Override
   public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      s.m.b.i.e(layoutInflater, "inflater");
      FragmentCommentOptionsBinding bind = FragmentCommentOptionsBinding.bind(layoutInflater.inflate(R.layout.fragment_comment_options, viewGroup, false));
      s.m.b.i.d(bind, "FragmentCommentOptionsBi\u2026flater, container, false)");
      this.binding = bind;
      if (bind == null) {
         s.m.b.i.k("binding");
         throw null;
      }
      ViewGroup viewGroup2 = bind.rootLayout;
      s.m.b.i.d(viewGroup2, "binding.root");
      viewGroup2.setFitsSystemWindows(true);
      FragmentCommentOptionsBinding fragmentCommentOptionsBinding = this.binding;
      if (fragmentCommentOptionsBinding != null) {
         fragmentCommentOptionsBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               CommentOptions.navigateUp(CommentOptions.this);
            }
         });
         FragmentCommentOptionsBinding fragmentCommentOptionsBinding2 = this.binding;
         if (fragmentCommentOptionsBinding2 != null) {
            // Adds one row per option; "report" is hidden on the user's own comment, "delete" on other users' comments
            final class OptionsBuilder extends j_2 implements l_2 {
               public OptionsBuilder() {
                  super(1);
               }

               @Override
               public Object B(Object o) {
                  EpoxyController controller = (EpoxyController) o;
                  s.m.b.i.e(controller, "$receiver");
                  // The author check is recomputed for each option from the comment's UserProfile,
                  // with a null author id when the profile is missing, and from the current user's
                  // uid.
                  for (Option option : CommentOptions.this.optionItems) {
                     CommentOptions commentOptions = CommentOptions.this;
                     UserProfile userProfile = ((CommentOptionsArgs) commentOptions.viewModel.getValue()).comment.getUserProfile();
                     OptionModel optionModel = null;
                     String authorId = userProfile != null ? userProfile.getUserId() : null;
                     FirebaseUser user = commentOptions.currentUser;
                     boolean isOwnComment = s.m.b.i.a(authorId, user != null ? user.getUid() : null);
                     // Example: for the user's own comment isOwnComment is true. reportOption (id
                     // 2) fails the first test and is skipped, while deleteOption (id 4) passes
                     // both tests, so only the delete row is added.
                     if ((!isOwnComment || option.getOptionId() != CommentOptions.reportOption.getOptionId())
                           && (isOwnComment || option.getOptionId() != CommentOptions.deleteOption.getOptionId())) {
                        optionModel = new OptionModel();
                        // The title string resource id also serves as the Epoxy model id, so two
                        // options with the same title would share an id.
                        optionModel.id(option.getOptionTitleDir());
                        optionModel.q();
                        String string = commentOptions.requireContext().getString(option.getOptionTitleDir());
                        optionModel.optionTitle = string;
                        Context context = commentOptions.requireContext();
                        int optionDrawableDir = option.getOptionDrawableDir();
                        Drawable drawable = context.getDrawable(optionDrawableDir);
                        optionModel.q();
                        optionModel.q();
                        optionModel.optionDrawable = drawable;
                        // Row clicks go to a CommentOptionsClickListener built with this fragment
                        // and the option.
                        CommentOptionsClickListener optionClickListener = new CommentOptionsClickListener(commentOptions, option);
                        optionModel.clickListener = optionClickListener;
                     }
                     if (optionModel != null) {
                        optionModel.addTo(controller);
                     }
                  }
                  return Unit.INSTANCE;
               }
            }
            // Epoxy calls the builder with its controller each time models are built, so arguments
            // and currentUser are read again on every build.
            fragmentCommentOptionsBinding2.recyclerView.withModels(new OptionsBuilder());
            FragmentCommentOptionsBinding fragmentCommentOptionsBinding3 = this.binding;
            if (fragmentCommentOptionsBinding3 != null) {
               ConstraintLayout constraintLayout = fragmentCommentOptionsBinding3.rootLayout;
               s.m.b.i.d(constraintLayout, "binding.root");
               return constraintLayout;
            }
            s.m.b.i.k("binding");
            throw null;
         }
         s.m.b.i.k("binding");
         throw null;
      }
      s.m.b.i.k("binding");
      throw null;
   }

   @Override
   public void onDestroyView() {
      FragmentCommentOptionsBinding fragmentCommentOptionsBinding = this.binding;
      if (fragmentCommentOptionsBinding == null) {
         s.m.b.i.k("binding");
         throw null;
      }
      EpoxyRecyclerView epoxyRecyclerView = fragmentCommentOptionsBinding.recyclerView;
      s.m.b.i.d(epoxyRecyclerView, "binding.recyclerView");
      // Clearing the adapter before super.onDestroyView lets the recycler release its rows while
      // the fragment instance may outlive its view.
      epoxyRecyclerView.setAdapter(null);
      super.onDestroyView();
   }
}
