package com.rc.sdk.printer;

import android.content.Context;

import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The printers that a Star port search finds in a test, by the interface searched ("TCP:", "BT:",
 * "USB:"); the StarIO stand-in finds none. Use with
 * {@code @Config(shadows = FoundStarPrinters.class, instrumentedPackages = "com.starmicronics.stario")}.
 */
@Implements(StarIOPort.class)
public class FoundStarPrinters {

    public static final Map<String, List<PortInfo>> ON = new ConcurrentHashMap<>();

    @Implementation
    protected static List<PortInfo> searchPrinter(String target, Context context) {
        return new ArrayList<>(ON.getOrDefault(target, Collections.emptyList()));
    }
}
