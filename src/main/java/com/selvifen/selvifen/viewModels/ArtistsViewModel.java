/*
 * Exposes two artist results from ArtistsRepository as LiveData: a paged listing set up by init
 * and a keyword search set up by initSearch. Each init call must come before its getter, because
 * both fields stay null until then. Each call also replaces the held LiveData, so observers must
 * attach to the object the getter returns afterwards.
 */
package com.selvifen.selvifen.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvifen.selvifen.model.v2.Artists.Artist;
import com.selvifen.selvifen.model.v2.Artists.ArtistsData;
import com.selvifen.selvifen.repositories.ArtistsRepository;

import java.util.List;

public class ArtistsViewModel extends ViewModel {
    private MutableLiveData<ArtistsData> artists;
    private MutableLiveData<List<Artist>> searchedArtists;
    private ArtistsRepository artistsRepository;


    public LiveData<ArtistsData> getArtists() {
        return artists;
    }

    public void init(Context context, int limit, int offset){
        artistsRepository = ArtistsRepository.getInstance(context);
        artists = artistsRepository.getAllArtists(limit, offset);
    }

    public void initSearch(Context context, String key){
        artistsRepository = ArtistsRepository.getInstance(context);
        searchedArtists = artistsRepository.searchArtists(key);
    }

    public LiveData<List<Artist>> searchArtists(){
        return searchedArtists;
    }
}
