/*
 * Lists collections with follow stars and performs follow and unfollow itself through the
 * activity-scoped CollectionOperationsViewModel. A star tap picks followCollection or
 * unFollowCollection based on the state captured at bind time. Each of these starts the request,
 * observes its LiveData with the activity as owner, and on a non-null response calls update.
 * update edits the followed list and rebinds every row. The view model is fetched in
 * onCreateViewHolder, so follow and unfollow rely on at least one holder having been created.
 * Tapping a row opens CollectionArtworksFragment for that collection.
 */
package com.selvifen.selvifen.adapters;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.fragments.CollectionArtworksFragment;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.Collection;
import com.selvifen.selvifen.model.v2.FollowCollectionBody;
import com.selvifen.selvifen.viewModels.CollectionOperationsViewModel;
import com.selvifen.selvifen.viewModels.DataTransferViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

public class SeeAllCollectionAdapter extends RecyclerView.Adapter<SeeAllCollectionAdapter.ViewHolder> {
    private Context context;
    private final List<Collection> collections;
    /**
     * These are the ids the user follows, edited in place by update. When the list is null,
     * onBindViewHolder skips the follow star handling.
     */
    private List<com.selvifen.selvifen.model.v2.Collections.Collection> followedCollectList;
    /**
     * This is assigned in onCreateViewHolder from the MainActivity scope.
     */
    private CollectionOperationsViewModel viewModel;

    public SeeAllCollectionAdapter(Context context, List<Collection> collections, List<com.selvifen.selvifen.model.v2.Collections.Collection> followedCollectList) {
        this.collections = collections;
        this.followedCollectList = followedCollectList;
        this.context = context;
    }

    /**
     * initFollow is called first with the collection id and body, then the LiveData from
     * followCollection() is observed with the activity as lifecycle owner. Only a non-null
     * response updates the local list. A null response is reported as an already-following toast.
     */
    public void followCollection(Collection collection, FollowCollectionBody body, View view){
        Log.i("Selvifen", "follow Collection");
        viewModel.initFollow(this.context, collection.getId(), body);
        viewModel.followCollection().observe((MainActivity)view.getContext(), (ResponseBody res) ->{
            if (res != null){
                Toast.makeText(context,"Success", Toast.LENGTH_SHORT).show();
                update(collection,"followed");
            }else {
                Toast.makeText(context,"You are already following that collection.", Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    /**
     * This mirrors followCollection but passes the user id instead of a body. A null response
     * shows a failure toast and leaves the followed list unchanged.
     */
    public void unFollowCollection(Collection collection, String userId, View view){
        Log.i("Selvifen", "unFollow Collection");
        viewModel.initUnFollow(this.context, collection.getId(), userId);
        viewModel.unFollowCollection().observe((MainActivity)view.getContext(), (ResponseBody res) ->{
            if (res != null){
                Toast.makeText(context,"Success", Toast.LENGTH_SHORT).show();
                update(collection, "unfollowed");
            }else {
                Toast.makeText(context,"Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * "followed" appends a stub holding only the collection id, which is all that onBindViewHolder
     * compares. Any other action removes every entry with that id, so ids [a, b, a] become [b]
     * after unfollowing a. The iterator's remove avoids the ConcurrentModificationException that
     * removing through the list inside a for-each loop would raise. The followed list must be
     * non-null here.
     */
    public void update(Collection collection, String action){
        if (action.equals("followed")){
            com.selvifen.selvifen.model.v2.Collections.Collection coll = new com.selvifen.selvifen.model.v2.Collections.Collection();
            coll.setId(collection.getId());
            this.followedCollectList.add(coll);
        }else {
            Iterator<com.selvifen.selvifen.model.v2.Collections.Collection> iterator = this.followedCollectList.iterator();
            while (iterator.hasNext()){
                if (iterator.next().getId().equals(collection.getId())){
                    iterator.remove();
                }
            }
        }
        // A full rebind refreshes every star and recreates the click listeners with the new follow
        // state.
        this.notifyDataSetChanged();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(SeeAllCollectionAdapter.ViewHolder holder, int position) {
        holder.playlist = this.collections.get(holder.getBindingAdapterPosition());
        // The follow container is set visible on every bind, whatever state a recycled view was
        // in.
        holder.followContainer.setVisibility(View.VISIBLE);

        if (holder.playlist.getMedia() != null) {
            if (holder.playlist.getMedia().getImages() != null && holder.playlist.getMedia().getImages().getThumbnail() != null) {
                Uri uri = Uri.parse(holder.playlist.getMedia().getImages().getThumbnail());
                holder.playlistImage.setImageURI(uri);
            }
        }
        holder.playlistName.setText(this.collections.get(holder.getBindingAdapterPosition()).getName());
        // Description is optional, and when null the text is cleared on the recycled view.
        if (this.collections.get(holder.getBindingAdapterPosition()).getDescription() != null){
            holder.desc.setText(this.collections.get(holder.getBindingAdapterPosition()).getDescription().toString());
        } else {
            holder.desc.setText("");
        }
        // The star icon and its click listener are set only when the followed list is non-null.
        if (this.followedCollectList != null){
            boolean isFollowed = false;
            if (this.followedCollectList != null) {
                isFollowed = this.followedCollectList.stream().anyMatch(f -> f.getId().equals(holder.playlist.getId()));
            }
            if (isFollowed){
                holder.follow.setImageResource(R.drawable.ic_followed);
            }else {
                holder.follow.setImageResource(R.drawable.ic_star_new);
            }

            // The state is copied into an effectively final local for the anonymous listener. A
            // later change reaches the button only through update's rebind.
            boolean finalIsFollowed = isFollowed;
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String accJSON = AppSharedRef.getInstance(context).getString("UserInfo");
                    Gson gson = new Gson();
                    // The account JSON stored under "UserInfo" supplies the user id for both
                    // requests.
                    Account account = gson.fromJson(accJSON, Account.class);
                    if (finalIsFollowed){
                        // A followed row unfollows and any other row follows. The tapped view is
                        // passed along because it supplies the activity used as the observer's
                        // lifecycle owner.
                        unFollowCollection(holder.playlist,account.getUser().getId(),view);
                    }else {
                        FollowCollectionBody body = new FollowCollectionBody(account.getUser().getId());
                        followCollection(holder.playlist,body,view);
                    }

                }
            });
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is stored in the activity-scoped DataTransferViewModel first. Then the
                // main frame is replaced with the artworks fragment on the back stack, so Back
                // returns here.
                new ViewModelProvider((MainActivity) view.getContext()).get(DataTransferViewModel.class).selectCollection(holder.playlist.getId());
                ((MainActivity) view.getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.mainFrameLayout, new CollectionArtworksFragment()).addToBackStack(null).commit();
            }
        });
    }

    @Override
    public SeeAllCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_item, parent, false);
        // This runs for every created holder, but a provider scoped to MainActivity returns the
        // same view model instance each time.
        viewModel = new ViewModelProvider((MainActivity) view.getContext()).get(CollectionOperationsViewModel.class);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final CardView playlistItemView;
        public final SimpleDraweeView playlistImage;
        public final TextView playlistName;
        public final TextView desc;
        public Collection playlist;
        private RelativeLayout followContainer;
        private ImageButton follow;

        public ViewHolder(View view) {
            super(view);
            this.mView = view;
            this.playlistItemView = view.findViewById(R.id.collection_item);
            this.playlistImage = view.findViewById(R.id.playlistImagePlaylistFragment);
            this.playlistName = view.findViewById(R.id.playlist_item_name);
            this.desc = view.findViewById(R.id.playlist_item_desc);
            this.followContainer = view.findViewById(R.id.follow_collection_container);
            this.follow = view.findViewById(R.id.follow_collection2);
        }

        @Override
        public String toString() {
            // The displayed name is appended to the default text, so a printed holder shows which
            // collection it holds.
            return super.toString() + " '" + playlistName.getText() + "'";
        }
    }
}
