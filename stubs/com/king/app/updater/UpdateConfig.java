// Small replacement for the app-updater library's UpdateConfig (com.king.app.updater, not served
// by any registry): what to download and under which file name.
package com.king.app.updater;

public class UpdateConfig {
    private String url;
    private String filename;
    private Integer versionCode;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    String getUrl() {
        return url;
    }

    String getFilename() {
        return filename;
    }
}
