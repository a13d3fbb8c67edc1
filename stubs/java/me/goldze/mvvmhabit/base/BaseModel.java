// Stand-in for MVVMHabit's BaseModel.
package me.goldze.mvvmhabit.base;

/**
 * Base of the data layer held by a BaseViewModel; onCleared runs when that view model is cleared.
 */
public class BaseModel {
    public BaseModel() {
    }

    public void onCleared() {
    }
}
