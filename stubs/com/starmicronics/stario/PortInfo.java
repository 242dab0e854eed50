// Stand-in for StarIO core (com.starmicronics:stario is served, but it needs a Star printer): a printer found by a port search.
package com.starmicronics.stario;

public class PortInfo {
    private final String portName, macAddress, modelName;

    public PortInfo(String portName, String macAddress, String modelName) {
        this.portName = portName;
        this.macAddress = macAddress;
        this.modelName = modelName;
    }

    public String getPortName() { return portName; }

    public String getMacAddress() { return macAddress; }

    public String getModelName() { return modelName; }
}
