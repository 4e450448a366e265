package com.alnelio.bean;

/**
 * 导航地图选项：地图名、图标、包名、是否已安装、调起导航的 intent 地址、是否选中
 */
public class GuideMapBean {
    private String mapName;
    private int mapIcon;
    private String packageName;
    private boolean install;
    private String intentUrl;
    private boolean check;

    public GuideMapBean(String mapName, int mapIcon, String packageName, boolean install) {
        this.mapName = mapName;
        this.mapIcon = mapIcon;
        this.packageName = packageName;
        this.install = install;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public int getMapIcon() {
        return mapIcon;
    }

    public void setMapIcon(int mapIcon) {
        this.mapIcon = mapIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public String getIntentUrl() {
        return intentUrl;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
