/*
 * onCreateView runs a fixed sequence: it inflates the layout from getLayoutId, binds the annotated
 * fields with ButterKnife, calls createPresenter and then hands the root to initViews.
 * onDestroyView unbinds the fields so they do not outlive the view.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A fragment of the MVP screens: inflates its layout, binds its views, makes its presenter and
 * hands the view to initViews.
 */
public abstract class BaseMvpFragment<P extends DefaultPresenter<?>> extends Fragment {
    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initViews(View rootView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to container to the fragment manager; attaching
        // it here as well would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        createPresenter();
        // Runs after binding, so every bound field is already set when initViews reads it.
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
