/*
 * Lists BaseLayer items by index, restating the indexed List methods with BaseLayer as the element
 * type.
 */
package com.jalmetro.common.common.agis.cmap.layer;

import java.util.List;

/**
 * 图层管理接口
 *
 */
public interface LayerManager extends List<BaseLayer> {
    public int size();

    public BaseLayer get(int index);

    public BaseLayer set(int index, BaseLayer element);

    public void add(int index, BaseLayer element);

    public BaseLayer remove(int index);
}
