/*
 * Builds the home screen as a vertical list of categories. Each row has a title, a horizontal list
 * of the category's collections and a see-all button. Every bind creates a new
 * HomePlaylistListAdapter for the nested list, and the followed-collections list handed to this
 * adapter is passed to every row. See all stores the category in the activity-scoped
 * DataTransferViewModel, then replaces the main frame with SeeAllCollectionFragment on the back
 * stack.
 */
package com.selvifen.selvifen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.fragments.SeeAllCollectionFragment;
import com.selvifen.selvifen.model.v2.Category;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.selvifen.selvifen.viewModels.DataTransferViewModel;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.PlaylistListItemViewHolder> {

    private final Context context;
    private final List<Category> homeList;
    /**
     * Never copied: the same list reaches every row holder and every nested adapter those rows
     * create.
     */
    private List<Collection> followedCollectList;

    public HomeListAdapter(Context context, List<Category> homeList, List<Collection> followedCollectList) {
        this.context = context;
        this.homeList = homeList;
        this.followedCollectList = followedCollectList;
    }

    @Override
    public int getItemCount() {
        return homeList.size();
    }

    @Override
    public void onBindViewHolder(PlaylistListItemViewHolder holder, int position) {
        holder.bindType(homeList.get(position));
    }

    @Override
    public PlaylistListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_list_item_container, parent, false);
        // The holder class is static and cannot reach the adapter's fields, so the context and the
        // followed list are handed to it here.
        return new PlaylistListItemViewHolder(view, context, followedCollectList);
    }

    public static class PlaylistListItemViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final TextView title;
        private final Button seeAll;
        private final RecyclerView recyclerView;
        private final List<Collection> followedCollectList;

        public PlaylistListItemViewHolder(View itemView, Context context, List<Collection> followedCollectList) {
            super(itemView);

            this.title = itemView.findViewById(R.id.playlist_list_title);
            this.seeAll = itemView.findViewById(R.id.see_all);
            this.recyclerView = itemView.findViewById(R.id.playlist_list_rv);
            this.context = context;
            this.followedCollectList = followedCollectList;
        }

        public void bindType(final Category category) {
            title.setText(category.getName());
            // A new adapter and layout manager are made on each bind, so a recycled row shows the
            // new category's collections and none of the old row's state.
            HomePlaylistListAdapter playlistListAdapter = new HomePlaylistListAdapter(context, category.getCollections(), followedCollectList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(playlistListAdapter);
            seeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The category is stored before the fragment transaction so it is already in
                    // the shared view model when SeeAllCollectionFragment is created.
                    new ViewModelProvider(((MainActivity) view.getContext())).get(DataTransferViewModel.class).selectCollectionCategory(category);
                    ((MainActivity) view.getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.mainFrameLayout, new SeeAllCollectionFragment()).addToBackStack(null).commit();
                }
            });
        }
    }
}
