/*
 * Lists artists as rows with their avatar, display name and bio. Tapping a row stores that artist
 * in a DataTransferViewModel scoped to MainActivity. It then replaces the content of
 * mainFrameLayout with a new ArtistDetailsFragment and adds the change to the back stack, so Back
 * returns to the list. updateList swaps the whole backing list and redraws every row.
 */
package com.selvifen.selvifen.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.fragments.ArtistDetailsFragment;
import com.selvifen.selvifen.model.v2.Artists.Artist;
import com.selvifen.selvifen.viewModels.DataTransferViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ArtistsAdapter extends RecyclerView.Adapter<ArtistsAdapter.Holder>
{
    /**
     * Not final because updateList replaces it. getItemCount calls size() on it directly, so it
     * must never be null.
     */
    private ArrayList<Artist> artistArrayList;
    private final Context context;

    public class Holder extends RecyclerView.ViewHolder
    {
        private final View view;
        private SimpleDraweeView artistImageView;
        private final TextView artistName;
        private final TextView artistBio;

        /**
         * The artist bound to this row, which the click listener hands to the shared ViewModel.
         */
        private Artist artist;

        public Holder(View itemView)
        {
            super(itemView);

            view = itemView;
            artistImageView = itemView.findViewById(R.id.artist_image);
            artistName = itemView.findViewById(R.id.artist_name);
            artistBio = itemView.findViewById(R.id.artist_bio);
        }
    }
    public ArtistsAdapter(Context context, ArrayList<Artist> artistArrayList)
    {
        this.context = context;
        this.artistArrayList = artistArrayList;
    }

    @Override
    public int getItemCount()
    {
        return artistArrayList.size();
    }

    /**
     * No diff is computed, so notifyDataSetChanged rebinds every visible row. The lint warning
     * about this is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateList(ArrayList<Artist> newList){
        artistArrayList = newList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position)
    {
        holder.artist = artistArrayList.get(position);
        holder.artistName.setText(holder.artist.getDisplayName());
        holder.artistBio.setText(holder.artist.getBio());

        // The avatar is set only when media, images and avatar are all present. A missing link
        // leaves the image view unchanged rather than throwing.
        if(holder.artist.getMedia() != null) {
            if(holder.artist.getMedia().getImages() != null) {
                if(holder.artist.getMedia().getImages().getAvatar() != null) {
                    Uri avatarUri = Uri.parse(holder.artist.getMedia().getImages().getAvatar());
                    Log.i("Selvifen", "Artist thumbnail: " + avatarUri);
                    holder.artistImageView.setImageURI(avatarUri);
                }
            }
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The artist is stored before the fragment transaction is committed, so the
                // selection already exists when the new fragment is attached.
                DataTransferViewModel model = new ViewModelProvider((MainActivity)v.getContext()).get(DataTransferViewModel.class);
                model.selectArtist(holder.artist);

                ((MainActivity) v.getContext()).getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.mainFrameLayout,
                                new ArtistDetailsFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing the
        // parent still lets the layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_artist_list_item,
                parent, false);
        return new Holder(view);
    }
}
