/*
 * Drives the launcher's startup as a chain of callbacks: it shows the loading overlay, asks for
 * permissions, checks the version and, when a number was saved earlier, logs in automatically and
 * puts the returned text in a bare TextView.
 */
package com.syvovan.jiuzhouyunche_wuliu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dhgate.commonlib.utils.PrefUtils;
import com.syvovan.jiuzhouyunche_wuliu.init.*;
import com.syvovan.jiuzhouyunche_wuliu.loading.Loading;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView account = new TextView(this);
        setContentView(account);
        Loading loading = Loading.getInstance(this);
        loading.show();
        // Each step starts only from the previous one's callback, and the codes passed back are
        // never read, so the chain moves on whatever a step reports.
        new CustomPermission(this).initPermisson((code, msg) -> new VersionUpdate(this).checkVersion((c, version) -> {
            String phone = PrefUtils.getSettingString(this, PrefUtils.SettingsField.PHONE);
            // With no saved number no login runs, so the overlay has to be closed here or it would
            // stay up.
            if (phone == null) {
                loading.close();
                return;
            }
            new AutoLogin(this).autoLogin(phone, (c2, text) -> {
                account.setText(text);
                loading.close();
            });
        }));
    }
}
