/*
 * Keeps one menu row (a LinearLayout holding an image and a text) in step with a
 * MeHouseManageViewModel. Changes arrive three ways: setViewModel, the two observed
 * ObservableFields (mmaterialBean and imgPath) reporting through onFieldChange, or invalidateAll.
 * Each of these only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views whose masks match, so the
 * click command, image URI and name text are each rewritten only when a value they read may have
 * changed.
 */
package com.galletec.club.module_user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_user.BR;
import com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class MeHouseMenuBindingImpl extends MeHouseMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 8. Bits: 1
     * means mmaterialBean changed, 2 means imgPath changed, 4 means the view model was replaced,
     * and 8 means refresh everything.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;

    public MeHouseMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of bound views, indices 0 to 2, each cast below in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MeHouseMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 follows mmaterialBean and slot 1 follows
        // imgPath, matching the ids used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, since bit 8 alone already falls inside every mask in
            // executeBindings.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((MeHouseManageViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable MeHouseManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // The casts are unchecked: the local field id decides which ObservableField
                // arrived, so these slot numbers must stay in line with the updateRegistration
                // calls.
                return this.onChangeViewModelMmaterialBean((ObservableField<MaterialBean>)object, fieldId);
            case 1:
                return this.onChangeViewModelImgPath((ObservableField<String>)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMmaterialBean(ObservableField<MaterialBean> ViewModelMmaterialBean, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the bit.
        // Returning true lets the base class schedule a rebind, and false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelImgPath(ObservableField<String> ViewModelImgPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingCommand ViewModelItemClickCommand = null;
        ObservableField ViewModelMmaterialBean = null;
        ObservableField ViewModelImgPath = null;
        MeHouseManageViewModel viewModel = this.mViewModel;
        String viewModelMaterialBeanName = null;
        MaterialBean viewModelMmaterialBeanGet = null;
        String viewModelImgPathGet = null;
        // 15 is all four bits; when none is set, nothing is read.
        if ((15L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                ViewModelItemClickCommand = viewModel.itemClick;
            }

            // 13 = 8|4|1, so the bean is re-read after invalidation, a new view model or a bean
            // change. Example: a bean update sets only bit 1, and 1&13 is nonzero while 1&12 and
            // 1&14 are zero, so only the name text is rewritten.
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    ViewModelMmaterialBean = viewModel.mmaterialBean;
                }

                // Registration runs even when the field is null, which drops any listener left on
                // the previous view model's field. It must come before get so later changes are
                // seen.
                this.updateRegistration(0, ViewModelMmaterialBean);
                if (ViewModelMmaterialBean != null) {
                    viewModelMmaterialBeanGet = (MaterialBean)ViewModelMmaterialBean.get();
                }

                // A null view model, field or value leaves the name null, and that null is what
                // reaches the text view.
                if (viewModelMmaterialBeanGet != null) {
                    viewModelMaterialBeanName = viewModelMmaterialBeanGet.getName();
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                if (viewModel != null) {
                    ViewModelImgPath = viewModel.imgPath;
                }

                this.updateRegistration(1, ViewModelImgPath);
                if (ViewModelImgPath != null) {
                    viewModelImgPathGet = (String)ViewModelImgPath.get();
                }
            }
        }

        // 12 = 8|4: the click command is a plain field, so it is rewritten only when the view
        // model itself may differ, not on field changes.
        if ((dirtyFlags & 12L) != 0L) {
            ViewAdapter.onClickCommand(this.mboundView0, ViewModelItemClickCommand, false);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // When the view model or its imgPath value is absent, a null path is passed here.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelImgPathGet, null, 0, 0);
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMaterialBeanName);
        }

    }
}
