package com.dorroren.pano3d.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Superclass of the app's view models; getRepo() is the API client.
 */
public class BaseViewModel extends ViewModel {
    public Repository getRepo() {
        return ApiClient.INSTANCE.getRepository();
    }
}
