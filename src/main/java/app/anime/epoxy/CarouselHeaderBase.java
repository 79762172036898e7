/*
 * Binds a carousel header row by writing the title field into the collection title view; a null
 * title leaves the view showing empty text.
 */
package app.anime.epoxy;

import androidx.viewbinding.ViewBinding;

import com.quaviro.pandora.databinding.ViewholderCarouselHeaderBinding;

import org.jetbrains.annotations.NotNull;

import app.adapter.BaseViewBindingModel;

public abstract class CarouselHeaderBase extends BaseViewBindingModel {
    public String title;

    @Override
    public void bind(@NotNull ViewBinding viewBinding) {
        ViewholderCarouselHeaderBinding binding = (ViewholderCarouselHeaderBinding) viewBinding;
        binding.collectionTitle.setText(title);
    }
}
