// Stand-in for commonlib (not served).
package com.dhgate.commonlib.http;

import java.util.*;

public class BURequest extends HashMap<String, Object> {
  @SuppressWarnings("unchecked")
  public BURequest put(Map param) {
    putAll(param);
    return this;
  }
}
