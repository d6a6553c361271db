// Stand-in for commonlib (not served).
package com.dhgate.commonlib.tbs;

public interface CallBack {
  void Do(int code, String msg);
}
