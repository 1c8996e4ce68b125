/*
 * Exposes fixed names through static getters: the download service and ad activity class names,
 * taken from the classes themselves, plus the asset plugin's file name, directory and key string.
 */
package com.qq.e.comm.constants;

import com.yixin.ttlib.ADActivity;
import com.yixin.ttlib.DownloadService;

public class CustomPkgConstants {

  /**
   * Derived with getName, so the value follows the class if it is renamed or moved.
   */
  private final static String DOWNLOAD_SERVICE_NAME = DownloadService.class
      .getName();
  private final static String ADACTIVITY_NAME = ADActivity.class.getName();
  private static final String ASSET_PLUGIN_NAME = "com_yixin_ttlib.jar";
  private static final String ASSET_PLUGIN_DIR = "com_yixin_ttlib";
  private static final String ASSET_PLUGIN_XOR_KEY = "";

  public static String getDownLoadServiceName() {
    return DOWNLOAD_SERVICE_NAME;
  }

  public static String getADActivityName() {
    return ADACTIVITY_NAME;
  }

  public static String getAssetPluginDir() {
    return ASSET_PLUGIN_DIR;
  }

  public static String getAssetPluginName() {
    return ASSET_PLUGIN_NAME;
  }

  public static String getAssetPluginXorKey() {
    return ASSET_PLUGIN_XOR_KEY;
  }
}
