/*
 * A ViewModel that implements data binding's Observable with its own registry of property
 * callbacks, so a layout can bind to it and follow changes to its fields.
 */
package com.solviza.argc.common.vm;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

/**
 * A ViewModel whose @Bindable fields a layout observes: notifyPropertyChanged(BR.x) tells it.
 */
public class BaseViewModel extends ViewModel implements Observable {

    /**
     * Holds the callbacks a binding registers when this ViewModel is set as a layout variable.
     */
    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        // Each registered callback receives this ViewModel and fieldId; the extra argument is
        // null.
        callbacks.notifyCallbacks(this, fieldId, null);
    }
}
