package cn.galtalor.summer.util;

/**
 * Great-circle distance between two points given as longitude, latitude.
 */
public class Distance {

    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * In meters.
     */
    public static int getDistanceNum(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return (int) Math.round(s * EARTH_RADIUS);
    }

    /**
     * For display: "850m" below one kilometer, else kilometers with one decimal, "12.3km".
     */
    public static String getDistance(double lng1, double lat1, double lng2, double lat2) {
        int meters = getDistanceNum(lng1, lat1, lng2, lat2);
        if (meters < 1000) {
            return meters + "m";
        }
        return String.format(java.util.Locale.getDefault(), "%.1fkm", meters / 1000f);
    }
}
