/*
 * Gives the pairing screen typed access to its ScrollView root, three LinearLayout options for
 * canvas, player and TV, and a skip button. inflate builds the view from R.layout.fragment_pair
 * and passes the root to bind. bind finds all four children before calling the private constructor
 * and throws with the first missing id, so a returned binding never has null fields.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class FragmentPairBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout pairCanvas;

  @NonNull
  public final LinearLayout pairPlayer;

  @NonNull
  public final Button pairSkip;

  @NonNull
  public final LinearLayout pairTv;

  /**
   * bind is the only caller, so every field is set from a lookup that has already returned
   * non-null.
   */
  private FragmentPairBinding(@NonNull ScrollView rootView, @NonNull LinearLayout pairCanvas,
      @NonNull LinearLayout pairPlayer, @NonNull Button pairSkip, @NonNull LinearLayout pairTv) {
    this.rootView = rootView;
    this.pairCanvas = pairCanvas;
    this.pairPlayer = pairPlayer;
    this.pairSkip = pairSkip;
    this.pairTv = pairTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly; addView then attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order pair_canvas, pair_player, pair_skip, pair_tv; if pair_player and
      // pair_tv are both absent, only pair_player is reported.
      id = R.id.pair_canvas;
      LinearLayout pairCanvas = ViewBindings.findChildViewById(rootView, id);
      if (pairCanvas == null) {
        break missingId;
      }

      id = R.id.pair_player;
      LinearLayout pairPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pairPlayer == null) {
        break missingId;
      }

      id = R.id.pair_skip;
      Button pairSkip = ViewBindings.findChildViewById(rootView, id);
      if (pairSkip == null) {
        break missingId;
      }

      id = R.id.pair_tv;
      LinearLayout pairTv = ViewBindings.findChildViewById(rootView, id);
      if (pairTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView and throws ClassCastException if
      // it is not.
      return new FragmentPairBinding((ScrollView) rootView, pairCanvas, pairPlayer, pairSkip,
          pairTv);
    }
    // id holds the id whose lookup failed, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
