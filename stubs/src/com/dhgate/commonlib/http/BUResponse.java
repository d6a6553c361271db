// Stand-in for commonlib (not served).
package com.dhgate.commonlib.http;

public class BUResponse<T> {
  public int code;
  public String message;
  public T data;
}
