// Stand-in for ImmersionBar's fragment callbacks driven by ImmersionProxy.
package com.gyf.immersionbar.components;

public interface ImmersionOwner {
    void onLazyBeforeView();

    void onLazyAfterView();

    void onVisible();

    void onInvisible();

    void initImmersionBar();

    boolean immersionBarEnabled();
}
