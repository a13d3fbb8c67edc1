/*
 * Binds one service-menu entry: a clickable row with an image and a caption, all read from a
 * WorkMenuItemViewModel. The view model and its two observable fields each set a bit in
 * mDirtyFlags, and executeBindings reads, clears and acts on those bits. Each view is rebound only
 * when one of its own inputs changed. Setting a new view model re-registers listeners on its
 * fields, so later set() calls on mmaterialBean or imgPath rebind just the caption or the image.
 */
package com.galletec.club.module_work.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.galletec.club.module_work.BR;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class WorkMiddleMenuBindingImpl extends WorkMiddleMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings collects only the three bound views, at indexes 0
        // to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public WorkMiddleMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WorkMiddleMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can listen to, matching local
        // field ids 0 and 1 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so the first executeBindings pass binds all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit alone is enough, because every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_work.ui.viewmodel.WorkMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.galletec.club.module_work.ui.viewmodel.WorkMenuItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of all three masks, because every value is read through the view
            // model, so a new one rebinds click, image and caption and moves the field listeners
            // onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots passed to updateRegistration for mmaterialBean and imgPath.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMmaterialBean((android.databinding.ObservableField<com.galletec.club.module_base.http.bean.MaterialBean>) object, fieldId);
            case 1 :
                return onChangeViewModelImgPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMmaterialBean(android.databinding.ObservableField<com.galletec.club.module_base.http.bean.MaterialBean> ViewModelMmaterialBean
            , int fieldId) {
        // Only a whole-value notification (BR._all) marks the caption dirty; any other field id
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgPath(android.databinding.ObservableField<java.lang.String> ViewModelImgPath
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletec.club.module_work.ui.viewmodel.WorkMenuItemViewModel viewModel = mViewModel;
        java.lang.String viewModelMmaterialBeanName = null;
        java.lang.String viewModelImgPathGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        com.galletec.club.module_base.http.bean.MaterialBean viewModelMmaterialBeanGet = null;
        android.databinding.ObservableField<com.galletec.club.module_base.http.bean.MaterialBean> viewModelMmaterialBean = null;
        android.databinding.ObservableField<java.lang.String> viewModelImgPath = null;

        // Example: after only imgPath.set(...), the flags are 0x2; 0x2 & 0xe is nonzero, so the
        // image is rebound, while 0x2 & 0xd and 0x2 & 0xc are zero, so the caption and click stay
        // as they are.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mmaterialBean
                    viewModelMmaterialBean = viewModel.mmaterialBean;
                }
                // Points slot 0 at the current field, or drops it when the view model is null, so
                // a replaced view model's field no longer triggers rebinds here.
                updateRegistration(0, viewModelMmaterialBean);


                if (viewModelMmaterialBean != null) {
                    // read viewModel.mmaterialBean.get()
                    viewModelMmaterialBeanGet = viewModelMmaterialBean.get();
                }


                // A null field or a null bean leaves the name null, and the caption is then set to
                // null.
                if (viewModelMmaterialBeanGet != null) {
                    // read viewModel.mmaterialBean.get().name
                    viewModelMmaterialBeanName = viewModelMmaterialBeanGet.getName();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imgPath
                    viewModelImgPath = viewModel.imgPath;
                }
                updateRegistration(1, viewModelImgPath);


                if (viewModelImgPath != null) {
                    // read viewModel.imgPath.get()
                    viewModelImgPathGet = viewModelImgPath.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // A null command (no view model) is passed through as is.
            ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelImgPathGet, null, 0, 0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMmaterialBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mmaterialBean
        flag 1 (0x2L): viewModel.imgPath
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
