/*
 * Uses the haversine formula on a sphere of radius EARTH_RADIUS, which ignores the earth's
 * flattening.
 */
package location;

/**
 * Great-circle distance between two latitude/longitude points.
 */
public final class GeoDistance {

    /** Mean earth radius in metres. */
    public static final double EARTH_RADIUS = 6371000.0D;

    /**
     * Haversine distance in metres between (lat1, lng1) and (lat2, lng2), all in degrees.
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min keeps rounding from pushing sqrt(h) above 1, where asin would give NaN; for example,
        // (0,0) to (0,180) gives h=1 and π×6371000, about 20015 km.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0D, Math.sqrt(h)));
    }
}
