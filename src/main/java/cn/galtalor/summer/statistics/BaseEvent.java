/*
 * Common statistics fields: location, screen size, app and device details, user and distinct ids
 * and a timestamp. All are held as strings, numeric values included.
 */
package cn.galtalor.summer.statistics;

public class BaseEvent {
        public String my_city_id;
        public String my_school_id;
        public String my_lat;
        public String my_lng;
        public String screenHeight;
        public String screenWidth;
        public String app_version;//app版本
        public String device_platform_version;
        public String device_system_type;
        public String device_manufacturer;
        public String my_user_id;
        public String distinct_id;
        public String timestamp;
}
