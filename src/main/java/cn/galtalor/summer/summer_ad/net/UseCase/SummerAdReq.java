/*
 * Request body built through a constructor for the secure flag and setters for four nested blocks,
 * each a bean with setters only. No field is read back in this class, so the values reach the
 * server only through serialization by field name, and the snake_case names must stay as they are.
 * Int fields hold 0 until their setter is called, so for them an unset value cannot be told apart
 * from an explicit 0.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

/**
 * Body of the ad server's requests (init, init_user, ad): the medium (app), the device, the user
 * and the ad position asked for; a block left unset is not sent.
 */
public class SummerAdReq implements SummerAdIBaseReq {

    // 1: the ad's assets must be served over https
    private int secure;
    /**
     * Each block stays null until its setter runs.
     */
    private MediumBean medium;
    private DeviceBean device;
    private UserBean user;
    private PositionBean position;

    /**
     * Maps the flag to the 1 or 0 the field holds, e.g. new SummerAdReq(true) sets secure to 1.
     */
    public SummerAdReq(boolean secure) {
        this.secure = secure ? 1 : 0;
    }

    public void setMedium(MediumBean medium) {
        this.medium = medium;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    /**
     * Identifies the app asking for ads by two string ids, stored as given.
     */
    public static class MediumBean {
        private String ad_medium_id;
        private String app_bundle_id;

        public void setAd_medium_id(String ad_medium_id) {
            this.ad_medium_id = ad_medium_id;
        }

        public void setApp_bundle_id(String app_bundle_id) {
            this.app_bundle_id = app_bundle_id;
        }
    }

    /**
     * Device block; the int fields are codes chosen by the caller, e.g. connectiontype can take
     * the values that SummerAdDeviceUtil's connection-type constants hold (0 and 2 to 6).
     */
    public static class DeviceBean {
        private String adid;
        private int devicetype;
        private String make;
        private String model;
        private int os;
        private String osv;
        private int connectiontype;
        private String did;
        private String dpid;
        private int w;
        private int h;

        /**
         * Stored as given; no format or length check is made here.
         */
        public void setAdid(String adid) {
            this.adid = adid;
        }

        public void setDevicetype(int devicetype) {
            this.devicetype = devicetype;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public void setOsv(String osv) {
            this.osv = osv;
        }

        public void setConnectiontype(int connectiontype) {
            this.connectiontype = connectiontype;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setDpid(String dpid) {
            this.dpid = dpid;
        }

        /**
         * w and h are stored as plain ints with no unit conversion in this class.
         */
        public void setW(int w) {
            this.w = w;
        }

        public void setH(int h) {
            this.h = h;
        }
    }

    /**
     * User block; any field may be left unset, so a partly known profile can still be sent.
     */
    public static class UserBean {
        private String auid;
        private String school_id;
        private String school_name;
        private String school_province_id;
        private String school_province_name;
        private String academy_id;
        private String academy_name;
        private String hometown_province_id;
        private String hometown_province_name;
        private String hometown_city_id;
        private String hometown_city_name;
        private String major;
        /**
         * degree, gender and yob are ints, so an unknown value is sent as 0 unless the caller sets
         * something else.
         */
        private int degree;
        private int gender;
        private int yob;
        private String summer_id_sha1;

        public void setAuid(String auid) {
            this.auid = auid;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public void setSchool_province_id(String school_province_id) {
            this.school_province_id = school_province_id;
        }

        public void setSchool_province_name(String school_province_name) {
            this.school_province_name = school_province_name;
        }

        public void setAcademy_id(String academy_id) {
            this.academy_id = academy_id;
        }

        public void setAcademy_name(String academy_name) {
            this.academy_name = academy_name;
        }

        public void setHometown_province_id(String hometown_province_id) {
            this.hometown_province_id = hometown_province_id;
        }

        public void setHometown_province_name(String hometown_province_name) {
            this.hometown_province_name = hometown_province_name;
        }

        public void setHometown_city_id(String hometown_city_id) {
            this.hometown_city_id = hometown_city_id;
        }

        public void setHometown_city_name(String hometown_city_name) {
            this.hometown_city_name = hometown_city_name;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public void setDegree(int degree) {
            this.degree = degree;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setYob(int yob) {
            this.yob = yob;
        }

        /**
         * Stored as given; nothing here computes or checks it.
         */
        public void setSummer_id_sha1(String summer_id_sha1) {
            this.summer_id_sha1 = summer_id_sha1;
        }
    }

    /**
     * Names the ad position and how many ads to ask for in one reply; count stays 0 when not set.
     */
    public static class PositionBean {
        private String ad_position_id;
        private int count;

        public void setAd_position_id(String ad_position_id) {
            this.ad_position_id = ad_position_id;
        }

        /**
         * The reply's ad list is not cut to this count in the code here.
         */
        public void setCount(int count) {
            this.count = count;
        }
    }
}
