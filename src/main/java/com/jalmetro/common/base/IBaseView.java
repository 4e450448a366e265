/*
 * Lets a view receive the presenter of type T that drives it.
 */
package com.jalmetro.common.base;

public interface IBaseView<T> {
    void setPresenter(T presenter);
}
