/*
 * Data holder for the reply to the version check. Its nested ResultBean carries the offered
 * version, its text name, a remark and the URL to fetch the package from.
 */
package com.lanmetia.hime.business.bean;

/**
 * Version reply: version is the newest version code, version_code its display name.
 */
public class CheckUpdateResponseBean {

    /**
     * Here the code is an int, unlike the string code of ResponseConfrimBean and
     * ResponseOrdInfoBean, so compare it as a number.
     */
    private int code;

    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * An int, so it can be compared numerically against the installed version code, while
         * version_code is only text.
         */
        private int version;

        private String version_code;

        private String remark;

        private String download_url;

        public String getDownload_url() {
            return download_url;
        }

        public String getRemark() {
            return remark;
        }

        public int getVersion() {
            return version;
        }

        public String getVersion_code() {
            return version_code;
        }
    }
}
