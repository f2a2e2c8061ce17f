/*
 * Holds the technical properties of one media file as read from JSON by Gson. Each field is bound
 * to the JSON key of the same spelling through @SerializedName and flagged with @Expose, so it
 * still takes part when a Gson instance is built to skip unexposed fields. The class carries no
 * logic: Gson fills the fields by reflection, a SourceFile holds one instance under its metadata
 * key, and callers read the values back through the getters. Every field is a boxed type, so a key
 * absent from the JSON leaves null rather than zero.
 */
package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {

    /**
     * Kept as text, not as a number, so whatever form the JSON gives is returned unchanged; it is
     * not computed from width and height.
     */
    @SerializedName("aspectRatio")
    @Expose
    private String aspectRatio;
    @SerializedName("audioBitrate")
    @Expose
    private Double audioBitrate;
    /**
     * Numeric fields in this class are Double even where the value is a whole number, so a JSON 2
     * arrives as 2.0; code needing an int must call intValue() and first check for null.
     */
    @SerializedName("audioChannels")
    @Expose
    private Double audioChannels;
    @SerializedName("audioCodecId")
    @Expose
    private String audioCodecId;
    @SerializedName("audioFormat")
    @Expose
    private String audioFormat;
    @SerializedName("bitDepth")
    @Expose
    private Double bitDepth;
    @SerializedName("bitrate")
    @Expose
    private Double bitrate;
    @SerializedName("colorSpace")
    @Expose
    private String colorSpace;
    @SerializedName("duration")
    @Expose
    private Double duration;
    @SerializedName("framerate")
    @Expose
    private Double framerate;
    /**
     * Height and width are Doubles as well: a JSON 1080 becomes 1080.0, and unboxing a missing
     * value into a primitive throws NullPointerException.
     */
    @SerializedName("height")
    @Expose
    private Double height;
    @SerializedName("pixelFormat")
    @Expose
    private String pixelFormat;
    @SerializedName("size")
    @Expose
    private Double size;
    @SerializedName("videoCodecId")
    @Expose
    private String videoCodecId;
    @SerializedName("videoFormat")
    @Expose
    private String videoFormat;
    @SerializedName("videoFormatLevel")
    @Expose
    private String videoFormatLevel;
    @SerializedName("videoFormatProfile")
    @Expose
    private String videoFormatProfile;
    @SerializedName("width")
    @Expose
    private Double width;

    public String getAspectRatio() {
        return aspectRatio;
    }

    public Double getAudioBitrate() {
        return audioBitrate;
    }

    public Double getAudioChannels() {
        return audioChannels;
    }

    public String getAudioCodecId() {
        return audioCodecId;
    }

    public String getAudioFormat() {
        return audioFormat;
    }

    public Double getBitDepth() {
        return bitDepth;
    }

    public Double getBitrate() {
        return bitrate;
    }

    public String getColorSpace() {
        return colorSpace;
    }

    public Double getDuration() {
        return duration;
    }

    public Double getFramerate() {
        return framerate;
    }

    public Double getHeight() {
        return height;
    }

    public String getPixelFormat() {
        return pixelFormat;
    }

    public Double getSize() {
        return size;
    }

    public String getVideoCodecId() {
        return videoCodecId;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public String getVideoFormatLevel() {
        return videoFormatLevel;
    }

    public String getVideoFormatProfile() {
        return videoFormatProfile;
    }

    public Double getWidth() {
        return width;
    }

    /**
     * Setters store the argument as given, null included, with no range or format check; under
     * Gson's default settings a null field is left out when the object is written back to JSON.
     */
    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setAudioBitrate(Double audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public void setAudioChannels(Double audioChannels) {
        this.audioChannels = audioChannels;
    }

    public void setAudioCodecId(String audioCodecId) {
        this.audioCodecId = audioCodecId;
    }

    public void setAudioFormat(String audioFormat) {
        this.audioFormat = audioFormat;
    }

    public void setBitDepth(Double bitDepth) {
        this.bitDepth = bitDepth;
    }

    public void setBitrate(Double bitrate) {
        this.bitrate = bitrate;
    }

    public void setColorSpace(String colorSpace) {
        this.colorSpace = colorSpace;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setFramerate(Double framerate) {
        this.framerate = framerate;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setPixelFormat(String pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    public void setSize(Double size) {
        this.size = size;
    }

    public void setVideoCodecId(String videoCodecId) {
        this.videoCodecId = videoCodecId;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public void setVideoFormatLevel(String videoFormatLevel) {
        this.videoFormatLevel = videoFormatLevel;
    }

    public void setVideoFormatProfile(String videoFormatProfile) {
        this.videoFormatProfile = videoFormatProfile;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

}
