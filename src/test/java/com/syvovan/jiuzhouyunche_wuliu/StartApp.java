package com.syvovan.jiuzhouyunche_wuliu;

import org.junit.Test;

/** The README's start command: not one of the tests. */
public class StartApp extends StartupTest {
  @Test
  public void start() throws Exception {
    data.setProperty("version", System.getProperty("latest", data.getProperty("version")));
    System.out.println(screen(System.getProperty("phone")));
  }
}
