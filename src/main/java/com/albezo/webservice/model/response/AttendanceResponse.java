/*
 * Maps the attendance report JSON. The data key holds one Data per employee, each with a total and
 * a list of Entry pairs. Each Entry holds login and logout Clock objects whose time strings carry
 * a timezone offset. Nothing here computes durations, so reading code parses the time strings
 * itself.
 */
package com.albezo.webservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Attendance report: per employee, the total time worked and the clock-in/clock-out entries.
 */
public class AttendanceResponse {

    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        @SerializedName("employeeName")
        private String employeeName;

        /** Seconds worked in the period. */
        @SerializedName("totalTime")
        private Long totalTime;

        @SerializedName("entries")
        private List<Entry> entries;

        public String getEmployeeName() {
            return employeeName;
        }

        /**
         * This is a boxed Long that is null if the key is absent; for example, 30600 seconds is 8
         * hours 30 minutes.
         */
        public Long getTotalTime() {
            return totalTime;
        }

        public List<Entry> getEntries() {
            return entries;
        }
    }

    /** One clock-in and its clock-out; either may be missing. */
    public static class Entry {

        /**
         * Null when the key is absent, so check it before calling getTime.
         */
        @SerializedName("login")
        private Clock login;

        @SerializedName("logout")
        private Clock logout;

        public Clock getLogin() {
            return login;
        }

        public Clock getLogout() {
            return logout;
        }
    }

    public static class Clock {

        /** yyyy-MM-dd'T'HH:mm:ssXXX */
        @SerializedName("time")
        private String time;

        public String getTime() {
            return time;
        }
    }
}
