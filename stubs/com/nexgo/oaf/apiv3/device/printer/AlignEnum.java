// Stand-in for the Nexgo SDK (not served): text alignment on the printer.
package com.nexgo.oaf.apiv3.device.printer;

public enum AlignEnum { LEFT, CENTER, RIGHT }
