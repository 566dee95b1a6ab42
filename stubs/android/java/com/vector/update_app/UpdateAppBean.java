// Stand-in for update_app: what the version check found. "update" equal to "Yes" means a newer version.
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {
    private String update, newVersion, apkFileUrl, updateLog;
    private boolean constraint;

    public UpdateAppBean setUpdate(String update) { this.update = update; return this; }
    public UpdateAppBean setNewVersion(String newVersion) { this.newVersion = newVersion; return this; }
    public UpdateAppBean setApkFileUrl(String apkFileUrl) { this.apkFileUrl = apkFileUrl; return this; }
    public UpdateAppBean setUpdateLog(String updateLog) { this.updateLog = updateLog; return this; }
    public UpdateAppBean setConstraint(boolean constraint) { this.constraint = constraint; return this; }

    public boolean isUpdate() { return "Yes".equals(update); }
    public String getNewVersion() { return newVersion; }
    public String getApkFileUrl() { return apkFileUrl; }
    public String getUpdateLog() { return updateLog; }
    public boolean isConstraint() { return constraint; }
}
