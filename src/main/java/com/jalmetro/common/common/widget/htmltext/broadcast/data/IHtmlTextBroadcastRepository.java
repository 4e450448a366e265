package com.jalmetro.common.common.widget.htmltext.broadcast.data;

/**
 * Contract for looking up a field's value by its name.
 */
public interface IHtmlTextBroadcastRepository {
    String getValueByName(String name); //根据字段名称获取字段的值
}
