package com.jalmetro.common.base;

/**
 * Lifecycle hooks the view drives: create once, destroy releases resources.
 */
public interface IBasePresenter {
    void create();  //创建数据加载

    void start(); //可见

    void stop(); //不可见

    void destroy(); //销毁和释放资源

}
