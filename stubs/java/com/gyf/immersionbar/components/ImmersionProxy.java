// Stand-in for ImmersionBar's ImmersionProxy: turns a fragment's lifecycle and visibility into ImmersionOwner calls.
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ImmersionProxy {
    private Fragment fragment;
    private ImmersionOwner owner;
    private boolean lazyBeforeViewDone;
    private boolean lazyAfterViewDone;
    private boolean activityCreated;

    public ImmersionProxy(Fragment fragment) {
        if (!(fragment instanceof ImmersionOwner)) {
            throw new IllegalArgumentException("Fragment must implement ImmersionOwner");
        }
        this.fragment = fragment;
        this.owner = (ImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fragment == null) {
            return;
        }
        if (isVisibleToUser) {
            if (!lazyBeforeViewDone) {
                lazyBeforeViewDone = true;
                owner.onLazyBeforeView();
            }
            if (activityCreated) {
                if (owner.immersionBarEnabled()) {
                    owner.initImmersionBar();
                }
                if (!lazyAfterViewDone) {
                    lazyAfterViewDone = true;
                    owner.onLazyAfterView();
                }
                owner.onVisible();
            }
        } else if (activityCreated) {
            owner.onInvisible();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (fragment != null && fragment.getUserVisibleHint() && !lazyBeforeViewDone) {
            lazyBeforeViewDone = true;
            owner.onLazyBeforeView();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        activityCreated = true;
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (owner.immersionBarEnabled()) {
                owner.initImmersionBar();
            }
            if (!lazyAfterViewDone) {
                lazyAfterViewDone = true;
                owner.onLazyAfterView();
            }
        }
    }

    public void onResume() {
        if (fragment != null && fragment.getUserVisibleHint()) {
            owner.onVisible();
        }
    }

    public void onPause() {
        if (fragment != null && activityCreated) {
            owner.onInvisible();
        }
    }

    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    /** A hidden fragment counts as not visible to the user. */
    public void onHiddenChanged(boolean hidden) {
        if (fragment != null) {
            fragment.setUserVisibleHint(!hidden);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (fragment != null && fragment.getUserVisibleHint() && owner.immersionBarEnabled()) {
            owner.initImmersionBar();
        }
    }
}
