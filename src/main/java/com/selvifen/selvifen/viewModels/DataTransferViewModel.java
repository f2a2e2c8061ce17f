/*
 * Holds the currently chosen collection category, collection id and artist, so one part of the UI
 * can publish a choice and another can observe it. The fields are created at construction and
 * never reassigned, so the getters never return null. Their values are null until a select method
 * runs.
 */
package com.selvifen.selvifen.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvifen.selvifen.model.v2.Artists.Artist;
import com.selvifen.selvifen.model.v2.Category;

public class DataTransferViewModel extends ViewModel {
    private final MutableLiveData<Category> selectedCollectionCategory = new MutableLiveData<>();
    private final MutableLiveData<String> selectedCollection = new MutableLiveData<>();
    private final MutableLiveData<Artist> selectedArtist = new MutableLiveData<>();

    public void selectCollectionCategory(Category item){
        selectedCollectionCategory.setValue(item);
    }

    public void selectCollection(String item){
        selectedCollection.setValue(item);
    }

    public void selectArtist(Artist item){selectedArtist.setValue(item);}

    public LiveData<Category> getSelectedCollectionCategory(){
        return selectedCollectionCategory;
    }

    public LiveData<String> getSelectedCollection(){
        return selectedCollection;
    }

    public LiveData<Artist> getSelectedArtist(){
        return selectedArtist;
    }
}
