/*
 * Maps one device record of the v2 device endpoints to and from JSON through Gson, with each
 * @SerializedName giving the JSON key and each getter and setter only reading or writing its
 * field. BDApiService.getDevices decodes lists of it inside DevicesResponse, updateDevice sends it
 * as a request body, and createDevice both sends it and decodes one from the reply. Every field is
 * a boxed or reference type, so a key missing from the JSON leaves its field null, and the default
 * Gson leaves null fields out when it writes a body.
 */
package com.selvifen.selvifen.model.v2.Devices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Device {

    @SerializedName("details")
    @Expose
    private Boolean details;
    @SerializedName("highQuality")
    @Expose
    private Boolean highQuality;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("interval")
    @Expose
    private Long interval;
    @SerializedName("logo")
    @Expose
    private Boolean logo;
    @SerializedName("mute")
    @Expose
    private Boolean mute;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("orientation")
    @Expose
    private String orientation;
    @SerializedName("qr")
    @Expose
    private Boolean qr;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: an object becomes a
     * Map, an array a List, a string a String and a number a Double. For example, 2 reads back as
     * 2.0, so callers must check the type before casting.
     */
    @SerializedName("status")
    @Expose
    private Object status;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("userId")
    @Expose
    private String userId;


    public Boolean getDetails() {
        return details;
    }

    public Boolean getHighQuality() {
        return highQuality;
    }

    public String getId() {
        return id;
    }

    public Long getInterval() {
        return interval;
    }

    public Boolean getLogo() {
        return logo;
    }

    public Boolean getMute() {
        return mute;
    }

    public String getName() {
        return name;
    }

    public String getOrientation() {
        return orientation;
    }

    public Boolean getQr() {
        return qr;
    }

    public Object getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setDetails(Boolean details) {
        this.details = details;
    }

    public void setHighQuality(Boolean highQuality) {
        this.highQuality = highQuality;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    public void setLogo(Boolean logo) {
        this.logo = logo;
    }

    public void setMute(Boolean mute) {
        this.mute = mute;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setQr(Boolean qr) {
        this.qr = qr;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
