/*
 * Holds one captured signature image as a file name, mime type, extension, the encoded image data,
 * and the last four digits of the card it belongs to. All five are Strings that Gson maps under
 * their annotated keys.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A captured signature image, stored as encoded data.
 */
public class SignaturesData implements Serializable {
    @Expose
    @SerializedName("fileName")
    private String fileName;

    /**
     * mimeType and extension are stored as given; nothing checks that they agree with each other
     * or with data.
     */
    @Expose
    @SerializedName("mimeType")
    private String mimeType;

    @Expose
    @SerializedName("extension")
    private String extension;

    /**
     * The whole encoded image travels inline as one String, so the JSON grows with the image size.
     */
    @Expose
    @SerializedName("data")
    private String data;

    /**
     * Kept as text so digits such as "0042" keep their leading zeros. No length check enforces
     * four characters.
     */
    @Expose
    @SerializedName("cardLastFourDigits")
    private String cardLastFourDigits;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCardLastFourDigits() {
        return cardLastFourDigits;
    }

    public void setCardLastFourDigits(String cardLastFourDigits) {
        this.cardLastFourDigits = cardLastFourDigits;
    }
}
