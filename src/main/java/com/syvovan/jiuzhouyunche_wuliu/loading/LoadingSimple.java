/*
 * Full-screen loading page that shows the loading layout until the close-loading broadcast arrives
 * and then finishes, so code elsewhere can dismiss it without holding a reference to it.
 */
package com.syvovan.jiuzhouyunche_wuliu.loading;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;

import com.syvovan.jiuzhouyunche_wuliu.R;
import com.syvovan.jiuzhouyunche_wuliu.config.DatasConfig;

public class LoadingSimple extends Activity {

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_av);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity; unregistering one that was never registered would throw.
        registerReceiver(closeReceiver, new IntentFilter(DatasConfig.EVENT_MSG_CLOSE_LOADING));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
