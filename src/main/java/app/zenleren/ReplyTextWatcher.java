/*
 * Keeps the send button and the fragment's replyText in step with the reply field. After each
 * edit, null or empty text hides the button and sets replyText to null; any other text shows the
 * button and stores the full text. SendCommentClickListener reads replyText when deciding whether
 * to send.
 */
package app.zenleren;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

import com.quaviro.pandora.databinding.FragmentZenleRenBinding;
import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;

public final
class ReplyTextWatcher implements TextWatcher {
  public final ZenleRenFragment fragment;

  public ReplyTextWatcher(ZenleRenFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void afterTextChanged(Editable editable) {
    // If the editable field is empty then clear the stored text and don't display the button
    if (editable == null || editable.length() == 0) {
      FragmentZenleRenBinding fragmentZenleRenBinding = fragment.binding;
      // If the binding is null, this branch ends with throw null, which raises a
      // NullPointerException.
      if (fragmentZenleRenBinding == null) {
        s.m.b.i.k("binding");
        throw null;
      }
      ImageButton imageButton = fragmentZenleRenBinding.sendButton;
      s.m.b.i.d(imageButton, "binding.sendReply");
      // 8 is View.GONE, so the button is hidden and takes no layout space.
      imageButton.setVisibility(8);
      fragment.replyText = null;
    } else {
      FragmentZenleRenBinding fragmentZenleRenBinding2 = fragment.binding;
      if (fragmentZenleRenBinding2 == null) {
        s.m.b.i.k("binding");
        throw null;
      }
      ImageButton imageButton2 = fragmentZenleRenBinding2.sendButton;
      s.m.b.i.d(imageButton2, "binding.sendReply");
      // 0 is View.VISIBLE.
      imageButton2.setVisibility(0);
      fragment.replyText = editable.toString();
    }
  }

  /**
   * Left empty because only the finished text, seen in afterTextChanged, is used.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
  }

  @Override
  public void onTextChanged(CharSequence s, int i, int i2, int i3) {
  }
}
