/*
 * Declares a lookup that returns a string value for a name.
 */
package com.alnelio.widget.htmltext.broadcast.data;

public interface IHtmlTextBroadcastRepository {

    public String getValueByName(String name);
}
