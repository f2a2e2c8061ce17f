package com.selvifen.selvifen.model;

/**
 * A device of the v1 per-user endpoints; same JSON as the v2 Devices.Device, whose fields it
 * inherits.
 */
public class Device extends com.selvifen.selvifen.model.v2.Devices.Device {
}
