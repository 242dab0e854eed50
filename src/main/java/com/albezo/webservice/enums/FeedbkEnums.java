package com.albezo.webservice.enums;

public class FeedbkEnums {

    /** Where a feedback question is shown. */
    public enum FeedbkHostType {
        /** The customer display. */
        CDS("CDS");

        private final String name;

        FeedbkHostType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
