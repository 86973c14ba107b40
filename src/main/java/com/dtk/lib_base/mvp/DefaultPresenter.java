package com.dtk.lib_base.mvp;

/**
 * The presenter of a view that has no work of its own for a presenter.
 */
public class DefaultPresenter<V> {
}
