/*
 * Shows collections as rows, each with a name, an artwork count and an optional thumbnail.
 * updateList replaces the whole list by reference and rebinds every row.
 */
package com.selvifen.selvifen.adapters;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CollectionSearchAdapter extends RecyclerView.Adapter<CollectionSearchAdapter.Holder> {

    /**
     * Replaced as a whole by updateList rather than edited in place, so rows always reflect the
     * latest list passed in.
     */
    private ArrayList<Collection> collectionList;
    private final Context context;

    public CollectionSearchAdapter(Context context, ArrayList<Collection> collectionList) {
        this.context = context;
        this.collectionList = collectionList;
    }

    @Override
    public int getItemCount() {
        return collectionList.size();
    }

    public void updateList(ArrayList<Collection> collectionList) {
        this.collectionList = collectionList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.collection = collectionList.get(position);

        holder.collectionName.setText(holder.collection.getName());
        // The label is the size of the collection's artwork list plus a fixed suffix, so 3 gives
        // "3 Artworks" and 1 gives "1 Artworks"; getArtwork must be non-null.
        holder.artworks.setText(holder.collection.getArtwork().size() + " Artworks");

        // The thumbnail is only set when the media, images and thumbnail are all present;
        // otherwise the view is cleared, as a recycled row may show another collection's.
        if (holder.collection.getMedia() != null && holder.collection.getMedia().getImages() != null && holder.collection.getMedia().getImages().getThumbnail() != null) {
            Uri uri = Uri.parse(holder.collection.getMedia().getImages().getThumbnail());
            // Logs every bound thumbnail at info level, so this runs each time a row scrolls into
            // view.
            Log.i("Selvifen", "Collection thumbnail: " + uri);
            holder.collectionImageView.setImageURI(uri);
        } else {
            // Casting null to Uri selects the Uri overload of setImageURI over the String one,
            // since a bare null would match both.
            holder.collectionImageView.setImageURI((Uri) null);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_collection_item, parent, false);
        return new Holder(view);
    }

    /**
     * Keeps the bound collection alongside the looked-up views for the row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private final View view;
        private SimpleDraweeView collectionImageView;
        private final TextView collectionName;
        private final TextView artworks;
        private Collection collection;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            this.collectionImageView = itemView.findViewById(R.id.collection_img);
            this.collectionName = itemView.findViewById(R.id.collection_title);
            this.artworks = itemView.findViewById(R.id.artworks_number);
        }
    }
}
