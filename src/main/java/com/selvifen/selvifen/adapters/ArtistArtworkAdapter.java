/*
 * Shows artworks as rows with a landscape banner, the artist's avatar and name, the artwork name
 * and an optional price. Tapping a row opens ArtworkActivity, passing the artwork as a JSON string
 * extra and the collection id. Tapping the star sends an add-to-favourite request through an
 * ArtworkOperationsViewModel scoped to the hosting MainActivity. On success the star icon changes
 * and the user's collections are reloaded through CollectionsViewModel. The clicked view's context
 * is cast to MainActivity, so hosting the list in any other activity throws ClassCastException.
 */
package com.selvifen.selvifen.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.ArtworkActivity;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.model.v2.ApiResponse;
import com.selvifen.selvifen.model.v2.ArtworkIdBody;
import com.selvifen.selvifen.model.v2.Collections.Artwork;
import com.selvifen.selvifen.viewModels.ArtworkOperationsViewModel;
import com.selvifen.selvifen.viewModels.CollectionsViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.List;

public class ArtistArtworkAdapter extends RecyclerView.Adapter<ArtistArtworkAdapter.ViewHolder> {
    private List<Artwork> artworks;
    private Context context;
    /**
     * Not read by the adapter itself; it is only passed to ArtworkActivity as the "collection_id"
     * extra.
     */
    private String collectionId;

    public ArtistArtworkAdapter(Context context, List<Artwork> artworks, String collectionId) {
        this.artworks = artworks;
        this.context = context;
        this.collectionId = collectionId;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView name;
        protected TextView artist;
        protected TextView price;
        public final SimpleDraweeView artistImg;
        public final SimpleDraweeView artwork;
        /**
         * Holds the item last bound to this row. The click listener reads it when tapped, so a
         * recycled row sends its current artwork.
         */
        public Artwork mItem;
        private ImageButton follow;

        private LinearLayout artworkBox;

        public ViewHolder(View view)
        {
            super(view);
            name = view.findViewById(R.id.artist_details_artwork);
            artist = view.findViewById(R.id.artist_details_artwork_artist_name);
            price = view.findViewById(R.id.artist_details_artwork_price);
            artistImg = view.findViewById(R.id.artist_details_artwork_artist_img);
            artwork = view.findViewById(R.id.artist_details_banner);
            artworkBox = view.findViewById(R.id.artwork_item);
            follow = view.findViewById(R.id.artist_artwork_star);
        }
    }

    public int getItemCount()
    {
        // A null list counts as empty instead of throwing.
        return artworks != null ? artworks.size() : 0;
    }

    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        holder.mItem = artworks.get(holder.getBindingAdapterPosition());

        // Each link of the media chain is checked, so a missing part skips the banner instead of
        // throwing NullPointerException.
        if(holder.mItem.getMedia() != null){
            if(holder.mItem.getMedia().getImage() != null) {
                if(holder.mItem.getMedia().getImage().getMedium() != null)
                {
                    if(holder.mItem.getMedia().getImage().getMedium().getLandscape() != null) {
                        Uri imageUri = Uri.parse(holder.mItem.getMedia().getImage().getMedium().getLandscape());
                        holder.artwork.setImageURI(imageUri);
                    }
                }
            }
        }
        holder.artistImg.setImageURI(holder.mItem.getArtist().getMedia().getImages().getAvatar());

        holder.artist.setText(holder.mItem.getArtist().getDisplayName());
        holder.name.setText(holder.mItem.getName());
        // The price appears only for purchasable items with at least one product, and comes from
        // the first product. For example, a price of 25 shows as "$25". Other rows show none.
        holder.price.setText("");
        if(holder.mItem.getPurchasable()) {
            if(holder.mItem.getProducts() != null && holder.mItem.getProducts().size() > 0)
            {
                holder.price.setText(String.format("$%s", holder.mItem.getProducts().get(0).getPrice()));
            }
        }
        holder.artworkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtworkActivity.class);
                // The artwork is serialized with Gson because an Intent extra here carries a
                // string, not the object.
                intent.putExtra("artwork", new Gson().toJson(holder.mItem));
                intent.putExtra("collection_id", collectionId);
                context.startActivity(intent);
            }
        });
        holder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects any moves since the row was
                // bound.
                addToFavourites(v, holder.getBindingAdapterPosition(), holder.follow);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.artist_artwork_item, parent, false);
        return new ViewHolder(view);
    }

    private void addToFavourites(View v, int position, ImageButton followButton)
    {
        // Scoping to MainActivity makes every row share one ArtworkOperationsViewModel instance.
        ArtworkOperationsViewModel artworkOperationsViewModel = new ViewModelProvider((MainActivity) v.getContext()).get(ArtworkOperationsViewModel.class);
        ArtworkIdBody artworkIdBody = new ArtworkIdBody(artworks.get(position).getId());
        artworkOperationsViewModel.initAddToFavourite((MainActivity)v.getContext(), artworkIdBody);
        // There are three outcomes. A response with data means success. A response without data
        // shows the server's message. A null response shows "Failed.".
        artworkOperationsViewModel.addToFavourite().observe((MainActivity)v.getContext(), (ApiResponse response) -> {
           if(response != null)
           {
               if(response.data != null)
               {
                   Toast.makeText(v.getContext(),"Success", Toast.LENGTH_SHORT).show();
                   followButton.setImageResource(R.drawable.ic_followed);
                   CollectionsViewModel collectionsViewModel = new ViewModelProvider((MainActivity)v.getContext()).get(CollectionsViewModel.class);
                   // Reloads the user's collections so other screens observing
                   // CollectionsViewModel see the new favourite.
                   collectionsViewModel.userCollectionsInit(context, true);
               } else {
                   Toast.makeText(v.getContext(),response.message, Toast.LENGTH_SHORT).show();
               }
           } else {
               Toast.makeText(v.getContext(),"Failed.", Toast.LENGTH_SHORT).show();
           }

        });
    }
}
