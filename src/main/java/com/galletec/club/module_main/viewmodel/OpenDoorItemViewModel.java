/*
 * Item view model that exposes its label as a bindable ObservableField and keeps the parent
 * GlobeBaseViewModel passed to its constructor, also given to ItemViewModel.
 */
package com.galletec.club.module_main.viewmodel;

import android.databinding.ObservableField;

import com.galletec.club.module_base.base.GlobeBaseViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class OpenDoorItemViewModel extends ItemViewModel {
    public ObservableField<String> text = new ObservableField<>();

    public GlobeBaseViewModel globeBaseViewModel;
    public OpenDoorItemViewModel(GlobeBaseViewModel viewModel,String text){
        super(viewModel);
        this.globeBaseViewModel=viewModel;
        this.text.set(text);
    }

}
