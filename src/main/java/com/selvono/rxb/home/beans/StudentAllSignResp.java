/*
 * Carries a paged list of sign-in addresses on top of BaseRespBean. ReturnValue holds totalPages
 * and a list of SignAddressData, each with an id, address text, longitude and latitude as strings,
 * and an int signRange. Both nested classes are static, so they can be created without an outer
 * instance.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

public class StudentAllSignResp extends BaseRespBean {

    private ReturnValue returnValue;

    public ReturnValue getReturnValue() {
        // Returns null until a value is set; no empty fallback is built.
        return returnValue;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    public static class ReturnValue {
        private int totalPages;
        private List<SignAddressData> listVo;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<SignAddressData> getListVo() {
            return listVo;
        }

        public void setListVo(List<SignAddressData> listVo) {
            this.listVo = listVo;
        }
    }

    public static class SignAddressData {

        private int signAddressId;
        private String signAddress;
        /**
         * Coordinates are kept as strings and never converted here, so callers must parse them and
         * handle malformed text themselves.
         */
        private String longitude;
        private String latitude;
        /**
         * signRange is a plain int with no unit or bounds enforced here; unset, it reads as 0.
         */
        private int signRange;

        public int getSignAddressId() {
            return signAddressId;
        }

        public void setSignAddressId(int signAddressId) {
            this.signAddressId = signAddressId;
        }

        public String getSignAddress() {
            return signAddress;
        }

        public void setSignAddress(String signAddress) {
            this.signAddress = signAddress;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public int getSignRange() {
            return signRange;
        }

        public void setSignRange(int signRange) {
            this.signRange = signRange;
        }
    }
}
