/*
 * Shows the user's collections as cards, each with a thumbnail, name, description and a delete
 * button, inside CollectionsFragment. updateCollection replaces the rows and records whether they
 * are followed collections. That flag decides whether the delete button deletes the collection on
 * the server or only unfollows it. setIsEdit shows or hides the delete buttons, but it does not
 * redraw, so the change reaches only rows bound after it. Tapping a card stores the collection's
 * id in the activity-scoped DataTransferViewModel and then replaces the main frame with
 * CollectionArtworksFragment on the back stack.
 */
package com.selvifen.selvifen.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.fragments.CollectionArtworksFragment;
import com.selvifen.selvifen.fragments.CollectionsFragment;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.viewModels.CollectionsViewModel;
import com.selvifen.selvifen.viewModels.DataTransferViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionsAdapter extends RecyclerView.Adapter<CollectionsAdapter.ViewHolder> {

    /**
     * Supplies the activity used for the OAuth token and for the shared view models when deleting
     * or unfollowing.
     */
    private final CollectionsFragment fragment;
    /**
     * The adapter's own list: updateCollection copies the given items into it, and the network
     * callbacks remove from it, so the caller's list is never changed here.
     */
    private final List<Collection> collections = new ArrayList<>();

    /**
     * Read only in onBindViewHolder, so setting it has no visible effect until rows are bound
     * again.
     */
    private boolean isEdit = false;
    /**
     * One flag for all rows. It is read when the delete button is tapped, not when the row is
     * bound, so a later updateCollection also changes what buttons on rows already shown will do.
     */
    private boolean isFollowedCollection = false;

    public CollectionsAdapter(CollectionsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On success the collection with that id is removed locally, whatever row it is in by then,
     * and the shared CollectionsViewModel is asked to reload the user's collections. The activity
     * is taken when the button is tapped, so the answer is still handled after the user has left
     * this screen. Retrofit delivers these callbacks on the main thread, so touching the list and
     * notifying the adapter here is allowed.
     */
    private void deletePlaylist(final String playlistId) {
        final FragmentActivity activity = fragment.getActivity();
        BDApiClient.getClient().deleteCollection(
                Oauth.getOauth(activity).getAuthenticationToken(),
                playlistId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    Toast.makeText(activity, "Collection removed Successfully", Toast.LENGTH_SHORT).show();
                    collections.removeIf(collection -> collection.getId().equals(playlistId));
                    new ViewModelProvider(activity).get(CollectionsViewModel.class).userCollectionsInit(activity, true);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(activity, "Error removing Collection", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(activity, "Error removing Collection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The user id comes from the "UserInfo" JSON stored in AppSharedRef, and the view's context
     * must be a MainActivity, which also shows the answer. Unlike deletePlaylist, this only
     * removes the collection with that id locally and does not reload the view model.
     */
    private void unFollowCollection(final String playlistId, View view) {
        AppSharedRef shared = AppSharedRef.getInstance(((MainActivity) view.getContext()));
        String userData = shared.getString("UserInfo");
        // The stored account JSON supplies the user id that the unfollow request sends along with
        // the collection id.
        Account userAcc = new Gson().fromJson(userData, Account.class);
        BDApiClient.getClient().unFollowCollection(
                Oauth.getOauth(fragment.getActivity()).getAuthenticationToken(),
                playlistId, userAcc.getUser().getId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    Toast.makeText(view.getContext(), "Collection removed successfully", Toast.LENGTH_SHORT).show();
                    collections.removeIf(collection -> collection.getId().equals(playlistId));
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(view.getContext(), "Error removing Collection", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(view.getContext(), "Error removing Collection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * A null list leaves the current rows and skips the redraw, but the followed flag still
     * changes. For example, updateCollection(null, true) keeps the rows, and their delete buttons
     * now unfollow.
     */
    public void updateCollection(List<Collection> collections, boolean isFollowedCollection) {
        this.isFollowedCollection = isFollowedCollection;
        if (collections != null) {
            this.collections.clear();
            this.collections.addAll(collections);
            // A full redraw is used because the new list can differ from the old one in any way.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads the list at the binding position, and the later lines do the same.
        holder.playlist = collections.get(holder.getBindingAdapterPosition());
        // The thumbnail is set only when the whole media, images and thumbnail chain is present.
        // Otherwise the image view is cleared, as a recycled row may show another collection's.
        if (holder.playlist.getMedia() != null &&
                holder.playlist.getMedia().getImages() != null &&
                holder.playlist.getMedia().getImages().getThumbnail() != null) {
            Uri imageUri = Uri.parse(holder.playlist.getMedia().getImages().getThumbnail());
            holder.playlistImage.setImageURI(imageUri);
        } else {
            holder.playlistImage.setImageURI((Uri) null);
        }
        holder.playlistName.setText(collections.get(holder.getBindingAdapterPosition()).getName());
        // The description is turned into text with toString rather than set directly. When it is
        // null, the text is emptied so a recycled row does not keep another collection's
        // description.
        if (collections.get(holder.getBindingAdapterPosition()).getDescription() != null) {
            holder.desc.setText(collections.get(holder.getBindingAdapterPosition()).getDescription().toString());
        } else {
            holder.desc.setText("");
        }

        // The listener reads holder.playlist when tapped, which is whatever collection was bound
        // to this holder last.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is stored before the fragment transaction so it is already in the shared
                // view model when CollectionArtworksFragment is created.
                new ViewModelProvider(((MainActivity) view.getContext())).get(DataTransferViewModel.class).selectCollection(holder.playlist.getId());
                ((MainActivity) view.getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.mainFrameLayout, new CollectionArtworksFragment()).addToBackStack(null).commit();
            }
        });

        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Own collections are deleted on the server, and followed ones are only unfollowed
                // for this user.
                if (!isFollowedCollection) {
                    deletePlaylist(holder.playlist.getId());
                } else {
                    unFollowCollection(holder.playlist.getId(), view);
                }
            }
        });
        // Set on every bind because a recycled holder keeps the visibility it was given for an
        // earlier row.
        if (isEdit) {
            holder.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the row's views once at creation. playlist is set on each bind and is read by the
     * row's click listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final CardView playlistItemView;
        public final SimpleDraweeView playlistImage;
        public final TextView playlistName;
        public final TextView desc;
        public Collection playlist;
        /**
         * An ImageButton despite its name. Its visibility follows isEdit, and a tap on it deletes
         * or unfollows.
         */
        public final ImageButton deleteLayout;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            playlistItemView = view.findViewById(R.id.collection_item);
            playlistImage = view.findViewById(R.id.playlistImagePlaylistFragment);
            playlistName = view.findViewById(R.id.playlist_item_name);
            desc = view.findViewById(R.id.playlist_item_desc);
            deleteLayout = view.findViewById(R.id.delete_playlist);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + playlistName.getText() + "'";
        }
    }
}
