/*
 * Pairs a command string with a ChromeCastData payload, sent as the JSON keys command and data
 * through Gson.
 */
package com.selvifen.selvifen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChromeCastMessage {
    @SerializedName("command")
    @Expose
    private String command;

    @SerializedName("data")
    @Expose
    private ChromeCastData data;

    public String getCommand() {
        return command;
    }

    public ChromeCastData getData() {
        return data;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setData(ChromeCastData data) {
        this.data = data;
    }
}
