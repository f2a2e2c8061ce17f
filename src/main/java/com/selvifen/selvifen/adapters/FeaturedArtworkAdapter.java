/*
 * Shows a list of artworks as small images. A tap on an item opens ArtworkActivity with that
 * artwork as JSON and a fixed collection id. The adapter keeps the list reference it is given
 * rather than copying it, and it has no method of its own to replace or change it. Each bind
 * builds a Fresco request that loads the artwork's medium landscape image at reduced size.
 */
package com.selvifen.selvifen.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.ArtworkActivity;
import com.selvifen.selvifen.model.v2.Collections.Artwork;
import com.selvifen.selvifen.model.v2.Collections.ArtworkMedia;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;

import java.util.List;

public class FeaturedArtworkAdapter extends RecyclerView.Adapter<FeaturedArtworkAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list itself, used as it is for the item count and for binding.
     */
    private List<Artwork> artworks;

    public FeaturedArtworkAdapter(Context context, List<Artwork> artworks) {
        this.context = context;
        this.artworks = artworks;
    }

    @Override
    public int getItemCount() {
        return artworks.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the position argument directly to look up the artwork.
        Artwork artwork = artworks.get(position);
        Uri thumbPlaylistContImg = null;
        ArtworkMedia media = artwork.getMedia();
        // Only the medium landscape image is used. If any link in that chain is null, the view is
        // cleared, as a recycled view may show another artwork's.
        if (media != null &&
                media.getImage() != null &&
                media.getImage().getMedium() != null &&
                media.getImage().getMedium().getLandscape() != null) {
            thumbPlaylistContImg = Uri.parse(media.getImage().getMedium().getLandscape());
        }
        if (thumbPlaylistContImg != null) {
            // ResizeOptions asks Fresco to decode the image at reduced size, near 150 by 150
            // pixels, rather than at full resolution.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(thumbPlaylistContImg)
                    .setResizeOptions(new ResizeOptions(150, 150))
                    .build();
            AbstractDraweeController ctrl = Fresco.newDraweeControllerBuilder()
                    .setOldController(holder.simpleDraweeView.getController())
                    .setImageRequest(imageRequest)
                    .build();
            holder.simpleDraweeView.setController(ctrl);
        } else {
            holder.simpleDraweeView.setController(null);
        }

        // The listener captures the artwork bound here. It is set again on every bind, so a
        // recycled view opens its current artwork.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ArtworkActivity.class);
                intent.putExtra("artwork",
                        new Gson().toJson(artwork));
                // Every artwork is sent with the same collection id string.
                intent.putExtra("collection_id","05bd1e8a-2ad2-4ac8-ab36-aa2a7abd94aa");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_collection_artwork_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the item's views once. Only the image view and the whole item view are used in
     * binding and clicks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView simpleDraweeView;
        private final LinearLayout rootLayout;
        private final WebView artView;
        private final LinearLayout clickLayout;

        /**
         * Holds the same view as the inherited itemView field, which it hides inside this class.
         */
        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.playlist_content_item_root_ll);
            simpleDraweeView = itemView.findViewById(R.id.playlistContentItemImage);
            artView = itemView.findViewById(R.id.bgMainFrag);
            clickLayout = itemView.findViewById(R.id.click_layout);
            this.itemView = itemView;
        }
    }
}
