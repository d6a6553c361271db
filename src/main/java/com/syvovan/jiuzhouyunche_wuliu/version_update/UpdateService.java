/*
 * Turns the version-check response into an update dialog for the app's APK.
 */
package com.syvovan.jiuzhouyunche_wuliu.version_update;

import com.allenliu.versionchecklib.core.AVersionService;
import com.syvovan.jiuzhouyunche_wuliu.R;
import com.syvovan.jiuzhouyunche_wuliu.config.ApiConfig;
import com.syvovan.jiuzhouyunche_wuliu.config.DatasConfig;

public class UpdateService extends AVersionService {

    @Override
    public void onResponses(String response) {
        // The response body is not parsed; the URL comes from two constants, so a client name X
        // gives APK_PATH followed by X.apk.
        showVersionDialog(ApiConfig.APK_PATH + DatasConfig.CLENTNAME + ".apk",
                getString(R.string.update_title), getString(R.string.update_message));
    }
}
