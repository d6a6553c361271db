// Stand-in for versionchecklib (not served).
package com.allenliu.versionchecklib.core;

public class VersionParams {
  String requestUrl;
  Class<?> service, dialog;
  boolean forceRedownload;

  public static class Builder extends VersionParams {
    public Builder setRequestUrl(String url) { requestUrl = url; return this; }

    public Builder setService(Class<?> service) { this.service = service; return this; }

    public Builder setCustomDownloadActivityClass(Class<?> dialog) { this.dialog = dialog; return this; }

    public Builder setForceRedownload(boolean force) { forceRedownload = force; return this; }

    public VersionParams build() { return this; }
  }
}
