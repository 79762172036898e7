/*
 * Shows a list of tag strings in a RecyclerView, inflating one viewholder_anime_tag row per entry
 * and putting the tag into its txtTag text view. The list is a public field that is assigned from
 * outside. While the list is null, the adapter reports zero items.
 */
package app.ui.tags;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviro.pandora.R;

import java.util.List;

public final class TagAdapter
  extends RecyclerView.Adapter
{
  public List<String> tags;
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    TagViewHolder holder = (TagViewHolder)viewHolder;
    TextView tagView = holder.tagView;
    List<String> currentTags = tags;
    String tag;
    // A null list or a null entry shows the fixed fallback text, so a recycled row never keeps an
    // earlier tag.
    if (currentTags == null || (tag = currentTags.get(position)) == null) {
      tag = "Categoria no definida";
    }
    tagView.setText(tag);
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
  {
    // Passing false for attachToRoot lets RecyclerView attach the row itself while the row still
    // gets the parent's layout params.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_anime_tag, viewGroup, false);
    return new TagAdapter.TagViewHolder(view);
  }
  
  @Override
  public int getItemCount()
  {
    List<String> currentTags = tags;
    if (currentTags != null) {
      return currentTags.size();
    }
    return 0;
  }
  
  public static final class TagViewHolder
    extends RecyclerView.ViewHolder
  {
    public final TextView tagView;
    
    public TagViewHolder(View view)
    {
      super(view);
      // The text view is looked up once here, so each bind only has to set its text.
      View tagTextView = view.findViewById(R.id.txtTag);
      tagView = ((TextView)tagTextView);
    }
  }
}
