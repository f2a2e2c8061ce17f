/*
 * Shows search results as rows with an artwork title, an artist name, the artwork's landscape
 * image and the artist's avatar. updateList swaps in a new list, after which every row is rebound.
 * Each bind clears both images before loading new ones, so a recycled row does not keep pictures
 * from its previous artwork.
 */
package com.selvifen.selvifen.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.model.v2.Collections.Artwork;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class SearchArtworkAdapter extends RecyclerView.Adapter<SearchArtworkAdapter.Holder> {
    private final Context context;
    /**
     * This is replaced wholesale by updateList. The adapter holds the caller's list reference and
     * does not copy it.
     */
    private ArrayList<Artwork> artworks;

    public SearchArtworkAdapter(Context context, ArrayList<Artwork> artworks) {
        this.context = context;
        this.artworks = artworks;
    }
    @Override
    public int getItemCount() {
        return artworks.size();
    }

    /**
     * No per-item diff is computed, so notifyDataSetChanged makes RecyclerView rebind every
     * visible row against the new list.
     */
    public void updateList(ArrayList<Artwork> artworks){
        this.artworks = artworks;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SearchArtworkAdapter.Holder holder, int position) {
        holder.artwork = artworks.get(position);
        // A missing artist yields an empty name, so a recycled row does not keep the previous
        // artist's text.
        holder.artistName.setText(holder.artwork.getArtist() != null ? holder.artwork.getArtist().getDisplayName() : "");
        holder.artworkTitle.setText(holder.artwork.getName());

        // The landscape image is set only when every link in the chain is non-null. Otherwise the
        // view stays cleared, as a recycled row may show another artwork's image.
        holder.artworkImg.setImageURI((Uri) null);
        if (holder.artwork.getMedia() != null){
            if (holder.artwork.getMedia().getImage() != null){
                if (holder.artwork.getMedia().getImage().getMedium() != null){
                    if (holder.artwork.getMedia().getImage().getMedium().getLandscape() != null){
                        Uri uri = Uri.parse(holder.artwork.getMedia().getImage().getMedium().getLandscape());
                        holder.artworkImg.setImageURI(uri);
                    }
                }
            }
        }

        // The artist avatar follows the same clear-then-load pattern. It loads only when artist,
        // media, images and avatar are all non-null.
        holder.artistImg.setImageURI((Uri) null);
        if (holder.artwork.getArtist() != null){
            if (holder.artwork.getArtist().getMedia() != null){
                if (holder.artwork.getArtist().getMedia().getImages() != null){
                    if (holder.artwork.getArtist().getMedia().getImages().getAvatar() != null){
                        Uri avatarUri = Uri.parse(holder.artwork.getArtist().getMedia().getImages().getAvatar());
                        holder.artistImg.setImageURI(avatarUri);
                    }
                }
            }
        }
    }

    @Override
    public SearchArtworkAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_artwork_item, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder{
        /**
         * This holds the artwork bound to this holder and is reassigned on every bind.
         */
        private Artwork artwork;
        private final View view;
        private SimpleDraweeView artistImg, artworkImg;
        private final TextView artistName, artworkTitle;
        public Holder(View v) {
            super(v);
            this.view = v;
            this.artistImg = v.findViewById(R.id.artwork_artist_image);
            this.artworkImg = v.findViewById(R.id.artwork_image);
            this.artistName = v.findViewById(R.id.search_artist_name);
            this.artworkTitle = v.findViewById(R.id.artwork_title);
        }
    }
}
