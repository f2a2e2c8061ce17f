/*
 * Binds collections into playlist rows that show a name, a description, a thumbnail and a follow
 * star. The star reflects whether the row's collection id appears in the followed list given to
 * the constructor. Tapping the star reads the stored account and passes follow or unfollow to the
 * listener, which is the context only when that context implements
 * FollowUnFollowCollectionListner. Tapping the row stores the collection id in the activity's
 * DataTransferViewModel and swaps in CollectionArtworksFragment. The adapter itself never edits
 * the followed list.
 */
package com.selvifen.selvifen.adapters;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.fragments.CollectionArtworksFragment;
import com.selvifen.selvifen.model.User;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.Collection;
import com.selvifen.selvifen.model.v2.FollowCollectionBody;
import com.selvifen.selvifen.model.v2.Media;
import com.selvifen.selvifen.viewModels.DataTransferViewModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;

import java.util.List;

public class HomePlaylistListAdapter extends RecyclerView.Adapter<HomePlaylistListAdapter.ViewHolder> {

    private final Context context;
    /**
     * These are the backing rows, and getItemCount reads their size directly, so the list must be
     * non-null.
     */
    private List<Collection> collections;
    private static final int VIEW_TYPE_PADDING = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    /**
     * Collections the user follows are matched to rows by id only. The list may be null, in which
     * case every row shows the unfollowed star.
     */
    private List<com.selvifen.selvifen.model.v2.Collections.Collection> followedCollectList;
    private User user;
    /**
     * This receives follow and unfollow taps. It stays null unless the context passed in
     * implements the interface.
     */
    private FollowUnFollowCollectionListner listener;

    public HomePlaylistListAdapter(Context context, List<Collection> collections, List<com.selvifen.selvifen.model.v2.Collections.Collection> followedCollectList) {
        this.context = context;
        this.collections = collections;
        this.followedCollectList = followedCollectList;
        if(this.context instanceof FollowUnFollowCollectionListner) {
            this.listener = (FollowUnFollowCollectionListner) this.context;
        }
    }

    @Override
    public int getItemCount() {
        return this.collections.size();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(ViewHolder holder, int i) {
        // getItemViewType returns VIEW_TYPE_ITEM for every position, so this branch runs for each
        // row.
        if (getItemViewType(i) == VIEW_TYPE_ITEM) {
            Collection collection = this.collections.get(i);
            Media media = collection.getMedia();
            boolean isFollowed = false;
            if (this.followedCollectList != null) {
                // A row counts as followed when any entry's id equals this collection's id.
                // Streams need API 24, which is why the method carries the RequiresApi annotation.
                isFollowed = this.followedCollectList.stream().anyMatch(f -> f.getId().equals(collection.getId()));
            }
            holder.title.setText(collection.getName());
            holder.desc.setText(collection.getDescription());
            if (isFollowed){
                holder.follow.setImageResource(R.drawable.ic_followed);
            }else {
                holder.follow.setImageResource(R.drawable.ic_star_new);
            }
            Uri uri = null;
            if (media != null){
                uri = Uri.parse(media.getImages().getThumbnail());
            }
            if (uri != null) {
                // Fresco decodes the thumbnail resized toward 300 by 150 pixels rather than at
                // full size.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(300, 150))
                        .build();
                // Passing the holder's current controller lets Fresco reuse it when this view is
                // recycled.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(holder.simpleDraweeView.getController())
                        .setImageRequest(request)
                        .build();
                holder.simpleDraweeView.setController(controller);
            } else {
                // Clearing the controller removes any image left from the collection previously
                // bound to this recycled holder.
                holder.simpleDraweeView.setController(null);
            }
            // The anonymous listener can capture only effectively final locals, so the follow
            // state at bind time is copied here. A changed state reaches the button only after the
            // row is bound again.
            boolean finalIsFollowed = isFollowed;
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The account is parsed from the JSON saved under "UserInfo" on each tap, so
                    // the user id comes from whatever is stored at that moment.
                    final String accJSON = AppSharedRef.getInstance(context).getString("UserInfo");
                    Gson gson = new Gson();
                    Account account = gson.fromJson(accJSON, Account.class);
                    // The action matches the star shown. A followed row unfollows by user id, and
                    // any other row follows with a body wrapping that id.
                    if (finalIsFollowed){
                        listener.unFollowCollection(collection, account.getUser().getId());
                    }else {
                        FollowCollectionBody body = new FollowCollectionBody(account.getUser().getId());
                        listener.followCollection(collection, body);
                    }

                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected id goes into the activity-scoped view model before the fragment
                    // is created. The transaction is added to the back stack, so Back returns to
                    // this list.
                    new ViewModelProvider((MainActivity) view.getContext()).get(DataTransferViewModel.class).selectCollection(collection.getId());
                    ((MainActivity)view.getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.mainFrameLayout, new CollectionArtworksFragment()).addToBackStack(null).commit();
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.playlist_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    /**
     * The hosting context implements this interface. The adapter only forwards the tapped
     * collection and the user id, and the implementer performs the requests.
     */
    public interface FollowUnFollowCollectionListner{
        public void unFollowCollection(Collection collection, String userId);
        public void followCollection(Collection collection, FollowCollectionBody body);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView simpleDraweeView;
        private final TextView title;
        private final TextView desc;
        private ImageButton follow;

        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.simpleDraweeView = itemView.findViewById(R.id.playlistListItemImage);
            this.title = itemView.findViewById(R.id.playlistListItemTitle);
            this.desc = itemView.findViewById(R.id.playlistListItemDesc);
            this.follow = itemView.findViewById(R.id.follow_collection);
            this.itemView = itemView;
        }
    }

}
