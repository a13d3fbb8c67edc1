// Stand-in for MVVMHabit's ItemViewModel.
package me.goldze.mvvmhabit.base;

import android.support.annotation.NonNull;

/**
 * View model of one list item, holding the page view model it belongs to.
 */
public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
