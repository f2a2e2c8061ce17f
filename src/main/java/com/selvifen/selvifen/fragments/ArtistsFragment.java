/*
 * Lists artists a page at a time and filters them through a search typed into a text field.
 * getArtistsList requests the page at offset and limit through the activity-scoped
 * ArtistsViewModel; each response appends to both the shown list and the backup list and records
 * the total. Scrolling the NestedScrollView to its bottom advances offset by limit and fetches the
 * next page, guarded by the loading flag. Typing is debounced by a Handler: after a pause, the
 * text is searched and the results replace the shown list. Clearing the text or pressing the close
 * button restores the shown list from the backup.
 */
package com.selvifen.selvifen.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.adapters.ArtistsAdapter;
import com.selvifen.selvifen.model.v2.Artists.Artist;
import com.selvifen.selvifen.viewModels.ArtistsViewModel;

import java.util.ArrayList;

public class ArtistsFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private ImageButton closeImgBtn;
    private ImageView searchBtn;
    private EditText searchET;
    private LinearLayout rootLayout;
    private RecyclerView recyclerView;
    /**
     * Backs the adapter, so it holds whatever is on screen: paged artists or search results.
     */
    private ArrayList<Artist> artistArrayList;
    /**
     * Every paged artist loaded so far, untouched by searches; used to restore the list and
     * compared with total to decide whether more pages exist.
     */
    private ArrayList<Artist> backedArtistArrayList;
    private ArtistsAdapter artistsAdapter;
    private LinearLayoutManager layoutManager;
    private NestedScrollView nestedSV;
    private ArtistsViewModel artistsViewModel;
    private ProgressBar loadingPB;

    private TextView titleTV;

    /**
     * Page size, the index of the next page's first item, and the artist count the server reports.
     */
    private int limit = 15;
    private int offset = 0;
    private int total = 0;

    /**
     * Starts true so no scroll can request a page before the first page arrives; getArtistsList
     * clears it on each response.
     */
    private boolean loading = true;

    /**
     * The pending debounced search, kept so a later keystroke or onDestroyView can cancel it.
     */
    private Runnable runnable;
    private Handler handler;

    /**
     * Empties the shown list first, then observes the new search LiveData on the view lifecycle;
     * its results are appended to the shown list.
     */
    private void searchArtists(String artistName){
        Log.i("ArtGallery", getClass().getSimpleName() + "Searching for artist "+ artistName);
        artistArrayList.clear();
        loadingPB.setVisibility(View.VISIBLE);

        // Search results are not added to the backup list, so clearing the search brings back only
        // paged artists.
        artistsViewModel.initSearch(getContext(), artistName);
        artistsViewModel.searchArtists().observe(getViewLifecycleOwner(), list -> {
            if(null !=list){
                Log.i("ArtGallery", "ArtistsFragment > Load more response code ");
                artistArrayList.addAll(list);
                artistsAdapter.notifyDataSetChanged();
                loadingPB.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Requests the page at the current offset. Each non-null response updates total, both lists
     * and the adapter. loading is cleared even on a null response, so a later scroll can try
     * again.
     */
    void getArtistsList(){
        artistsViewModel.init(getContext(), limit, offset);
        artistsViewModel.getArtists().observe(getViewLifecycleOwner(), data -> {
            if(null !=data){
                total = data.getTotal();
                Log.i("ArtGallery", "ArtistsFragment > Load more response code ");
                artistArrayList.addAll(data.getArtists());
                backedArtistArrayList.addAll(data.getArtists());
                Log.i("ArtGallery", "ArtistsFragment > artistArrayList size: "+artistArrayList.size());
                artistsAdapter.notifyDataSetChanged();
                loadingPB.setVisibility(View.GONE);
            }
            loading = false;
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_artists, container, false);

        rootLayout = view.findViewById(R.id.container);
        closeImgBtn = view.findViewById(R.id.closeArtistFrag);
        searchET = view.findViewById(R.id.search_ET);
        searchBtn = view.findViewById(R.id.search_button);
        loadingPB = view.findViewById(R.id.idPBLoading);
        nestedSV = view.findViewById(R.id.nestedSV);

        handler = new Handler();
        // Scoped to the activity, so the view model outlives this fragment's view.
        artistsViewModel = new ViewModelProvider(getActivity()).get(ArtistsViewModel.class);

        searchBtn.setOnClickListener(this);
        searchET.setOnFocusChangeListener(this);


        // Returning true reports every keyboard action as handled, so the action key triggers no
        // default behaviour; searching happens only through the text watcher.
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("ArtGallery", "ArtistsFragment > beforeTextChanged "+"start "+start+" ; count: " + count  + " ; after: "+after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("ArtGallery", "ArtistsFragment > onTextChanged ; " + " Character Squence:"+s+ " start " + start  + " ; count: " + count + " ; before: "+before);
                // Debounce the search until typing pauses
                handler.removeCallbacks(runnable);
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // An empty field restores the full list; any other text, also after a
                        // deletion, is searched.
                        if(s.length() == 0){
                            artistArrayList.clear();
                            artistArrayList.addAll(backedArtistArrayList);
                            artistsAdapter.notifyDataSetChanged();
                        } else {
                            // The text is trimmed and lowercased, so " Ana " is searched as "ana".
                            searchArtists(s.toString().trim().toLowerCase());
                        }

                    }
                };
                // With a 600 ms delay, typing three letters 200 ms apart cancels the first two
                // posts and searches once, 600 ms after the third.
                handler.postDelayed(runnable, 600);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        closeImgBtn.setOnClickListener(this);

        // creating a new array list.
        artistArrayList = new ArrayList<>();
        backedArtistArrayList = new ArrayList<>();
        // A new view (e.g. back from an artist) starts with empty lists, so paging restarts too.
        offset = 0;

        recyclerView = view.findViewById(R.id.artists_list);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds a reference to artistArrayList, so every change to that list is
        // followed by notifyDataSetChanged.
        artistsAdapter = new ArtistsAdapter(getActivity(), artistArrayList);
        recyclerView.setAdapter(artistsAdapter);
        nestedSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page once scrolled to the bottom
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Fetches only while fewer than total have been loaded, no page is on its way
                    // and no search text is shown; offset steps by limit, e.g. 0, 15, 30.
                    if(total > backedArtistArrayList.size() && !loading && searchET.getText().length() == 0){
                        loading = true;
                        loadingPB.setVisibility(View.VISIBLE);
                        offset = offset + limit;
                        getArtistsList();
                    }
                }
            }
        });



        // Loads the first page. loading is still true here, so scrolling cannot request another
        // page until this one arrives.
        getArtistsList();



        return view;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.closeArtistFrag){
            // Clearing the text also fires the text watcher, which restores the list once more
            // after the debounce delay; restoring here makes it immediate.
            searchET.setText("");

            artistArrayList.clear();
            artistArrayList.addAll(backedArtistArrayList);
            artistsAdapter.notifyDataSetChanged();

            // Moving focus to the root layout takes it from the search field, which hides the
            // close button through onFocusChange.
            rootLayout.requestFocus();

            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The clicked view's window token identifies the window whose keyboard is hidden.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } else if(v.getId() == R.id.search_button){
            searchET.requestFocus();
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(searchET, InputMethodManager.SHOW_IMPLICIT);
            }
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        if(hasFocus)
            closeImgBtn.setVisibility(View.VISIBLE);
        else
            closeImgBtn.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A search still waiting for typing to pause would run without a view.
        handler.removeCallbacks(runnable);
    }


}
