// Stand-in for commonlib (not served).
package com.dhgate.commonlib.http.base;

public enum ActivityLifeCycleEvent { DESTROY }
