/*
 * Page-level view model for the home pager. It keeps a reference to the parent HomeViewModel so
 * that page events can be forwarded up to it.
 */
package com.galletec.club.module_home.ui.viewmodel;

import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One page of the home ViewPager; its text is also the page title.
 */
public class ViewPagerItemViewModel extends ItemViewModel<HomeViewModel> {
    public String text;

    //点击页面内容
    public BindingCommand onClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A click on the page posts this page's text to the parent's itemClickEvent, so
            // whoever observes that event gets the text as the payload.
            viewModel.itemClickEvent.setValue(text);
        }
    });

    public ViewPagerItemViewModel(@NonNull HomeViewModel viewModel, String text) {
        super(viewModel);
        this.text = text;
    }
}
