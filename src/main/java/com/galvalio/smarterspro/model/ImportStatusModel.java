/*
 * A mutable bean of four Strings with no checks; status and date are free text, so any parsing or
 * comparison is left to the caller.
 */
package com.galvalio.smarterspro.model;

/** Import status of one part of the catalogue ("movies" or "series"). */
public class ImportStatusModel {
    private String type;
    private String status;
    /**
     * As a String, dates compare by characters, not by time, unless parsed.
     */
    private String date;
    private String sourceRef;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSourceRef() {
        return sourceRef;
    }

    public void setSourceRef(String sourceRef) {
        this.sourceRef = sourceRef;
    }
}
