/*
 * Lists the artworks of one collection as rows and routes each row's buttons to navigation, a
 * listener or server calls. Each row holds a normal layout and an edit layout, switched by
 * showEdit. It also holds two button rows, chosen by whether the collection type is "nft".
 * Favourite, remove and add-to-collection go through ArtworkOperationsViewModel, scoped to the
 * hosting MainActivity; each call starts a request and then observes its LiveData result. A
 * successful favourite or removal also asks CollectionsViewModel to reload the user's collections.
 * The collectionList passed in drives both the Favorites check when binding and the entries of the
 * add-to-collection popup.
 */
package com.selvifen.selvifen.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.ArtworkActivity;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.model.v2.ApiResponse;
import com.selvifen.selvifen.model.v2.ArtworkIdBody;
import com.selvifen.selvifen.model.v2.Collections.Artwork;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.selvifen.selvifen.viewModels.ArtworkOperationsViewModel;
import com.selvifen.selvifen.viewModels.CollectionsViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The artworks list is held by reference and removeArtwork deletes from it, so the caller's list
 * shrinks too, and getItemCount follows it.
 */
public class CollectionArtworkAdapter extends RecyclerView.Adapter<CollectionArtworkAdapter.ViewHolder>{

    private final List<Artwork> artworks;
    /**
     * Compared with "nft" on every bind to choose the button row and the favourite button; any
     * other value takes the first row, and it must be non-null because equals is called on it.
     */
    private final String collectionType;
    /**
     * Sent to the play listener, to the detail screen and to removal requests; adding to another
     * collection uses the chosen collection's id instead.
     */
    private String collectionId;
    private OnPlayClickListener listener;
    private Context context;
    /**
     * Read by the Favorites check in onBindViewHolder, which allows null or empty, and iterated to
     * build the add-to-collection popup.
     */
    private ArrayList<Collection> collectionList;

    public CollectionArtworkAdapter(Context context, String collectionId, List<Artwork> artworks, String collectionType, OnPlayClickListener listener, ArrayList<Collection> collectionList) {
        this.artworks = artworks;
        this.collectionType = collectionType;
        this.collectionId = collectionId;
        this.listener = listener;
        this.context = context;
        this.collectionList = collectionList;
    }

    /**
     * One flag for all rows; it changes only through showEdit, which rebinds every row so the flag
     * takes effect.
     */
    private boolean isEditEnabled = false;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_artwork_item, parent, false);

        return new CollectionArtworkAdapter.ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Stored on the holder so the play and row-tap handlers use the artwork of this binding
        // rather than looking it up by position later.
        holder.artwork = artworks.get(holder.getBindingAdapterPosition());

        // Mark the artwork as followed if it is already in the "Favorites" collection; a recycled
        // row starts from the unfollowed icon
        holder.addToFav1.setImageResource(R.drawable.ic_star_new);
        holder.addToFav2.setImageResource(R.drawable.ic_star_new);
        // The Favorites collection is found by exact, case-sensitive name; if several share that
        // name, findAny may return any one. The id match marks only the button for this type: an
        // artwork "a1" listed in Favorites with type "nft" shows ic_followed on addToFav2, while
        // addToFav1 keeps ic_star_new.
        if (collectionList != null && collectionList.size() > 0) {
            Collection collection = collectionList.stream()
                    .filter(col -> col.getName().equals("Favorites"))
                    .findAny()
                    .orElse(null);

            if (collection != null) {
                collection.getArtwork().forEach(artwork -> {
                    if (holder.artwork.getId().equals(artwork.getId())) {
                        if (collectionType.equals("nft"))
                            holder.addToFav2.setImageResource(R.drawable.ic_followed);
                        else
                            holder.addToFav1.setImageResource(R.drawable.ic_followed);
                    }
                });
            }
        }

        // Both layouts are set in each branch because rows are recycled and would otherwise keep
        // another row's edit state.
        if (this.isEditEnabled) {
            holder.editLayout.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.editLayout.setVisibility(View.GONE);
            holder.layout.setVisibility(View.VISIBLE);
        }

        // Exactly one of the two button rows is visible after this, for the same recycling reason.
        if (collectionType.equals("nft")) {
            holder.btns1.setVisibility(View.GONE);
            holder.btns2.setVisibility(View.VISIBLE);
        } else {
            holder.btns1.setVisibility(View.VISIBLE);
            holder.btns2.setVisibility(View.GONE);
        }

        // The position is read when the button is clicked, not captured at bind time, so a row
        // that shifted after a removal acts on its current item.
        holder.addToFav1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToFavourites(view, holder.getBindingAdapterPosition(), holder.addToFav1);
            }
        });

        // Uses the artwork stored at bind, paired with the adapter's collectionId inside
        // openDevicesList.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDevicesList(holder.artwork.getId());
            }
        });

        holder.options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOptions(view, holder.getBindingAdapterPosition(), collectionId);
            }
        });

        holder.addToFav2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToFavourites(view, holder.getBindingAdapterPosition(), holder.addToFav2);
            }
        });

        // Both remove buttons run the same removal flow against this adapter's collection.
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeArtwork(view, holder.getBindingAdapterPosition(), collectionId);
            }
        });

        holder.remove2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeArtwork(view, holder.getBindingAdapterPosition(), collectionId);
            }
        });

        // Opens the collection picker directly, skipping the options menu that offers the same
        // choice.
        holder.addToCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCollections(view, holder.getBindingAdapterPosition(), collectionId);
            }
        });

        // The artwork is sent as a Gson JSON string; "artwork" and "collection_id" are the extra
        // keys the receiving activity reads.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ArtworkActivity.class);
                i.putExtra("artwork", new Gson().toJson(holder.artwork));
                i.putExtra("collection_id", collectionId);
                context.startActivity(i);
            }
        });

        // The landscape URL is applied only when every level of the chain is non-null; otherwise
        // neither artwork image view is touched on this bind.
        if (holder.artwork.getMedia() != null && holder.artwork.getMedia().getImage() != null &&
                holder.artwork.getMedia().getImage().getMedium() != null &&
                holder.artwork.getMedia().getImage().getMedium().getLandscape() != null) {
            holder.artworkImg.setImageURI(Uri.parse(holder.artwork.getMedia().getImage().getMedium().getLandscape()));
            holder.artworkImg2.setImageURI(Uri.parse(holder.artwork.getMedia().getImage().getMedium().getLandscape()));
        }
        // The avatar chain is not checked, so artist, its media and images must be present for
        // every artwork.
        holder.artistImg.setImageURI(Uri.parse(holder.artwork.getArtist().getMedia().getImages().getAvatar()));
        holder.artistImg2.setImageURI(Uri.parse(holder.artwork.getArtist().getMedia().getImages().getAvatar()));
        holder.artworkTitle.setText(holder.artwork.getName());
        holder.artistName.setText(holder.artwork.getArtist().getDisplayName());
        holder.artworkTitle2.setText(holder.artwork.getName());
        holder.artistName2.setText(holder.artwork.getArtist().getDisplayName());
    }

    @Override
    public int getItemCount() {
        return artworks.size();
    }

    /**
     * Rebinds every row so each one reapplies the edit or normal layout from the new flag.
     */
    public void showEdit(boolean isEdit) {
        this.isEditEnabled = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Holds two parallel sets of views, one per layout; bind writes the same name, artist and
     * images to both. Lookups through view and through itemView reach the same object, because
     * super(view) stores it as itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        private final SimpleDraweeView artworkImg;
        private final SimpleDraweeView artistImg;
        private final TextView artworkTitle;
        private final TextView artistName;
        private final ImageButton play;
        private final ImageButton options;
        private final ImageButton addToFav1;
        private final ImageButton addToCollection;
        private final ImageButton addToFav2;
        private final ImageButton remove;
        public Artwork artwork;
        private final LinearLayoutCompat btns1;
        private final LinearLayoutCompat btns2;
        private final SimpleDraweeView artistImg2;
        private final SimpleDraweeView artworkImg2;
        private final TextView artistName2;
        private final TextView artworkTitle2;
        private final ImageButton remove2;
        private final RelativeLayout editLayout;
        private final LinearLayoutCompat layout;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            artworkImg = view.findViewById(R.id.artwork_img);
            artistImg = view.findViewById(R.id.artwork_artist_img);
            artworkTitle = view.findViewById(R.id.artwork_name);
            artistName = view.findViewById(R.id.artwork_artist_name);
            play = view.findViewById(R.id.play_artwork);
            options = view.findViewById(R.id.artwork_options);
            addToFav1 = view.findViewById(R.id.add_to_favourite_1);
            addToCollection = view.findViewById(R.id.add_artwork);
            addToFav2 = view.findViewById(R.id.add_to_favourite_2);
            remove = view.findViewById(R.id.remove_artwork);
            btns1 = view.findViewById(R.id.buttons_1);
            btns2 = view.findViewById(R.id.buttons_2);
            artistImg2 = itemView.findViewById(R.id.artwork_artist_image);
            artworkImg2 = itemView.findViewById(R.id.artwork_image);
            artistName2 = itemView.findViewById(R.id.search_artist_name);
            artworkTitle2 = itemView.findViewById(R.id.artwork_title);
            remove2 = itemView.findViewById(R.id.remove_artwork_from_col);
            editLayout = itemView.findViewById(R.id.edit_artwork_layout);
            layout = itemView.findViewById(R.id.artwork_layout);
        }
    }

    /**
     * Called with the adapter's collection id and the clicked artwork's id.
     */
    public interface OnPlayClickListener {
        public void openDeviceList(String collectionId, String artworkId);
    }

    private void openDevicesList(String artworkId) {
        this.listener.openDeviceList(this.collectionId, artworkId);
    }

    /**
     * The popup is themed with popupStyle through a ContextThemeWrapper. Any item other than
     * add_to_col is treated as share: a plain-text ACTION_SEND carrying a link built from the
     * artwork id at the clicked position.
     */
    private void openOptions(View view, int position, String collectionId) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this.context, R.style.popupStyle);
        PopupMenu popupMenu =  new PopupMenu(ctw, view);
        popupMenu.getMenuInflater().inflate(R.menu.artwork_menu_options, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.add_to_col) {
                    showCollections(view, position, collectionId);
                } else {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://selvifen.com/artwork/" + artworks.get(position).getId());
                    sendIntent.setType("text/plain");
                    context.startActivity(sendIntent);
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * The view's context must be a MainActivity, since it is cast to scope the ViewModel and to
     * observe. A null response shows "Failed." and a response without data shows the server
     * message. On success only the button that was clicked switches to ic_followed, and the
     * collections are reloaded so the next bind sees the updated Favorites.
     */
    private void addToFavourites(View view, int position, ImageButton addToFav) {
        ArtworkOperationsViewModel viewModel = new ViewModelProvider((MainActivity) view.getContext()).get(ArtworkOperationsViewModel.class);
        ArtworkIdBody artworkId = new ArtworkIdBody(artworks.get(position).getId());
        viewModel.initAddToFavourite((MainActivity) view.getContext(), artworkId);
        viewModel.addToFavourite().observe((MainActivity) view.getContext(), response -> {
            if (response != null) {
                if (response.data != null) {
                    Toast.makeText(view.getContext(), "Success", Toast.LENGTH_SHORT).show();
                    addToFav.setImageResource(R.drawable.ic_followed);

                    CollectionsViewModel model = new ViewModelProvider((MainActivity) view.getContext()).get(CollectionsViewModel.class);
                    model.userCollectionsInit(context, true);
                } else {
                    Toast.makeText(view.getContext(), response.message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(view.getContext(), "Failed.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The popup items are the collection names in list order. The chosen title is mapped back to a
     * collection by name, and that collection's id becomes the target of addToCollection.
     */
    private void showCollections(View view, int position, String collectionId) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this.context, R.style.popupStyle);
        PopupMenu popupMenu =  new PopupMenu(ctw, view);
        for (Collection collection : collectionList) {
            popupMenu.getMenu().add(collection.getName());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Matching is by title, so when two collections share a name, findAny may pick
                // either of them.
                Collection collection = collectionList.stream()
                        .filter(col -> menuItem.getTitle().equals(col.getName()))
                        .findAny()
                        .orElse(null);

                addToCollection(view, position, collection.getId());
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * The position comes from the click, but the list is only changed when a successful response
     * arrives. For example, with [A, B, C] and remove tapped on B at position 1, success leaves
     * [A, C], and every row is rebound.
     */
    private void removeArtwork(View view, int position, String collectionId) {
        ArtworkOperationsViewModel viewModel = new ViewModelProvider((MainActivity) view.getContext()).get(ArtworkOperationsViewModel.class);
        String artworkId = artworks.get(position).getId();
        viewModel.initRemoveArtwork((MainActivity) view.getContext(), collectionId, artworkId);
        viewModel.removeArtworkFromCollection().observe((MainActivity) view.getContext(), response -> {
            if (response != null) {
                if (response.data != null) {
                    CollectionsViewModel model = new ViewModelProvider((MainActivity) view.getContext()).get(CollectionsViewModel.class);
                    // Reloads the user's collections so the shared collection data reflects the
                    // removal, as the favourite flow does.
                    model.userCollectionsInit(context, true);

                    Toast.makeText(view.getContext(), "Success", Toast.LENGTH_SHORT).show();
                    artworks.remove(position);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(view.getContext(), response.message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(view.getContext(), "Failed.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Success, server message or failure is shown only as a toast; this flow neither reloads the
     * collections nor changes the artworks list.
     */
    private void addToCollection(View view, int position, String collectionId) {
        ArtworkOperationsViewModel viewModel = new ViewModelProvider((MainActivity) view.getContext()).get(ArtworkOperationsViewModel.class);
        ArtworkIdBody artworkId = new ArtworkIdBody(artworks.get(position).getId());
        viewModel.initAddArtworkToCollection((MainActivity) view.getContext(), collectionId, artworkId);
        viewModel.addArtworkToCollection().observe((MainActivity) view.getContext(), response -> {
            if (response != null) {
                if (response.data != null) {
                    Toast.makeText(view.getContext(), "Success", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(view.getContext(), response.message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(view.getContext(), "Failed.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
