// Stand-in for the Nexgo SDK (not served): print darkness.
package com.nexgo.oaf.apiv3.device.printer;

public enum GrayLevelEnum { LEVEL_2 }
