/*
 * Ties a dialog layout to typed references: a card root holding cancel and create buttons and two
 * text inputs. Either inflate overload produces the tree and hands it to bind. bind looks up the
 * four children by id and returns the holder, or throws naming the first one absent. Dialog code
 * reads the inputs and wires the buttons through the public fields, and shows the card from
 * getRoot.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class AddCollectionDialogBinding implements ViewBinding {
  /**
   * bind casts the passed view to CardView, so a layout rooted in another view type fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelBtnNewPlaylistDialog;

  @NonNull
  public final Button createBtnNewPlaylistDialog;

  @NonNull
  public final EditText newCollectionDesc;

  @NonNull
  public final EditText newCollectionName;

  private AddCollectionDialogBinding(@NonNull CardView rootView,
      @NonNull Button cancelBtnNewPlaylistDialog, @NonNull Button createBtnNewPlaylistDialog,
      @NonNull EditText newCollectionDesc, @NonNull EditText newCollectionName) {
    this.rootView = rootView;
    this.cancelBtnNewPlaylistDialog = cancelBtnNewPlaylistDialog;
    this.createBtnNewPlaylistDialog = createBtnNewPlaylistDialog;
    this.newCollectionDesc = newCollectionDesc;
    this.newCollectionName = newCollectionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCollectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached and without container layout params, which suits handing it to a
    // dialog afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCollectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.add_collection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCollectionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelBtnNewPlaylistDialog;
      Button cancelBtnNewPlaylistDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnNewPlaylistDialog == null) {
        break missingId;
      }

      id = R.id.createBtnNewPlaylistDialog;
      Button createBtnNewPlaylistDialog = ViewBindings.findChildViewById(rootView, id);
      if (createBtnNewPlaylistDialog == null) {
        break missingId;
      }

      // Lookups stop at the first absent view: with both inputs missing, only new_collection_desc
      // is named because it is checked before new_collection_name.
      id = R.id.new_collection_desc;
      EditText newCollectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (newCollectionDesc == null) {
        break missingId;
      }

      id = R.id.new_collection_name;
      // The view is cast to EditText on assignment, so a view with this id but another class
      // throws ClassCastException.
      EditText newCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (newCollectionName == null) {
        break missingId;
      }

      return new AddCollectionDialogBinding((CardView) rootView, cancelBtnNewPlaylistDialog,
          createBtnNewPlaylistDialog, newCollectionDesc, newCollectionName);
    }
    // Converts the id to its resource name so the exception says which view the dialog layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
