package com.weldator.secure;

/**
 * Gets the PIN typed into the PIN prompt of EnterPinAPI. The second and third values are not read
 * by any caller and come empty.
 */
public interface EnterPinListener {
    void currentPin(String pin, String second, String third);
}
