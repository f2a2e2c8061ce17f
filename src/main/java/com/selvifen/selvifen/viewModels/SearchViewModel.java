/*
 * Runs a search for a query string through SearchRepository and exposes the SearchResponse as
 * LiveData. search() only returns the holder stored by init, so it is null before init and becomes
 * a different object with each new query.
 */
package com.selvifen.selvifen.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvifen.selvifen.model.v2.SearchResponse;
import com.selvifen.selvifen.repositories.SearchRepository;

public class SearchViewModel extends ViewModel {
    private MutableLiveData<SearchResponse> searchData;
    private SearchRepository searchRepository;



    public void init(Context context, String searchString){
        searchRepository = SearchRepository.getInstance(context);
        searchData = searchRepository.search(searchString);
    }

    public LiveData<SearchResponse> search(){
        return searchData;
    }
}
