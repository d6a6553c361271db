/*
 * Update dialog screen with no behaviour of its own beyond the inherited VersionDialogActivity.
 */
package com.syvovan.jiuzhouyunche_wuliu.version_update;

import com.allenliu.versionchecklib.core.VersionDialogActivity;

public class CustomVersionDialogActivity extends VersionDialogActivity {
}
