/*
 * Builds the Epoxy models for the user profile list from one DataViewState, choosing by its status
 * code: 4 adds a loading row, 5 adds a notice with a failure image and a retry action, 6 adds one
 * collection card per anime in the view model's collection, and 7 shows a short snackbar saying
 * the user has no favourites. Any other status adds nothing. B is the callback the controller runs
 * while rebuilding, and it always returns Unit.INSTANCE.
 */
package app.user.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.data.models.user.anime_collection.CollectionAnime;
import com.quaviro.pandora.ui_fragments.user_profile.UserProfileFragment;

import app.adapter.BaseViewBindingModel;
import app.anime.epoxy.CollectionItemModel;
import app.ui.epoxy.AppNoticeModel;
import app.ui.epoxy.LoadingModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final
class StateUpdateAction extends s.m.b.j_2 implements s.m.a.l_2 {
  /**
   * Its fragment supplies the binding, context, view model and resources used in every branch.
   */
  public final StateObserver observer;
  /**
   * Snapshot taken when the observer fired; only its status is read here.
   */
  public final DataViewState state;

  public StateUpdateAction(StateObserver stateObserver, DataViewState dataViewState) {
    super(1);
    this.observer = stateObserver;
    this.state = dataViewState;
  }

  @Override
  public Object B(Object o) {
    BaseViewBindingModel epoxyModel;
    // The controller that all models built in this call are added to.
    EpoxyController epoxyController2 = (EpoxyController) o;
    s.m.b.i.e(epoxyController2, "$receiver");
    int status = state.getStatus();
    if (status != 4) {
      if (status != 5) {
        if (status != 6) {
          if (status == 7) {
            // Duration -1 is Snackbar.LENGTH_SHORT; no model is added, so the list is left empty
            // for this status.
            Snackbar snackbar = Snackbar.make(UserProfileFragment.getBinding(
                    observer.fragment).root, "Este usuario no tiene favoritos", -1);
            snackbar.show();
          }
        } else {
          // Handling sucessfull response
          int i = UserProfileFragment.UNUSED_STATE;
          // The cards come from the view model's current collection value, not from the state; a
          // null value adds no cards.
          List collection = (List) observer.fragment.getViewModel().
                  getAnimeCollection().getValue();
          if (collection != null) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
              CollectionAnime animeData = (CollectionAnime) it.next();

              Context requireContext = observer.fragment.requireContext();
              s.m.b.i.d(requireContext, "requireContext()");
              // Screen width in dp divided by a 120dp cell, rounded to the nearest span count
              Resources resources = requireContext.getResources();
              DisplayMetrics displayMetrics = resources.getDisplayMetrics();
              // Example: 1080 px wide at density 2.75 is about 392.7 dp, divided by 120 gives
              // 3.27, plus 0.5 gives 3.77, truncated to 3 spans.
              int convertDpToSpanCount = (int) (displayMetrics.widthPixels / displayMetrics.density / 120 + 0.5d);
              // A new grid manager is built and set on the recycler for each item in the loop,
              // using the span count just computed.
              GridLayoutManager layoutManager = new GridLayoutManager(observer.fragment.requireContext(), convertDpToSpanCount);
              EpoxyRecyclerView epoxyRecycler = UserProfileFragment.getBinding(observer.fragment).viewPager;
              s.m.b.i.d(epoxyRecycler, "binding.viewPager");
              epoxyRecycler.setLayoutManager(layoutManager);
              CollectionItemModel epoxyModel2 = new CollectionItemModel();
              epoxyModel2.q();
              // The anime id is the model id, so Epoxy can match each card to its item across
              // rebuilds.
              epoxyModel2.id(animeData.getAnime().getAnimeId());
              // The listener keeps the anime, this action and the controller, so a tap can act on
              // that item.
              AnimeCardClickListener clickListener = new AnimeCardClickListener(animeData, this, epoxyController2);
              epoxyModel2.clickListener = clickListener;
              epoxyModel2.q();
              epoxyModel2.collectionAnime = animeData;
              epoxyModel2.addTo(epoxyController2);
            }
          }
        }
      } else {
        // The fixed id "message" keeps this notice identified as the same model from one rebuild
        // to the next.
        epoxyModel = new AppNoticeModel();
        epoxyModel.q();
        epoxyModel.id("message");
        String errorMessage = observer.fragment.requireContext().getString(R.string.pandora_unreachable_error);
        AppNoticeModel appNoticeModel = (AppNoticeModel) epoxyModel;
        appNoticeModel.messageTitle = errorMessage;
        Context context = observer.fragment.requireContext();
        Drawable drawable = context.getDrawable(R.mipmap.failure);
        epoxyModel.q();
        AppNoticeModel appNoticeModel2 = (AppNoticeModel) epoxyModel;
        appNoticeModel2.messageImage = drawable;
        String retryText = observer.fragment.requireContext().
                getString(R.string.retry_action);
        epoxyModel.q();
        AppNoticeModel appNoticeModel3 = (AppNoticeModel) epoxyModel;
        appNoticeModel3.action = retryText;
        epoxyModel.q();
        // Retry gets this action, giving it access to the observer and its fragment.
        ProfileActionClickListener retryListener = new ProfileActionClickListener(this);
        ((AppNoticeModel) epoxyModel).clickListener = retryListener;
        epoxyModel.addTo(epoxyController2);
      }
    } else {
      epoxyModel = new LoadingModel();
      // The fixed id "keep_scroll_pos" keeps the loading row identified as the same model across
      // rebuilds.
      epoxyModel.id("keep_scroll_pos");
      epoxyModel.addTo(epoxyController2);
    }
    return Unit.INSTANCE;
  }
}
