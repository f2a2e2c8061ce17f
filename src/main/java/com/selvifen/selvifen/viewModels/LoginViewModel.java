/*
 * Carries a selected action string through LiveData, so a choice made in one place reaches
 * observers of getSelectedAction().
 */
package com.selvifen.selvifen.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoginViewModel extends ViewModel {
    private final MutableLiveData<String> selectedAction = new MutableLiveData<>();

    /**
     * MutableLiveData.setValue must be called on the main thread.
     */
    public void selectAction(String action) {
        selectedAction.setValue(action);
    }

    public LiveData<String> getSelectedAction() {
        return selectedAction;
    }
}
