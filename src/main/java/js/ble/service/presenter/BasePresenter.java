/*
 * Keeps the view given to attachView in mvpView so subclasses can call back to it.
 */
package js.ble.service.presenter;

/**
 * Presenter基类，持有请求结果的回调视图
 */
public class BasePresenter<V extends BaseView> {

    protected V mvpView;

    public void attachView(V view) {
        this.mvpView = view;
    }
}
