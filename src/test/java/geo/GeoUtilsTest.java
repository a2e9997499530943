/*
 * Checks polygon membership, the near-marker rule, the Parcel creators and address joining against
 * hand-worked coordinates. The parcel test must read back in the order it writes. The address test
 * reuses one builder, so each build inherits the fields set before it.
 */
package geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.baidu.geofence.model.DPoint;
import com.baidu.geofence.model.DistrictItem;
import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import location.GeoDistance;
import location.LocationCreator;
import location.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeoUtilsTest {

    @Test
    public void pointInPolygonCountsEdgesAndVerticesAsInside() {
        List<DPoint> square = Arrays.asList(new DPoint(0, 0), new DPoint(0, 10),
                new DPoint(10, 10), new DPoint(10, 0));
        assertTrue(GeoUtils.isPointInPolygon(new DPoint(5, 5), square));
        assertFalse(GeoUtils.isPointInPolygon(new DPoint(5, 15), square));
        assertFalse(GeoUtils.isPointInPolygon(new DPoint(15, 5), square));
        // Points on an edge, (5,10), and on a corner, (10,10), both count as inside.
        assertTrue(GeoUtils.isPointInPolygon(new DPoint(5, 10), square));
        assertTrue(GeoUtils.isPointInPolygon(new DPoint(10, 10), square));
        List<DPoint> triangle = Arrays.asList(new DPoint(0, 0), new DPoint(10, 5), new DPoint(0, 10));
        // At a first coordinate of 5 the slanted edges sit at 2.5 and 7.5, which encloses 4. At 9
        // they sit at 4.5 and 5.5, both above 1.
        assertTrue(GeoUtils.isPointInPolygon(new DPoint(5, 4), triangle));
        assertFalse(GeoUtils.isPointInPolygon(new DPoint(9, 1), triangle));
    }

    @Test
    public void nearAreaIsWithinTheFarthestMarkerPlus500Metres() {
        ArrayList<DPoint> markers = new ArrayList<>(Arrays.asList(new DPoint(30.0, 120.0), new DPoint(30.0, 120.02)));
        // This is the distance from a marker to the midpoint: 0.01° of longitude at latitude 30 is
        // about 963 m.
        double radius = GeoDistance.distance(30.0, 120.0, 30.0, 120.01);
        assertEquals(963, radius, 5);
        // The two probes lie about 1348 m and 1541 m from the midpoint, on either side of 963 +
        // 500 = 1463 m.
        assertTrue(GeoUtils.isNearArea(new BDLocation(30.0, 120.01 + 0.014), markers));
        assertFalse(GeoUtils.isNearArea(new BDLocation(30.0, 120.01 + 0.016), markers));
        assertEquals(111195, GeoDistance.distance(0, 0, 1, 0), 1);
    }

    @Test
    public void creatorsRebuildTheBaiduValuesFromAParcel() {
        // The creators read back in write order, and each takes only its own fields; reordering
        // the reads would mix values.
        Parcel parcel = Parcel.obtain();
        parcel.writeDouble(1.5);
        parcel.writeDouble(2.5);
        parcel.writeDouble(3.5);
        parcel.writeDouble(4.5);
        parcel.writeString("Haidian");
        parcel.writeString("131");
        parcel.writeString("110108");
        parcel.setDataPosition(0);
        assertEquals(new DPoint(1.5, 2.5), new DPointCreator().createFromParcel(parcel));
        assertEquals(new BDLocation(3.5, 4.5), new LocationCreator().createFromParcel(parcel));
        assertEquals(new DistrictItem("Haidian", "131", "110108"), new DistrictItemCreator().createFromParcel(parcel));
        parcel.recycle();
        // newArray only allocates: the array has the asked length and its slots stay null.
        DPoint[] points = (DPoint[]) new DPointCreator().newArray(2);
        assertNull(points[1]);
        assertEquals(3, ((DistrictItem[]) new DistrictItemCreator().newArray(3)).length);
    }

    @Test
    public void locationInfoAddressSkipsRepeatsAndMissingParts() {
        LocationInfo.LocationInfoBuilder builder = new LocationInfo.LocationInfoBuilder();
        assertNull(builder.build().address);
        // The repeated 北京市 appears once, and the city code stays out of the address.
        assertEquals("中国北京市海淀区", builder.setCountry("中国").setProvince("北京市").setCity("北京市")
                .setDistrict("海淀区").setCityCode("131").build().address);
        // The country carries over from the previous build.
        assertEquals("中国广东省深圳市南山区科技园1号", builder.setProvince("广东省").setCity("深圳市")
                .setDistrict("南山区").setTown("科技园").setStreetNumber("1号").build().address);
        // Null parts are skipped.
        assertEquals("中国海淀区", builder.setProvince(null).setCity(null).setDistrict("海淀区").setTown(null)
                .setStreetNumber(null).build().address);
        LocationInfo info = builder.setCountry(null).setDistrict(null).build();
        assertEquals("中国海淀区", info.address);
    }
}
