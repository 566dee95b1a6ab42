// Stand-in for PictureSelector: one chosen item (original path or Uri, and the copy in the app cache).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
}
