/*
 * Geofence geometry over latitude/longitude points. isPointInPolygon runs a ray-crossing parity
 * test that treats coordinates as plane values. isNearArea checks whether a location lies within
 * 500 beyond the farthest vertex from the points' average centre.
 */
package geo;

import android.location.Location;

import com.baidu.geofence.model.DPoint;
import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

import location.GeoDistance;

public class GeoUtils {
    public GeoUtils() {
    }

    /**
     * Crossing-count test with rays along the longitude. Points on an edge or vertex count as
     * inside. An empty list throws at get(0).
     */
    public static boolean isPointInPolygon(DPoint poi, List<DPoint> polygon) {
        int crossings = 0;
        int pointCount = polygon.size();
        DPoint p1 = polygon.get(0);

        // The loop runs pointCount times, and i % pointCount wraps back to vertex 0 to close the
        // polygon. For 4 vertices the edges are 0-1, 1-2, 2-3 and 3-0.
        for(int i = 1; i <= pointCount; ++i) {
            // Every vertex becomes p1 once, so a point that equals any vertex returns inside.
            if (poi.equals(p1)) {
                return true;
            }

            DPoint p2 = polygon.get(i % pointCount);
            // Edges lying wholly north or south of the point's latitude cannot cross its ray and
            // are skipped.
            if (!(poi.getLatitude() < Math.min(p1.getLatitude(), p2.getLatitude())) && !(poi.getLatitude() > Math.max(p1.getLatitude(), p2.getLatitude()))) {
                if (poi.getLatitude() > Math.min(p1.getLatitude(), p2.getLatitude()) && poi.getLatitude() < Math.max(p1.getLatitude(), p2.getLatitude())) {
                    // The ray runs toward larger longitude, so only edges reaching at least the
                    // point's longitude can be hit.
                    if (poi.getLongitude() <= Math.max(p1.getLongitude(), p2.getLongitude())) {
                        if (p1.getLatitude() == p2.getLatitude() && poi.getLongitude() >= Math.min(p1.getLongitude(), p2.getLongitude())) {
                            return true;
                        }

                        // On a constant-longitude edge the crossing lies at that longitude. Equal
                        // longitude means the point lies on the edge.
                        if (p1.getLongitude() == p2.getLongitude()) {
                            if (p1.getLongitude() == poi.getLongitude()) {
                                return true;
                            }

                            ++crossings;
                        } else {
                            // The edge's longitude at the point's latitude comes from linear
                            // interpolation. For p1=(0,0), p2=(2,4) and a point at latitude 1,
                            // xinters = 1*4/2 + 0 = 2.
                            double xinters = (poi.getLatitude() - p1.getLatitude()) * (p2.getLongitude() - p1.getLongitude()) / (p2.getLatitude() - p1.getLatitude()) + p1.getLongitude();
                            // A point within 2e-10 of the crossing is treated as lying on the
                            // edge.
                            if (Math.abs(poi.getLongitude() - xinters) < 2.0E-10) {
                                return true;
                            }

                            if (poi.getLongitude() < xinters) {
                                ++crossings;
                            }
                        }
                    }
                } else if (poi.getLatitude() == p2.getLatitude() && poi.getLongitude() <= p2.getLongitude()) {
                    // At a vertex hit, neighbours on opposite sides in latitude add one crossing.
                    // Otherwise it adds two, so the parity stays the same.
                    DPoint next = polygon.get((i + 1) % pointCount);
                    // The bounds are inclusive, so a neighbour at exactly the point's latitude
                    // also counts as the single-crossing case.
                    if (poi.getLatitude() >= Math.min(p1.getLatitude(), next.getLatitude()) && poi.getLatitude() <= Math.max(p1.getLatitude(), next.getLatitude())) {
                        ++crossings;
                    } else {
                        crossings += 2;
                    }
                }
            }

            // The current end vertex becomes the start of the next edge.
            p1 = p2;
        }

        // An odd number of crossings means the point is inside.
        return crossings % 2 != 0;
    }

    public static boolean isNearArea(BDLocation myLocation, ArrayList<DPoint> markerPointList) {
        double x = 0.0D;
        double y = 0.0D;

        int i;
        // The centre is the plain average of the latitudes and longitudes. For example, (0,0) and
        // (0,2) give (0,1).
        for(i = 0; i < markerPointList.size(); ++i) {
            x += markerPointList.get(i).getLatitude();
            y += markerPointList.get(i).getLongitude();
        }

        DPoint centerPoint = new DPoint(x / markerPointList.size(), y / markerPointList.size());
        double maxLength = 0.0D;

        double length;
        // The area's radius is the largest GeoDistance.distance from any point to the centre.
        for(i = 0; i < markerPointList.size(); ++i) {
            length = GeoDistance.distance(markerPointList.get(i).getLatitude(), markerPointList.get(i).getLongitude(), centerPoint.getLatitude(), centerPoint.getLongitude());
            if (length > maxLength) {
                maxLength = length;
            }
        }

        float[] results = new float[2];
        // Location.distanceBetween puts the distance in metres into results[0]. The array's second
        // slot receives the initial bearing.
        Location.distanceBetween(myLocation.getLatitude(), myLocation.getLongitude(), centerPoint.getLatitude(), centerPoint.getLongitude(), results);
        // The location counts as near when its distance from the centre is under the radius plus a
        // margin of 500.
        return results[0] < maxLength + 500.0D;
    }
}
