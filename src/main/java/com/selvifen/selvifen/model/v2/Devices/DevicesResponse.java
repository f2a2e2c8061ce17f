/*
 * Holds one page of the reply to BDApiService.getDevices: the decoded device list plus the
 * nextOffset and total numbers. Each field stays null when its key is absent, so callers need null
 * checks before iterating the list or unboxing the counts.
 */
package com.selvifen.selvifen.model.v2.Devices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DevicesResponse {

    @SerializedName("devices")
    @Expose
    private List<Device> devices = null;
    @SerializedName("nextOffset")
    @Expose
    private Integer nextOffset;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<Device> getDevices() {
        return devices;
    }

    public Integer getNextOffset() {
        return nextOffset;
    }

    public Integer getTotal() {
        return total;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public void setNextOffset(Integer nextOffset) {
        this.nextOffset = nextOffset;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
