/*
 * Holds one floating-ball menu entry: four strings set one by one, with getters that turn null
 * into "" through retString, and an int is_show that reads 0 until set.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 悬浮球菜单项，由登录/初始化返回的 center 列表解析而来：名称、图标、选中图标和打开的地址；
 * is_show 为 1 时显示。
 */
public class BallMenuModel extends BaseModel implements Serializable {

    private String menu_name;

    private String icon;

    private String selected_icon;

    private String base_url;

    private int is_show;

    public String getMenu_name() {
        return retString(menu_name);
    }

    public String getIcon() {
        return retString(icon);
    }

    public String getSelected_icon() {
        return retString(selected_icon);
    }

    public String getBase_url() {
        return retString(base_url);
    }

    /**
     * Returned raw, with no default other than Java's 0, so an entry never given is_show reads 0
     * rather than 1.
     */
    public int getIs_show() {
        return is_show;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSelected_icon(String selected_icon) {
        this.selected_icon = selected_icon;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a missing string shows as null here though its getter returns
        // "".
        return "BallMenuModel{menu_name='" + menu_name + '\'' + ", icon='" + icon + '\'' + ", selected_icon='" + selected_icon + '\'' + ", base_url='" + base_url + '\'' + ", is_show=" + is_show + '}';
    }
}
