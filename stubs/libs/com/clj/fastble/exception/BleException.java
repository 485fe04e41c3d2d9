// Stand-in for the FastBLE library (com.clj.fastble), which no registry here serves: the error a
// failed BLE operation reports to its callback. Only what the ACC module uses.
package com.clj.fastble.exception;

public class BleException {

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
